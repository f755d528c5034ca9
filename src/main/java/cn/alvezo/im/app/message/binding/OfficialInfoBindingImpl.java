/*
 * Connects the talk screen layout's back, emoji, more and album views and its title text to values
 * held on the binding. The public constructor has mapBindings fill an 18-slot view array. The
 * private constructor hands 14 of those views to the base class, keeps 4 itself, and then calls
 * invalidateAll to schedule the first pass. Each bound setter stores its value, ORs a dirty bit
 * under the object's lock and requests a rebind. executeBindings later takes and clears those bits
 * under the same lock, so bits set by several setters before one pass are all handled by that
 * pass.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.message.BR;
import cn.alvezo.im.app.message.MessageResources;

/**
 * Binds the talk screen layout to the listeners and tip text held in OfficialInfoBinding. Dirty
 * bits: 0x1 emoji listener, 0x4 more listener, 0x8 back listener, 0x40 text, 0x80 album listener,
 * 0x100 full rebind. executeBindings reads no other bit.
 */
public class OfficialInfoBindingImpl extends OfficialInfoBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the array that mapBindings fills: these take slots 6
     * to 17. Slots 0 to 5 hold the root and the five views that executeBindings updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(MessageResources.ViewIds.recyclerViewTalk, 6);
        sViewsWithIds.put(MessageResources.ViewIds.llAudioCancelTip, 7);
        sViewsWithIds.put(MessageResources.ViewIds.llAudioVoiceTip, 8);
        sViewsWithIds.put(MessageResources.ViewIds.ivAudioVoiceLevel, 9);
        sViewsWithIds.put(MessageResources.ViewIds.tvAudioRecordTip, 10);
        sViewsWithIds.put(MessageResources.ViewIds.ivSwitchKeyboard, 11);
        sViewsWithIds.put(MessageResources.ViewIds.ivSwitchAudio, 12);
        sViewsWithIds.put(MessageResources.ViewIds.etContent, 13);
        sViewsWithIds.put(MessageResources.ViewIds.tvAudioRecord, 14);
        sViewsWithIds.put(MessageResources.ViewIds.tvSend, 15);
        sViewsWithIds.put(MessageResources.ViewIds.emojiPickerView, 16);
        sViewsWithIds.put(MessageResources.ViewIds.llMoreLayout, 17);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final ImageView ivEmoji;
    @NonNull
    private final LinearLayout albumLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 18 slots are the 6 bound views (slots 0 to 5) plus the 12 id-only views in
     * sViewsWithIds.
     */
    public OfficialInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers must agree with sViewsWithIds and with the base constructor's parameter order:
     * objects[4] becomes ivMore and objects[2] becomes tvTitle, while slots 0, 1, 3 and 5 stay
     * private to this class.
     */
    private OfficialInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (cn.alvezo.library.widget.EmojiPickerView) objects[16]
                , (android.widget.EditText) objects[13]
                , (android.widget.ImageView) objects[9]
                , (android.widget.ImageView) objects[4]
                , (android.widget.ImageView) objects[12]
                , (android.widget.ImageView) objects[11]
                , (android.widget.LinearLayout) objects[7]
                , (android.widget.LinearLayout) objects[8]
                , (android.widget.LinearLayout) objects[17]
                , (android.support.v7.widget.RecyclerView) objects[6]
                , (android.widget.TextView) objects[14]
                , (android.widget.TextView) objects[10]
                , (android.widget.TextView) objects[15]
                , (android.widget.TextView) objects[2]
        );
        // ivMore is a base-class field, so its tag can only be cleared after super has assigned
        // it.
        this.ivMore.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) objects[1];
        this.ivBack.setTag(null);
        this.ivEmoji = (android.widget.ImageView) objects[3];
        this.ivEmoji.setTag(null);
        this.albumLayout = (android.widget.LinearLayout) objects[5];
        this.albumLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x100 alone passes every mask in executeBindings, so one pass
        // rewrites all five bound views.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.onAudioClick == variableId) {
            setOnEmojiClick((android.view.View.OnClickListener) variable);
        } else if (BR.audioMode == variableId) {
            setEnabled((boolean) variable);
        } else if (BR.onEmojiSwitchClick == variableId) {
            setOnMoreClick((android.view.View.OnClickListener) variable);
        } else if (BR.onImageClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        } else if (BR.onEmojiClick == variableId) {
            setClickListenerFive((android.view.View.OnClickListener) variable);
        } else if (BR.onRecordClick == variableId) {
            setClickListenerSix((android.view.View.OnClickListener) variable);
        } else if (BR.tipText == variableId) {
            setText((java.lang.String) variable);
        } else if (BR.onMoreClick == variableId) {
            setOnAlbumClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnEmojiClick(@Nullable android.view.View.OnClickListener OnEmojiClick) {
        this.onEmojiClick = OnEmojiClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onAudioClick);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Not bound in this layout, so no rebind is requested.
        this.enabled = enabled;
    }

    @Override
    public void setOnMoreClick(@Nullable android.view.View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onEmojiSwitchClick);
        super.requestRebind();
    }

    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.onBackClick = OnBackClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onImageClick);
        super.requestRebind();
    }

    @Override
    public void setClickListenerFive(@Nullable android.view.View.OnClickListener ClickListenerFive) {
        this.clickListenerFive = ClickListenerFive;
    }

    @Override
    public void setClickListenerSix(@Nullable android.view.View.OnClickListener ClickListenerSix) {
        this.clickListenerSix = ClickListenerSix;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }

    @Override
    public void setOnAlbumClick(@Nullable android.view.View.OnClickListener OnAlbumClick) {
        this.onAlbumClick = OnAlbumClick;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onMoreClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener OnEmojiClick = this.onEmojiClick;
        android.view.View.OnClickListener OnMoreClick = this.onMoreClick;
        android.view.View.OnClickListener OnBackClick = this.onBackClick;
        java.lang.String Text = this.text;
        android.view.View.OnClickListener OnAlbumClick = this.onAlbumClick;
        // 0x104 is the full rebind (0x100) or the more listener changed (0x4). Each mask below pairs
        // 0x100 with one setter's bit in the same way.
        if ((dirtyFlags & 0x104L) != 0) {
            this.ivMore.setOnClickListener(OnMoreClick);
        }
        // Example: after only setOnBackClick, dirtyFlags is 0x8. The 0x108 mask matches it and
        // every other mask misses, so only ivBack changes.
        if ((dirtyFlags & 0x108L) != 0) {
            this.ivBack.setOnClickListener(OnBackClick);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.ivEmoji.setOnClickListener(OnEmojiClick);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.albumLayout.setOnClickListener(OnAlbumClick);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, Text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
