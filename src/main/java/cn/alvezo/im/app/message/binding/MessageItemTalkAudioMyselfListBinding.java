/*
 * Declares the binding for an audio message that the current user sent in a chat. It holds seven
 * values: two click listeners, two visibility switches, a text, an image URL and a duration in
 * milliseconds. It also exposes two views, flAudioPlay and ivAudioPlay, to callers, and the
 * concrete subclass turns each setter call into a scheduled view update. Instances come from the
 * inflate overloads or from bind on an existing view, all resolving through DataBindingUtil
 * against the message_item_talk_audio_myself_list layout.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.message.MessageResources;

/**
 * Message - 聊天 - 自己发送的语音消息
 */
public abstract class MessageItemTalkAudioMyselfListBinding extends ViewDataBinding {

    /**
     * Listeners are held here and attached to views by the subclass when it rebinds, so replacing
     * one has no effect on screen until that pass runs.
     */
    @Bindable
    protected OnClickListener pictureClickListener;

    @Bindable
    protected OnClickListener audioPlayClickListener;

    @Bindable
    protected boolean visible;

    @Bindable
    protected String text;

    @Bindable
    protected String imageUrl;

    /**
     * Duration in milliseconds, which the subclass formats for display rather than showing the raw
     * number.
     */
    @Bindable
    protected long timeMillis;

    /**
     * Controls whether the play icon shows. The subclass turns false into GONE, so the icon then
     * takes no space.
     */
    @Bindable
    protected boolean playIconVisible;

    @NonNull
    public final RelativeLayout flAudioPlay;

    @NonNull
    public final ImageView ivAudioPlay;

    /**
     * Both views are looked up by the subclass before they arrive here, and they stay fixed for
     * the life of the binding.
     */
    protected MessageItemTalkAudioMyselfListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, RelativeLayout flAudioPlay, ImageView ivAudioPlay) {
        super(bindingComponent, root_, localFieldCount);
        this.flAudioPlay = flAudioPlay;
        this.ivAudioPlay = ivAudioPlay;
    }

    @Nullable
    public OnClickListener getPictureClickListener() {
        return pictureClickListener;
    }

    @Nullable
    public OnClickListener getAudioPlayClickListener() {
        return audioPlayClickListener;
    }

    public boolean isVisible() {
        return visible;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public abstract void setTimeMillis(long timeMillis);

    public abstract void setPictureClickListener(@Nullable OnClickListener pictureClickListener);

    public abstract void setText(@Nullable String text);

    public abstract void setVisible(boolean visible);

    public abstract void setAudioPlayClickListener(@Nullable OnClickListener audioPlayClickListener);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setPlayIconVisible(boolean playIconVisible);

    public boolean isPlayIconVisible() {
        return playIconVisible;
    }

    @NonNull
    public static MessageItemTalkAudioMyselfListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemTalkAudioMyselfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and unattached. The parent overloads route to the same
        // DataBindingUtil call with the caller's container.
        return DataBindingUtil.inflate(inflater, MessageResources.layout.message_item_talk_audio_myself_list, null, false, component);
    }

    @NonNull
    public static MessageItemTalkAudioMyselfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemTalkAudioMyselfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, MessageResources.layout.message_item_talk_audio_myself_list, parent, attachToParent, component);
    }

    public static MessageItemTalkAudioMyselfListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemTalkAudioMyselfListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The binding found for the view is cast to this type, so the view must come from this
        // layout.
        return (MessageItemTalkAudioMyselfListBinding) bind(component, view, MessageResources.layout.message_item_talk_audio_myself_list);
    }

}
