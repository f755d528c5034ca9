/*
 * Declares the binding contract for an audio comment row. It holds five row views that a subclass
 * takes from the inflated layout, and four bindable values (two click listeners, the comment bean
 * and display text) whose setters the subclass must supply. Each inflate overload ends in
 * DataBindingUtil.inflate on the audio comment layout, using the default component when none is
 * given. The bind overloads return the binding for a view already inflated from that layout. The
 * getters here just return the stored fields; turning values into view updates is left to the
 * subclass.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.widget.PictureView;

/**
 * <p>动态语音评论绑定类</p>
 */
public abstract class AudioCommentItemBinding extends ViewDataBinding {

    /**
     * The bindable values are protected so the subclass setters can write them and its binding
     * pass can read them back.
     */
    @Bindable
    protected View.OnClickListener avatarClickListener;
    @Bindable
    protected View.OnClickListener likeClickListener;
    @Bindable
    protected DynamicCommentItemBean commentItem;
    @Bindable
    protected CharSequence displayText;
    @NonNull
    public final AudioShowView audioView;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    /**
     * The view arguments are kept in final fields and never replaced. localFieldCount tells the
     * base class how many observable objects it may track; the subclass passes 1, for the comment
     * item.
     */
    protected AudioCommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      AudioShowView audioView, LinearLayout likeLayout,
                                      PictureView pictureView, TextView nameText,
                                      TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.audioView = audioView;
        this.likeLayout = likeLayout;
        this.pictureView = pictureView;
        this.nameText = nameText;
        this.timeText = timeText;
    }
    /**
     * Abstract so the subclass decides whether storing each value also marks state dirty and
     * schedules a rebind.
     */
    public abstract void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener);
    @Nullable
    public View.OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }
    public abstract void setLikeClickListener(@Nullable View.OnClickListener likeClickListener);
    @Nullable
    public View.OnClickListener getLikeClickListener() {
        return likeClickListener;
    }
    public abstract void setCommentItem(@Nullable DynamicCommentItemBean commentItem);
    @Nullable
    public DynamicCommentItemBean getCommentItem() {
        return commentItem;
    }
    public abstract void setDisplayText(@Nullable CharSequence displayText);
    @Nullable
    public CharSequence getDisplayText() {
        return displayText;
    }
    /**
     * With no component given, the default DataBindingComponent is used. When attachToRoot is
     * true, the inflated row is added to root during inflation.
     */
    @NonNull
    public static AudioCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AudioCommentItemBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_info_audio_comment_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the row is not added to any
     * container.
     */
    @NonNull
    public static AudioCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AudioCommentItemBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_info_audio_comment_list, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from the audio comment layout and returns the binding for it, using
     * the default component.
     */
    public static AudioCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AudioCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AudioCommentItemBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_item_dynamic_info_audio_comment_list);
    }
}
