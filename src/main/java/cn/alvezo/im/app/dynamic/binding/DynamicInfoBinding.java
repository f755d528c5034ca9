/*
 * Declares the typed surface of the dynamic_activity_dynamic_info layout. It holds thirteen views
 * fixed at construction and ten bindable variables: five click listeners, a
 * DynamicCommentItemBean, a title and three boolean flags. Callers obtain an instance through
 * inflate or bind, set variables through the abstract setters, and read them back through the
 * getters, which return only the last stored value. How each variable reaches the layout is up to
 * the concrete subclass that implements the setters.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.widget.EmojiPickerView;
import cn.alvezo.library.widget.MentionEditText;

public abstract class DynamicInfoBinding extends ViewDataBinding {
    /**
     * Final references into the inflated layout, assigned once in the constructor. They never
     * point at a different view for the life of the binding.
     */
    @NonNull
    public final AudioFixedPlayView audioPlayView;
    @NonNull
    public final EmojiPickerView emojiPicker;
    @NonNull
    public final MentionEditText mentionEditText;
    @NonNull
    public final ImageView ivAudioVoiceLevel;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivSwitchAudio;
    @NonNull
    public final ImageView ivSwitchKeyboard;
    @NonNull
    public final LinearLayout llAudioCancelTip;
    @NonNull
    public final LinearLayout llAudioVoiceTip;
    @NonNull
    public final RecyclerView recyclerComments;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView tvAudioRecord;
    @NonNull
    public final TextView tvAudioRecordTip;
    /**
     * Any of the five listeners may be null, and each getter returns null until its matching
     * setter has been called.
     */
    @Bindable
    protected View.OnClickListener onBackClick;
    @Bindable
    protected View.OnClickListener onReportClick;
    @Bindable
    protected View.OnClickListener onMoreClick;
    @Bindable
    protected View.OnClickListener onEmojiClick;
    @Bindable
    protected View.OnClickListener onReplyClick;
    /**
     * Uses the same bean type as the comment list item binding, so one bean can feed both layouts.
     */
    @Bindable
    protected DynamicCommentItemBean comment;
    /**
     * A null title is allowed, and getTitle returns null until setTitle is called.
     */
    @Bindable
    protected String title;
    /**
     * These primitive flags default to false, so isPraised, isShowMore and isOwner report false
     * before their setters run.
     */
    @Bindable
    protected boolean praised;
    @Bindable
    protected boolean showMore;
    @Bindable
    protected boolean owner;

    /**
     * The views must be passed in parameter order. Swapping two of the four ImageViews, the two
     * LinearLayouts or the two TextViews would still compile but wire each field to the wrong
     * view.
     */
    protected DynamicInfoBinding(DataBindingComponent component, View root, int localFieldCount,
                                       AudioFixedPlayView audioPlayView,
                                       EmojiPickerView emojiPicker,
                                       MentionEditText mentionEditText,
                                       ImageView ivAudioVoiceLevel,
                                       ImageView ivSend,
                                       ImageView ivSwitchAudio,
                                       ImageView ivSwitchKeyboard,
                                       LinearLayout llAudioCancelTip,
                                       LinearLayout llAudioVoiceTip,
                                       RecyclerView recyclerComments,
                                       RefreshLayout refreshLayout,
                                       TextView tvAudioRecord,
                                       TextView tvAudioRecordTip) {
        // The super call must come first, so the base binding exists before any view field is
        // assigned.
        super(component, root, localFieldCount);
        this.audioPlayView = audioPlayView;
        this.emojiPicker = emojiPicker;
        this.mentionEditText = mentionEditText;
        this.ivAudioVoiceLevel = ivAudioVoiceLevel;
        this.ivSend = ivSend;
        this.ivSwitchAudio = ivSwitchAudio;
        this.ivSwitchKeyboard = ivSwitchKeyboard;
        this.llAudioCancelTip = llAudioCancelTip;
        this.llAudioVoiceTip = llAudioVoiceTip;
        this.recyclerComments = recyclerComments;
        this.refreshLayout = refreshLayout;
        this.tvAudioRecord = tvAudioRecord;
        this.tvAudioRecordTip = tvAudioRecordTip;
    }

    @Nullable
    public View.OnClickListener getOnBackClick() {
        return onBackClick;
    }

    @Nullable
    public View.OnClickListener getOnReportClick() {
        return onReportClick;
    }

    @Nullable
    public View.OnClickListener getOnMoreClick() {
        return onMoreClick;
    }

    @Nullable
    public View.OnClickListener getOnEmojiClick() {
        return onEmojiClick;
    }

    @Nullable
    public View.OnClickListener getOnReplyClick() {
        return onReplyClick;
    }

    @Nullable
    public DynamicCommentItemBean getComment() {
        return comment;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isOwner() {
        return owner;
    }

    /**
     * The setters are abstract and listed apart from their getters. A concrete subclass decides
     * whether each one flags a rebind or only stores the value, as DynamicCommentItemBindingImpl
     * does for content.
     */
    public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

    public abstract void setComment(@Nullable DynamicCommentItemBean comment);

    public abstract void setTitle(@Nullable String title);

    /**
     * Takes a primitive, so a null cannot be stored. Code that sets it through a generic
     * setVariable path must unbox a non-null Boolean.
     */
    public abstract void setPraised(boolean praised);

    public abstract void setOnReportClick(@Nullable View.OnClickListener onReportClick);

    public abstract void setShowMore(boolean showMore);

    public abstract void setOnMoreClick(@Nullable View.OnClickListener onMoreClick);

    public abstract void setOwner(boolean owner);

    public abstract void setOnEmojiClick(@Nullable View.OnClickListener onEmojiClick);

    public abstract void setOnReplyClick(@Nullable View.OnClickListener onReplyClick);

    @NonNull
    public static DynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Uses the process-wide default component, which may be null. attachToRoot decides whether
        // the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable DataBindingComponent component) {
        // Whenever root is non-null, it supplies layout parameters for the inflated root view,
        // whether or not the view is attached.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_dynamic_info, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent to supply layout parameters for the root view.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_dynamic_info, null, false, component);
    }

    public static DynamicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view instead of inflating one. The cast assumes the view was inflated
        // from dynamic_activity_dynamic_info.
        return (DynamicInfoBinding) bind(component, view, DynamicResources.LayoutRes.dynamic_activity_dynamic_info);
    }
}
