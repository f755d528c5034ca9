/*
 * Drives the full talk screen: eight listeners, the tip text in tvTitle and the visibility of
 * audioCallLayout follow the values set on the binding. The public constructor has mapBindings
 * fill 22 slots. The private constructor passes 14 of them to the base class in its parameter
 * order, keeps 8 bound views privately, and then calls invalidateAll to mark a full pass. Every
 * setter stores its value, ORs one dirty bit under the object's lock, announces a BR id and
 * requests a rebind. executeBindings takes and clears the bits under that lock and touches only
 * views whose own bit or the full-rebind bit is set.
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
 * Dirty bits: 0x1 emoji, 0x2 audioMode, 0x4 more, 0x8 back, 0x10 audio call, 0x20 gift, 0x40
 * tip text, 0x80 album, 0x100 camera, 0x200 setting, 0x400 full rebind.
 */
public class TalkInfoBindingImpl extends TalkInfoBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 21 are the id-only views. Slots 0 to 9 hold the root and the nine views that
     * executeBindings updates, including ivMore and tvTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(MessageResources.ViewIds.recyclerViewTalk, 10);
        sViewsWithIds.put(MessageResources.ViewIds.llAudioCancelTip, 11);
        sViewsWithIds.put(MessageResources.ViewIds.llAudioVoiceTip, 12);
        sViewsWithIds.put(MessageResources.ViewIds.ivAudioVoiceLevel, 13);
        sViewsWithIds.put(MessageResources.ViewIds.tvAudioRecordTip, 14);
        sViewsWithIds.put(MessageResources.ViewIds.ivSwitchKeyboard, 15);
        sViewsWithIds.put(MessageResources.ViewIds.ivSwitchAudio, 16);
        sViewsWithIds.put(MessageResources.ViewIds.etContent, 17);
        sViewsWithIds.put(MessageResources.ViewIds.tvAudioRecord, 18);
        sViewsWithIds.put(MessageResources.ViewIds.tvSend, 19);
        sViewsWithIds.put(MessageResources.ViewIds.emojiPickerView, 20);
        sViewsWithIds.put(MessageResources.ViewIds.llMoreLayout, 21);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final ImageView ivSetting;
    @NonNull
    private final ImageView ivEmoji;
    @NonNull
    private final LinearLayout cameraLayout;
    @NonNull
    private final LinearLayout albumLayout;
    @NonNull
    private final LinearLayout audioCallLayout;
    @NonNull
    private final LinearLayout giftLayout;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * 22 = 10 bound slots (0 to 9) plus the 12 ids in sViewsWithIds.
     */
    public TalkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private TalkInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The order must match the TalkInfoBinding constructor. For example, objects[5] becomes
        // ivMore and objects[2] becomes tvTitle.
        super(bindingComponent, view, 0
                , (cn.alvezo.library.widget.EmojiPickerView) objects[20]
                , (android.widget.EditText) objects[17]
                , (android.widget.ImageView) objects[13]
                , (android.widget.ImageView) objects[5]
                , (android.widget.ImageView) objects[16]
                , (android.widget.ImageView) objects[15]
                , (android.widget.LinearLayout) objects[11]
                , (android.widget.LinearLayout) objects[12]
                , (android.widget.LinearLayout) objects[21]
                , (android.support.v7.widget.RecyclerView) objects[10]
                , (android.widget.TextView) objects[18]
                , (android.widget.TextView) objects[14]
                , (android.widget.TextView) objects[19]
                , (android.widget.TextView) objects[2]
        );
        // ivMore and tvTitle are base-class fields, so their tags are cleared only after super has
        // assigned them.
        this.ivMore.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) objects[1];
        this.ivBack.setTag(null);
        this.ivSetting = (android.widget.ImageView) objects[3];
        this.ivSetting.setTag(null);
        this.ivEmoji = (android.widget.ImageView) objects[4];
        this.ivEmoji.setTag(null);
        this.cameraLayout = (android.widget.LinearLayout) objects[6];
        this.cameraLayout.setTag(null);
        this.albumLayout = (android.widget.LinearLayout) objects[7];
        this.albumLayout.setTag(null);
        this.audioCallLayout = (android.widget.LinearLayout) objects[8];
        this.audioCallLayout.setTag(null);
        this.giftLayout = (android.widget.LinearLayout) objects[9];
        this.giftLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        // The first pass runs with defaults. audioMode is false, which hides audioCallLayout; all
        // listeners are null; tvTitle gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x400, which every mask in executeBindings contains, so the next pass reapplies
        // the visibility step and rewrites all nine bound views.
        synchronized (this) {
            mDirtyFlags = 0x400L;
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
        if (BR.onAudioClick == variableId) {
            setOnEmojiClick((android.view.View.OnClickListener) variable);
        } else if (BR.audioMode == variableId) {
            setAudioMode((boolean) variable);
        } else if (BR.onEmojiSwitchClick == variableId) {
            setOnMoreClick((android.view.View.OnClickListener) variable);
        } else if (BR.onImageClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        } else if (BR.onEmojiClick == variableId) {
            setOnAudioCallClick((android.view.View.OnClickListener) variable);
        } else if (BR.onRecordClick == variableId) {
            setOnGiftClick((android.view.View.OnClickListener) variable);
        } else if (BR.tipText == variableId) {
            setTipText((java.lang.String) variable);
        } else if (BR.onMoreClick == variableId) {
            setOnAlbumClick((android.view.View.OnClickListener) variable);
        } else if (BR.onKeyboardClick == variableId) {
            setOnCameraClick((android.view.View.OnClickListener) variable);
        } else if (BR.onSendClick == variableId) {
            setOnSettingClick((android.view.View.OnClickListener) variable);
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
    public void setAudioMode(boolean audioMode) {
        this.audioMode = audioMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.audioMode);
        super.requestRebind();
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
    public void setOnAudioCallClick(@Nullable android.view.View.OnClickListener OnAudioCallClick) {
        this.onAudioCallClick = OnAudioCallClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onEmojiClick);
        super.requestRebind();
    }

    @Override
    public void setOnGiftClick(@Nullable android.view.View.OnClickListener OnGiftClick) {
        this.onGiftClick = OnGiftClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onRecordClick);
        super.requestRebind();
    }

    @Override
    public void setTipText(@Nullable java.lang.String tipText) {
        this.tipText = tipText;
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
    public void setOnCameraClick(@Nullable android.view.View.OnClickListener OnCameraClick) {
        this.onCameraClick = OnCameraClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onKeyboardClick);
        super.requestRebind();
    }

    @Override
    public void setOnSettingClick(@Nullable android.view.View.OnClickListener OnSettingClick) {
        this.onSettingClick = OnSettingClick;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onSendClick);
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
        boolean audioMode = this.audioMode;
        android.view.View.OnClickListener OnMoreClick = this.onMoreClick;
        android.view.View.OnClickListener OnBackClick = this.onBackClick;
        android.view.View.OnClickListener OnAudioCallClick = this.onAudioCallClick;
        android.view.View.OnClickListener OnGiftClick = this.onGiftClick;
        java.lang.String tipText = this.tipText;
        android.view.View.OnClickListener OnAlbumClick = this.onAlbumClick;
        android.view.View.OnClickListener OnCameraClick = this.onCameraClick;
        android.view.View.OnClickListener OnSettingClick = this.onSettingClick;

        // Runs on a full rebind or an audioMode change. Example: setAudioMode(true) alone gives
        // 0x2, which matches 0x402, so audioCallLayout becomes VISIBLE and no other step runs.
        if ((dirtyFlags & 0x402L) != 0) {

            if ((dirtyFlags & 0x402L) != 0) {
                if(audioMode) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // audioCallLayout is shown only in audio mode. GONE also frees its layout space, and a
            // GONE view receives no clicks, so its audio-call listener below is inert while hidden.
            audioCallLayout.setVisibility((audioMode) ? View.VISIBLE : View.GONE);
        }
        // ivMore keeps its current listener unless bit 0x4 or 0x400 is set.
        if ((dirtyFlags & 0x404L) != 0) {

            this.ivMore.setOnClickListener(OnMoreClick);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.ivBack.setOnClickListener(OnBackClick);
        }
        // 0x600 is the full rebind (0x400) or the setting listener (0x200). Each other mask pairs
        // 0x400 with one setter's bit.
        if ((dirtyFlags & 0x600L) != 0) {

            this.ivSetting.setOnClickListener(OnSettingClick);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.ivEmoji.setOnClickListener(OnEmojiClick);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.cameraLayout.setOnClickListener(OnCameraClick);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.albumLayout.setOnClickListener(OnAlbumClick);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.audioCallLayout.setOnClickListener(OnAudioCallClick);
        }
        // Example: setTipText and setOnGiftClick before one pass give 0x60. Only the 0x420 and
        // 0x440 steps match, so giftLayout and tvTitle change and nothing else does.
        if ((dirtyFlags & 0x420L) != 0) {

            this.giftLayout.setOnClickListener(OnGiftClick);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, tipText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
