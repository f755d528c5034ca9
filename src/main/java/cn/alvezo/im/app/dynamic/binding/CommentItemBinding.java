/*
 * Declares the binding contract for a text comment row. It holds five views from the inflated
 * layout, among them a DynamicContentTextView for the comment body, and four bindable values (two
 * click listeners, the comment bean and display text) whose setters a subclass implements. The
 * static inflate overloads delegate to DataBindingUtil.inflate on the comment list layout, using
 * the default component when none is given. The bind overloads return the binding for a view
 * already inflated from that layout. The getters simply return the stored fields.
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
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.widget.PictureView;

/**
 * <p>动态评论绑定类</p>
 */
public abstract class CommentItemBinding extends ViewDataBinding {

    /**
     * These values are protected so the implementing setters can write them and its binding pass
     * can read them.
     */
    @Bindable
    protected View.OnClickListener avatarClickListener;
    @Bindable
    protected View.OnClickListener likeClickListener;
    @Bindable
    protected DynamicCommentItemBean commentItem;
    @Bindable
    protected CharSequence displayText;
    /**
     * Final, non-null views taken once from the subclass's mapped array. The constructor takes the
     * like layout first, unlike the field order.
     */
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final DynamicContentTextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout likeLayout;

    /**
     * localFieldCount tells the base class how many observed objects to track; the subclass passes
     * 1, for the comment item. Each view is stored once, in a final field.
     */
    protected CommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 LinearLayout likeLayout, PictureView pictureView, DynamicContentTextView contentText,
                                 TextView nameText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
        this.contentText = contentText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.likeLayout = likeLayout;
    }

    /**
     * Abstract: the subclass chooses whether storing a value also marks it dirty and triggers a
     * rebind.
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
     * Delegates with the default DataBindingComponent. When attachToRoot is true, the row is added
     * to root while it is inflated.
     */
    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_info_comment_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_info_comment_list, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from the comment list layout and returns its binding, using the
     * default component.
     */
    public static CommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommentItemBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_item_dynamic_info_comment_list);
    }
}
