/*
 * Defines the typed data-binding contract for the dynamic_window_comment_more_action layout, which
 * offers copy and delete actions on a comment. Callers obtain an instance through one of the
 * inflate or bind factories, then push click listeners and visibility flags through the abstract
 * setters. A concrete subclass supplies those setters, while the getters read the shared protected
 * fields.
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

import cn.alvezo.im.app.dynamic.R;

public abstract class CommentMoreActionBinding extends ViewDataBinding {

    /**
     * Protected so the concrete subclass can assign them; until then listeners read as null and
     * flags as false.
     */
    @Bindable
    protected View.OnClickListener copyClickListener;
    @Bindable
    protected View.OnClickListener deleteClickListener;
    @Bindable
    protected boolean copyVisible;
    @Bindable
    protected boolean deleteVisible;

    /**
     * localFieldCount is forwarded unchanged to the base class.
     */
    protected CommentMoreActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getCopyClickListener() {
        return copyClickListener;
    }

    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public boolean isCopyVisible() {
        return copyVisible;
    }

    /**
     * Abstract, so each visibility and listener change goes through the concrete subclass.
     */
    public abstract void setCopyVisible(boolean copyVisible);

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    public abstract void setDeleteVisible(boolean deleteVisible);

    public abstract void setCopyClickListener(@Nullable View.OnClickListener copyClickListener);

    public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

    @NonNull
    public static CommentMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both inflate paths end in the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the layout's binding being of this type.
        return (CommentMoreActionBinding) DataBindingUtil.inflate(inflater, R.layout.dynamic_window_comment_more_action,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached, and LayoutInflater then
        // drops the root's layout params.
        return (CommentMoreActionBinding) DataBindingUtil.inflate(inflater, R.layout.dynamic_window_comment_more_action,
                null, false, bindingComponent);
    }

    public static CommentMoreActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentMoreActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from the same layout id.
        return (CommentMoreActionBinding) bind(bindingComponent, view, R.layout.dynamic_window_comment_more_action);
    }
}
