package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;

/**
 * Base for the audio call layout binding. Bindable fields change only through the abstract
 * setters, which a subclass implements so the view refresh is also scheduled. Assigning a field
 * directly does not update the views.
 */
public abstract class ActivityAudioCallBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener hangUpListener;
    @Bindable
    protected View.OnClickListener answerListener;
    @Bindable
    protected View.OnClickListener muteListener;
    @Bindable
    protected View.OnClickListener speakerListener;
    @Bindable
    protected View.OnClickListener switchCameraListener;
    @Bindable
    protected View.OnClickListener videoListener;
    @Bindable
    protected String title;
    @Bindable
    protected boolean muted;
    @Bindable
    protected boolean speakerOn;
    @Bindable
    protected boolean videoOn;
    @Bindable
    protected boolean ringing;
    @Bindable
    protected boolean connected;
    @Bindable
    protected boolean microphoneOn;
    @Bindable
    protected UserInfoBean userInfo;
    @Bindable
    protected String avatarUrl;
    @Bindable
    protected String nickname;
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View dividerView;

    /**
     * The three view references are fixed here and never reassigned. localFieldCount is the number
     * of observable values the subclass may register.
     */
    protected ActivityAudioCallBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, PictureView avatarView, TextView nameText, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.dividerView = dividerView;
    }

    @Nullable
    public View.OnClickListener getHangUpListener() {
        return hangUpListener;
    }

    @Nullable
    public View.OnClickListener getAnswerListener() {
        return answerListener;
    }

    @Nullable
    public View.OnClickListener getMuteListener() {
        return muteListener;
    }

    @Nullable
    public View.OnClickListener getSpeakerListener() {
        return speakerListener;
    }

    @Nullable
    public View.OnClickListener getSwitchCameraListener() {
        return switchCameraListener;
    }

    @Nullable
    public View.OnClickListener getVideoListener() {
        return videoListener;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Each boolean reads false until its setter is first called, because Java fields default to
     * false.
     */
    public boolean getMuted() {
        return muted;
    }

    public boolean getSpeakerOn() {
        return speakerOn;
    }

    public boolean getVideoOn() {
        return videoOn;
    }

    public boolean getRinging() {
        return ringing;
    }

    public boolean getConnected() {
        return connected;
    }

    public boolean getMicrophoneOn() {
        return microphoneOn;
    }

    /**
     * userInfo, avatarUrl and nickname are held separately, and nothing here keeps them consistent
     * with each other.
     */
    @Nullable
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    public abstract void setHangUpListener(@Nullable View.OnClickListener hangUpListener);

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    public abstract void setTitle(@Nullable String title);

    public abstract void setMuted(boolean muted);

    public abstract void setAnswerListener(@Nullable View.OnClickListener answerListener);

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    public abstract void setSpeakerOn(boolean speakerOn);

    public abstract void setMuteListener(@Nullable View.OnClickListener muteListener);

    public abstract void setNickname(@Nullable String nickname);

    public abstract void setVideoOn(boolean videoOn);

    public abstract void setSpeakerListener(@Nullable View.OnClickListener speakerListener);

    public abstract void setRinging(boolean ringing);

    public abstract void setSwitchCameraListener(@Nullable View.OnClickListener switchCameraListener);

    public abstract void setConnected(boolean connected);

    public abstract void setVideoListener(@Nullable View.OnClickListener videoListener);

    public abstract void setMicrophoneOn(boolean microphoneOn);

    /**
     * With attachToParent true the inflated root is added to group. When it is false, group still
     * supplies the root's layout parameters.
     */
    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while this layout id maps to this binding class. Pointing it at
        // another layout fails at runtime with ClassCastException.
        return (ActivityAudioCallBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_audio_call, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAudioCallBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_audio_call, null, false, bindingComponent);
    }

    public static ActivityAudioCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of the audio call layout, otherwise the returned binding is not this
     * type and the cast fails.
     */
    public static ActivityAudioCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAudioCallBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_audio_call);
    }
}
