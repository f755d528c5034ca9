/*
 * Carries out the audio message binding with one dirty bit per value: 0x1 picture listener, 0x2
 * audio play listener, 0x4 play icon visibility, 0x8 text, 0x10 image URL, 0x20 text visibility,
 * 0x40 duration, and 0x80 for a full rebind. Setters store a value, set its bit and ask for a
 * rebind. executeBindings then works out the derived values and writes only the views whose inputs
 * changed. Nothing is observed, so the setters are the only way to update the views.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.model.MessageConstants;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Message - 聊天 - 自己发送的语音消息
 */
public class MessageItemTalkAudioMyselfListBindingImpl extends MessageItemTalkAudioMyselfListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // flAudioPlay and ivAudioPlay get slots 5 and 6 by id, and the other five views fill slots
        // 0 to 4 from the layout's binding markers.
        sViewsWithIds.put(MessageResources.id.flAudioPlay, 5);
        sViewsWithIds.put(MessageResources.id.ivAudioPlay, 6);
    }

    @NonNull
    private final LinearLayout llRoot;

    @NonNull
    private final TextView tvText;

    @NonNull
    private final ImageView ivAudio;

    @NonNull
    private final TextView tvTime;

    @NonNull
    private final PictureView pictureView;

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows the value to 0x80.
     * All access goes through synchronized (this).
     */
    private long mDirtyFlags = -1;

    public MessageItemTalkAudioMyselfListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The seven slots cover the five private views plus the two exposed ones.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemTalkAudioMyselfListBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Zero observed-field slots are reserved, so onFieldChange never has work to do.
        super(bindingComponent, root_, 0
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[6]
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        this.ivAudio = (ImageView) bindings[2];
        this.ivAudio.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.pictureView = (PictureView) bindings[4];
        this.pictureView.setTag(null);
        setRootTag(root_);
        // Schedules a first pass with bit 0x80, so every view is written once, including a
        // duration formatted from the default of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids. The primitive casts unbox, so a null for playIconVisible,
        // visible or timeMillis throws NullPointerException. timeMillis must also arrive as a
        // Long, because an Integer throws ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.pictureClickListener == variableId) {
            setPictureClickListener((OnClickListener) variable);
        } else if (BindingVariables.audioPlayClickListener == variableId) {
            setAudioPlayClickListener((OnClickListener) variable);
        } else if (BindingVariables.playIconVisible == variableId) {
            setPlayIconVisible((boolean) variable);
        } else if (BindingVariables.text == variableId) {
            setText((String) variable);
        } else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BindingVariables.visible == variableId) {
            setVisible((boolean) variable);
        } else if (BindingVariables.timeMillis == variableId) {
            setTimeMillis((long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPictureClickListener(@Nullable OnClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.pictureClickListener);
        super.requestRebind();
    }

    @Override
    public void setAudioPlayClickListener(@Nullable OnClickListener audioPlayClickListener) {
        this.audioPlayClickListener = audioPlayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.audioPlayClickListener);
        super.requestRebind();
    }

    @Override
    public void setPlayIconVisible(boolean playIconVisible) {
        this.playIconVisible = playIconVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.playIconVisible);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.timeMillis);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setter running during this pass
            // sets new bits and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        OnClickListener pictureClickListener = this.pictureClickListener;
        OnClickListener audioPlayClickListener = this.audioPlayClickListener;
        boolean playIconVisible = this.playIconVisible;
        String text = this.text;
        String timeString = null;
        int tvTextAndroidVisibility = 0;
        String imageUrl = this.imageUrl;
        int androidVisibility = 0;
        boolean visible = this.visible;
        long timeMillis = this.timeMillis;
        int ivAudioAndroidVisibility = 0;

        // 0xa0 means visible changed or a full rebind is pending. The result sets tvText's
        // visibility, and false gives GONE, so the text then takes no space.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (visible) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }

            // read visible ? View.VISIBLE : View.GONE
            androidVisibility = visible ? View.VISIBLE : View.GONE;
        }
        // The duration is formatted only when it changed or a full rebind is pending. For example,
        // setTimeMillis alone leaves 0x40, so this is the only derived value computed and only
        // tvTime is written below.
        if ((dirtyFlags & 0xc0L) != 0) {


            // read MessageConstants.formatDuration(timeMillis)
            timeString = MessageConstants.formatDuration(timeMillis);
        }
        // 0x84 means the play icon visibility changed or a full rebind is pending. The result goes
        // to ivAudio, not to the exposed ivAudioPlay.
        if ((dirtyFlags & 0x84L) != 0) {
            if (playIconVisible) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            // read playIconVisible ? View.VISIBLE : View.GONE
            ivAudioAndroidVisibility = playIconVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.tvText, text);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.tvText.setVisibility(androidVisibility);
        }
        // A null listener passed to setAudioPlayClickListener is written as it is, which clears
        // ivAudio's click handler.
        if ((dirtyFlags & 0x82L) != 0) {

            this.ivAudio.setOnClickListener(audioPlayClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.ivAudio.setVisibility(ivAudioAndroidVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, timeString);
        }
        // The picture view gets both the picture listener here and the image URL below, each under
        // its own bit, so changing one leaves the other alone.
        if ((dirtyFlags & 0x81L) != 0) {

            this.pictureView.setOnClickListener(pictureClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            ResourceHelper.setPictureUrl(this.pictureView, imageUrl);
        }
    }
}
