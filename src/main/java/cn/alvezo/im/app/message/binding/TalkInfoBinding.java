/*
 * Declares the shared base for the talk screen binding. It holds ten bindable values as protected
 * fields with getters and fourteen public final view references that the constructor sets once.
 * Its static inflate and bind factories all resolve through DataBindingUtil against
 * message_activity_talk_info and cast the result. The setters are abstract, so the implementing
 * class decides how a value reaches a view. Callers get an instance from a factory, set values
 * through the setters, and read the stored values back through the getters.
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

import cn.alvezo.im.app.message.MessageResources;

/**
 * The getters return the stored field values and never read view state.
 */
public abstract class TalkInfoBinding extends ViewDataBinding {
    @Bindable
    protected boolean audioMode;
    @Bindable
    protected android.view.View.OnClickListener onBackClick;
    @Bindable
    protected android.view.View.OnClickListener onSettingClick;
    @Bindable
    protected android.view.View.OnClickListener onMoreClick;
    @Bindable
    protected android.view.View.OnClickListener onEmojiClick;
    @Bindable
    protected java.lang.String tipText;
    @Bindable
    protected android.view.View.OnClickListener onCameraClick;
    @Bindable
    protected android.view.View.OnClickListener onAlbumClick;
    @Bindable
    protected android.view.View.OnClickListener onAudioCallClick;
    @Bindable
    protected android.view.View.OnClickListener onGiftClick;
    /**
     * Public so callers can reach views that no setter here covers, such as etContent and
     * recyclerViewTalk. Final, so each reference stays fixed for the life of the binding.
     */
    @NonNull
    public final cn.alvezo.library.widget.EmojiPickerView emojiPickerView;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.ImageView ivAudioVoiceLevel;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivSwitchAudio;
    @NonNull
    public final android.widget.ImageView ivSwitchKeyboard;
    @NonNull
    public final android.widget.LinearLayout llAudioCancelTip;
    @NonNull
    public final android.widget.LinearLayout llAudioVoiceTip;
    @NonNull
    public final android.widget.LinearLayout llMoreLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewTalk;
    @NonNull
    public final android.widget.TextView tvAudioRecord;
    @NonNull
    public final android.widget.TextView tvAudioRecordTip;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Stores the views in the order given. A subclass must pass them in exactly this order,
     * because the types alone cannot tell the four ImageViews or the four TextViews apart.
     */
    protected TalkInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , cn.alvezo.library.widget.EmojiPickerView emojiPickerView
            , android.widget.EditText etContent
            , android.widget.ImageView ivAudioVoiceLevel
            , android.widget.ImageView ivMore
            , android.widget.ImageView ivSwitchAudio
            , android.widget.ImageView ivSwitchKeyboard
            , android.widget.LinearLayout llAudioCancelTip
            , android.widget.LinearLayout llAudioVoiceTip
            , android.widget.LinearLayout llMoreLayout
            , android.support.v7.widget.RecyclerView recyclerViewTalk
            , android.widget.TextView tvAudioRecord
            , android.widget.TextView tvAudioRecordTip
            , android.widget.TextView tvSend
            , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emojiPickerView = emojiPickerView;
        this.etContent = etContent;
        this.ivAudioVoiceLevel = ivAudioVoiceLevel;
        this.ivMore = ivMore;
        this.ivSwitchAudio = ivSwitchAudio;
        this.ivSwitchKeyboard = ivSwitchKeyboard;
        this.llAudioCancelTip = llAudioCancelTip;
        this.llAudioVoiceTip = llAudioVoiceTip;
        this.llMoreLayout = llMoreLayout;
        this.recyclerViewTalk = recyclerViewTalk;
        this.tvAudioRecord = tvAudioRecord;
        this.tvAudioRecordTip = tvAudioRecordTip;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClick() {
        return onBackClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnSettingClick() {
        return onSettingClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnMoreClick() {
        return onMoreClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnEmojiClick() {
        return onEmojiClick;
    }

    @Nullable
    public java.lang.String getTipText() {
        return tipText;
    }

    @Nullable
    public android.view.View.OnClickListener getOnCameraClick() {
        return onCameraClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnAlbumClick() {
        return onAlbumClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnAudioCallClick() {
        return onAudioCallClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnGiftClick() {
        return onGiftClick;
    }

    public boolean isAudioMode() {
        return audioMode;
    }

    /**
     * Uses the app-wide default component and follows the same path as the four-argument overload.
     */
    @NonNull
    public static TalkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate returns the generic ViewDataBinding. The cast relies on this layout
     * id producing a TalkInfoBinding; any other generated type would throw ClassCastException.
     */
    @NonNull
    public static TalkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TalkInfoBinding)DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_talk_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root has no parent and the
     * caller must add it to a view tree.
     */
    @NonNull
    public static TalkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TalkInfoBinding)DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_talk_info, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from message_activity_talk_info; uses the default component.
     */
    public static TalkInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's protected static bind with this layout id; the cast has the
     * same requirement as in inflate.
     */
    public static TalkInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TalkInfoBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_talk_info);
    }

    /**
     * In TalkInfoBindingImpl, each of these setters marks its own dirty bit and requests a rebind.
     */
    public abstract void setOnBackClick(@Nullable android.view.View.OnClickListener onBackClick);
    public abstract void setTipText(@Nullable java.lang.String tipText);
    public abstract void setAudioMode(boolean audioMode);
    public abstract void setOnSettingClick(@Nullable android.view.View.OnClickListener onSettingClick);
    public abstract void setOnMoreClick(@Nullable android.view.View.OnClickListener onMoreClick);
    public abstract void setOnEmojiClick(@Nullable android.view.View.OnClickListener onEmojiClick);
    public abstract void setOnCameraClick(@Nullable android.view.View.OnClickListener onCameraClick);
    public abstract void setOnAlbumClick(@Nullable android.view.View.OnClickListener onAlbumClick);
    public abstract void setOnAudioCallClick(@Nullable android.view.View.OnClickListener onAudioCallClick);
    public abstract void setOnGiftClick(@Nullable android.view.View.OnClickListener onGiftClick);
}
