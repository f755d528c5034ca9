/*
 * Binds the comment reply list item layout, whose only variable is a click listener. inflate and
 * bind create the binding through DataBindingUtil. The caller then sets onReplyClick through the
 * abstract setter, and getOnReplyClick returns the last stored value, which is null until a value
 * is set.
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

import cn.alvezo.im.app.dynamic.DynamicResources;

public abstract class DynamicCommentReplyItemBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter. No view reference is exposed, so the listener reaches
     * the layout only through that binding.
     */
    @Bindable
    protected View.OnClickListener onReplyClick;

    /**
     * There are no view fields, so code outside the binding reaches this layout only through
     * getRoot or the bound variable.
     */
    protected DynamicCommentReplyItemBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getOnReplyClick() {
        return onReplyClick;
    }

    public abstract void setOnReplyClick(@Nullable View.OnClickListener onReplyClick);

    @NonNull
    public static DynamicCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable DataBindingComponent component) {
        // A non-null root with attachToRoot false only supplies layout parameters. With
        // attachToRoot true the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_comment_reply_list, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent, so the root's layout parameters are not applied until
        // it is placed in a container.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_comment_reply_list, null, false, component);
    }

    public static DynamicCommentReplyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view instead of inflating one. The cast assumes the view came from
     * dynamic_item_dynamic_comment_reply_list.
     */
    public static DynamicCommentReplyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DynamicCommentReplyItemBinding) bind(component, view, DynamicResources.LayoutRes.dynamic_item_dynamic_comment_reply_list);
    }
}
