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
 * Dirty bits: 0x1 audio, 0x2 audioMode, 0x4 emoji switch, 0x8 image, 0x10 emoji, 0x20 record, 0x40
 * tip text, 0x80 more, 0x100 keyboard, 0x200 send, 0x400 full rebind.
 */
public class TalkInfoBindingImpl extends TalkInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * All bits are set until the constructor runs. invalidateAll then leaves only 0x400, which is
     * enough because every mask includes it.
     */
    private long mDirtyFlags = -1L;

    public TalkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 slots, with a highest index of 21.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private TalkInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The order must match the TalkInfoBinding constructor. For example, objects[5] becomes
        // ivEmojiSwitch and objects[2] becomes tvTitle.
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
        // Clears the binding tags that mapBindings used to find these views.
        this.ivEmojiSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) objects[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) objects[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) objects[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) objects[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        // The first pass runs with defaults. audioMode is false, which hides mboundView8; all
        // listeners are null; tvTitle gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending setter bits. 0x400 alone covers every
            // view.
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
        // Returns false for unknown ids. A null audioMode throws NullPointerException on unboxing,
        // and wrong types throw ClassCastException.
        boolean variableSet = true;
        if (BR.onAudioClick == variableId) {
            setOnAudioClick((android.view.View.OnClickListener) variable);
        } else if (BR.audioMode == variableId) {
            setAudioMode((boolean) variable);
        } else if (BR.onEmojiSwitchClick == variableId) {
            setOnEmojiSwitchClick((android.view.View.OnClickListener) variable);
        } else if (BR.onImageClick == variableId) {
            setOnImageClick((android.view.View.OnClickListener) variable);
        } else if (BR.onEmojiClick == variableId) {
            setOnEmojiClick((android.view.View.OnClickListener) variable);
        } else if (BR.onRecordClick == variableId) {
            setOnRecordClick((android.view.View.OnClickListener) variable);
        } else if (BR.tipText == variableId) {
            setTipText((java.lang.String) variable);
        } else if (BR.onMoreClick == variableId) {
            setOnMoreClick((android.view.View.OnClickListener) variable);
        } else if (BR.onKeyboardClick == variableId) {
            setOnKeyboardClick((android.view.View.OnClickListener) variable);
        } else if (BR.onSendClick == variableId) {
            setOnSendClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnAudioClick(@Nullable android.view.View.OnClickListener OnAudioClick) {
        this.onAudioClick = OnAudioClick;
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
    public void setOnEmojiSwitchClick(@Nullable android.view.View.OnClickListener OnEmojiSwitchClick) {
        this.onEmojiSwitchClick = OnEmojiSwitchClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onEmojiSwitchClick);
        super.requestRebind();
    }

    @Override
    public void setOnImageClick(@Nullable android.view.View.OnClickListener OnImageClick) {
        this.onImageClick = OnImageClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onImageClick);
        super.requestRebind();
    }

    @Override
    public void setOnEmojiClick(@Nullable android.view.View.OnClickListener OnEmojiClick) {
        this.onEmojiClick = OnEmojiClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onEmojiClick);
        super.requestRebind();
    }

    @Override
    public void setOnRecordClick(@Nullable android.view.View.OnClickListener OnRecordClick) {
        this.onRecordClick = OnRecordClick;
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
    public void setOnMoreClick(@Nullable android.view.View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onMoreClick);
        super.requestRebind();
    }

    @Override
    public void setOnKeyboardClick(@Nullable android.view.View.OnClickListener OnKeyboardClick) {
        this.onKeyboardClick = OnKeyboardClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onKeyboardClick);
        super.requestRebind();
    }

    @Override
    public void setOnSendClick(@Nullable android.view.View.OnClickListener OnSendClick) {
        this.onSendClick = OnSendClick;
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
            // Snapshot and clear under the lock, so a setter that runs mid-bind is picked up by
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener OnAudioClick = this.onAudioClick;
        boolean audioMode = this.audioMode;
        android.view.View.OnClickListener OnEmojiSwitchClick = this.onEmojiSwitchClick;
        android.view.View.OnClickListener OnImageClick = this.onImageClick;
        android.view.View.OnClickListener OnEmojiClick = this.onEmojiClick;
        android.view.View.OnClickListener OnRecordClick = this.onRecordClick;
        java.lang.String tipText = this.tipText;
        android.view.View.OnClickListener OnMoreClick = this.onMoreClick;
        android.view.View.OnClickListener OnKeyboardClick = this.onKeyboardClick;
        android.view.View.OnClickListener OnSendClick = this.onSendClick;

        // Runs when audioMode changed (0x2) or on a full rebind (0x400).
        if ((dirtyFlags & 0x402L) != 0) {

            if ((dirtyFlags & 0x402L) != 0) {
                if(audioMode) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // mboundView8 is shown only in audio mode. GONE also frees its layout space, and a
            // GONE view receives no clicks, so its emoji listener below is inert while hidden.
            mboundView8.setVisibility((audioMode) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.ivEmojiSwitch.setOnClickListener(OnEmojiSwitchClick);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.mboundView1.setOnClickListener(OnImageClick);
        }
        // 0x600 is the full rebind (0x400) or the send listener (0x200). Each other mask pairs
        // 0x400 with one setter's bit.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView3.setOnClickListener(OnSendClick);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.mboundView4.setOnClickListener(OnAudioClick);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.mboundView6.setOnClickListener(OnKeyboardClick);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.mboundView7.setOnClickListener(OnMoreClick);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.mboundView8.setOnClickListener(OnEmojiClick);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.mboundView9.setOnClickListener(OnRecordClick);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // Shows tipText in tvTitle; null is accepted.
            TextViewBindingAdapter.setText(this.tvTitle, tipText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
