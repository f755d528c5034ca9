/*
 * Typed binding for the message_activity_official_info layout. It holds eight bindable values: six
 * click listeners, a text string and an enabled flag. Each has a getter here and an abstract
 * setter a subclass must supply. Fourteen views from the layout are exposed as final public fields
 * and set once in the constructor. The inflate and bind overloads go through
 * DataBindingUtil.inflate or ViewDataBinding's bind helper with the layout id, use the default
 * component when none is passed, and cast the result to this type.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.widget.EmojiPickerView;

public abstract class OfficialInfoBinding extends ViewDataBinding {
    /**
     * The six listener fields start null and are written only by the subclass setters; the getters
     * return them exactly as last set.
     */
    @android.databinding.Bindable
    protected View.OnClickListener onBackClick;
    @android.databinding.Bindable
    protected View.OnClickListener onMoreClick;
    @android.databinding.Bindable
    protected View.OnClickListener onEmojiClick;
    @android.databinding.Bindable
    protected View.OnClickListener onAlbumClick;
    @android.databinding.Bindable
    protected View.OnClickListener clickListenerFive;
    @android.databinding.Bindable
    protected View.OnClickListener clickListenerSix;
    /**
     * text starts null; enabled is a primitive, so it reads false until a setter changes it.
     */
    @android.databinding.Bindable
    protected String text;
    @android.databinding.Bindable
    protected boolean enabled;
    /**
     * Views are declared in the same order as the constructor parameters below.
     */
    @NonNull
    public final EmojiPickerView emojiPickerView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView ivAudioVoiceLevel;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSwitchAudio;
    @NonNull
    public final ImageView ivSwitchKeyboard;
    @NonNull
    public final LinearLayout llAudioCancelTip;
    @NonNull
    public final LinearLayout llAudioVoiceTip;
    @NonNull
    public final LinearLayout llMoreLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAudioRecord;
    @NonNull
    public final TextView tvAudioRecordTip;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;
    /**
     * Several parameters share a type, such as the four ImageViews and four TextViews, so swapping
     * two of them would still compile but wire the wrong view to a field.
     */
    protected OfficialInfoBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ,EmojiPickerView emojiPickerView, EditText editText, ImageView ivAudioVoiceLevel, ImageView ivMore, ImageView ivSwitchAudio, ImageView ivSwitchKeyboard, LinearLayout llAudioCancelTip, LinearLayout llAudioVoiceTip, LinearLayout llMoreLayout, RecyclerView recyclerView, TextView tvAudioRecord, TextView tvAudioRecordTip, TextView tvSend, TextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.emojiPickerView = emojiPickerView;
        this.editText = editText;
        this.ivAudioVoiceLevel = ivAudioVoiceLevel;
        this.ivMore = ivMore;
        this.ivSwitchAudio = ivSwitchAudio;
        this.ivSwitchKeyboard = ivSwitchKeyboard;
        this.llAudioCancelTip = llAudioCancelTip;
        this.llAudioVoiceTip = llAudioVoiceTip;
        this.llMoreLayout = llMoreLayout;
        this.recyclerView = recyclerView;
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
    public android.view.View.OnClickListener getOnMoreClick() {
        return onMoreClick;
    }
    @Nullable
    public android.view.View.OnClickListener getOnEmojiClick() {
        return onEmojiClick;
    }
    @Nullable
    public android.view.View.OnClickListener getOnAlbumClick() {
        return onAlbumClick;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListenerFive() {
        return clickListenerFive;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListenerSix() {
        return clickListenerSix;
    }
    /**
     * Returns the bound text or null; it is not read back from editText.
     */
    @Nullable
    public java.lang.String getText() {
        return text;
    }
    /**
     * A boolean property, so the getter uses the is prefix instead of get.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setter declarations are not in field order; the subclass supplies the body of each one.
     */
    public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);
    public abstract void setText(@Nullable String text);
    public abstract void setEnabled(boolean enabled);
    public abstract void setOnMoreClick(@Nullable View.OnClickListener onMoreClick);
    public abstract void setOnEmojiClick(@Nullable View.OnClickListener onEmojiClick);
    public abstract void setOnAlbumClick(@Nullable View.OnClickListener onAlbumClick);
    public abstract void setClickListenerFive(@Nullable View.OnClickListener clickListenerFive);
    public abstract void setClickListenerSix(@Nullable View.OnClickListener clickListenerSix);
    @NonNull
    public static OfficialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialInfoBinding)DataBindingUtil.<OfficialInfoBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_official_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OfficialInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialInfoBinding)DataBindingUtil.<OfficialInfoBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_official_info, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout; the default component is used.
     */
    public static OfficialInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of this layout, or the cast to this type fails.
     */
    public static OfficialInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialInfoBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_official_info);
    }
}
