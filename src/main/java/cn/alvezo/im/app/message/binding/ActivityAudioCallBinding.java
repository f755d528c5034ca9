/*
 * Describes the binding object for the audio call screen layout. It keeps call state flags, texts,
 * user data and six click listeners in protected fields, and exposes three of the layout's views
 * directly. The getters only return those fields, while the abstract setters leave it to a
 * concrete subclass to decide how a new value reaches the views. Instances come from the static
 * inflate and bind methods, which pass the message_activity_audio_call layout id to
 * DataBindingUtil and cast the result, using the default DataBindingComponent when none is given.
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
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;

public abstract class ActivityAudioCallBinding extends ViewDataBinding {
    /**
     * Each listener stays null until its setter stores one, so the getters may return null and the
     * views must cope with having no handler.
     */
    @Bindable
    protected View.OnClickListener minimizeListener;
    @Bindable
    protected View.OnClickListener cancelListener;
    @Bindable
    protected View.OnClickListener muteListener;
    @Bindable
    protected View.OnClickListener hangUpListener;
    @Bindable
    protected View.OnClickListener speakerListener;
    @Bindable
    protected View.OnClickListener answerListener;
    @Bindable
    protected String title;
    /**
     * The call state booleans are independent and each reads false until its setter runs. Nothing
     * in this class makes outgoing, incoming and talking exclusive of one another.
     */
    @Bindable
    protected boolean outgoing;
    @Bindable
    protected boolean incoming;
    @Bindable
    protected boolean talking;
    @Bindable
    protected boolean muted;
    @Bindable
    protected boolean speakerOn;
    @Bindable
    protected boolean controlsEnabled;
    /**
     * userInfo, avatarUrl and nickname are separate properties, and this class never derives the
     * last two from the first.
     */
    @Bindable
    protected UserInfoBean userInfo;
    @Bindable
    protected String avatarUrl;
    @Bindable
    protected String nickname;
    /**
     * These views are assigned once in the constructor and never reassigned, so callers can use
     * them directly without a bindable property.
     */
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View statusBarView;

    /**
     * localFieldCount goes straight to ViewDataBinding and tells it how many observed field slots
     * the subclass uses. The three views are stored exactly as passed.
     */
    protected ActivityAudioCallBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, PictureView avatarView, TextView nameText, View statusBarView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.statusBarView = statusBarView;
    }

    @Nullable
    public View.OnClickListener getMinimizeListener() {
        return minimizeListener;
    }

    @Nullable
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    @Nullable
    public View.OnClickListener getMuteListener() {
        return muteListener;
    }

    @Nullable
    public View.OnClickListener getHangUpListener() {
        return hangUpListener;
    }

    @Nullable
    public View.OnClickListener getSpeakerListener() {
        return speakerListener;
    }

    @Nullable
    public View.OnClickListener getAnswerListener() {
        return answerListener;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean getOutgoing() {
        return outgoing;
    }

    public boolean getIncoming() {
        return incoming;
    }

    public boolean getTalking() {
        return talking;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getSpeakerOn() {
        return speakerOn;
    }

    public boolean getControlsEnabled() {
        return controlsEnabled;
    }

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

    /**
     * Every setter is abstract, so only the subclass can mark a value changed and refresh the
     * views. The getters above see just what those setters stored.
     */
    public abstract void setMinimizeListener(@Nullable View.OnClickListener minimizeListener);

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    public abstract void setTitle(@Nullable String title);

    public abstract void setOutgoing(boolean outgoing);

    public abstract void setCancelListener(@Nullable View.OnClickListener cancelListener);

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    public abstract void setIncoming(boolean incoming);

    public abstract void setMuteListener(@Nullable View.OnClickListener muteListener);

    public abstract void setNickname(@Nullable String nickname);

    public abstract void setTalking(boolean talking);

    public abstract void setHangUpListener(@Nullable View.OnClickListener hangUpListener);

    public abstract void setMuted(boolean muted);

    public abstract void setSpeakerListener(@Nullable View.OnClickListener speakerListener);

    public abstract void setSpeakerOn(boolean speakerOn);

    public abstract void setAnswerListener(@Nullable View.OnClickListener answerListener);

    public abstract void setControlsEnabled(boolean controlsEnabled);

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // getDefaultComponent returns whatever component was set globally on DataBindingUtil,
        // which is null if none was set.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding registered for this layout id.
        // attachToParent decides whether the inflated root is added to group.
        return (ActivityAudioCallBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_audio_call, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // hierarchy itself.
        return (ActivityAudioCallBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_audio_call, null, false, bindingComponent);
    }

    public static ActivityAudioCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from the audio call layout instead of inflating a
        // new one.
        return (ActivityAudioCallBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_audio_call);
    }
}
