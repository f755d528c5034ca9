/*
 * Gives typed access to the views and variables of the comment list item layout. The factory
 * methods inflate or bind that layout through DataBindingUtil, and the result is a
 * DynamicCommentItemBindingImpl. Callers set onItemClick, comment and content through the abstract
 * setters and read them back through the getters, which return only the last stored value and
 * never start a bind. The public view fields are set once at construction and keep the same views
 * for the life of the binding.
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
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.widget.PictureView;

public abstract class DynamicCommentItemBinding extends ViewDataBinding {
    /**
     * The subclass constructor fills these view references once, from the views mapBindings found
     * in the inflated layout.
     */
    @NonNull
    public final AudioShowView audioShowView;
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final TextView tvNickname;
    /**
     * The subclass setters write these bindable variables, and the getters below read them without
     * locking or rebinding.
     */
    @Bindable
    protected View.OnClickListener onItemClick;
    @Bindable
    protected DynamicCommentItemBean comment;
    @Bindable
    protected CharSequence content;

    /**
     * localFieldCount is the number of observable slots the subclass may register. The view
     * arguments must belong to the same inflated layout as root.
     */
    protected DynamicCommentItemBinding(DataBindingComponent component, View root, int localFieldCount,
                                     AudioShowView audioShowView,
                                     PictureView pictureView,
                                     TextView tvNickname) {
        super(component, root, localFieldCount);
        this.audioShowView = audioShowView;
        this.pictureView = pictureView;
        this.tvNickname = tvNickname;
    }

    @Nullable
    public View.OnClickListener getOnItemClick() {
        return onItemClick;
    }

    @Nullable
    public DynamicCommentItemBean getComment() {
        return comment;
    }

    @Nullable
    public CharSequence getContent() {
        return content;
    }

    public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

    public abstract void setComment(@Nullable DynamicCommentItemBean comment);

    public abstract void setContent(@Nullable CharSequence content);

    /**
     * Uses the process-wide default component, which may be null. With attachToRoot true the
     * inflated view is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root,
                                         boolean attachToRoot,
                                         @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_comment_list, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @NonNull
    public static DynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_comment_list, null, false, component);
    }

    public static DynamicCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
     * view's layout is dynamic_item_dynamic_comment_list.
     */
    public static DynamicCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DynamicCommentItemBinding) bind(component, view, DynamicResources.LayoutRes.dynamic_item_dynamic_comment_list);
    }
}
