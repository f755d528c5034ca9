/*
 * Abstract binding base for the user more-actions dialog, with six bindable variables: four click
 * listeners and two flags. They are exposed through getters, and the setters are left to the
 * implementation so each can mark itself dirty. The static inflate and bind overloads all resolve
 * to dynamic_dialog_user_more_action and cast the result to this type.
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

public abstract class UserMoreActionBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener headerClickListener;
    /**
     * This listener goes to the report row, whose visibility is never bound; only its listener
     * changes.
     */
    @Bindable
    protected View.OnClickListener reportClickListener;
    /**
     * This listener goes to the block row, which the implementation shows only while blocked is
     * false.
     */
    @Bindable
    protected View.OnClickListener blockClickListener;
    /**
     * This listener goes to the unblock row, which is shown only while blocked is true.
     */
    @Bindable
    protected View.OnClickListener unblockClickListener;
    /**
     * The implementation uses this one flag for the visibility of both the header row and the
     * divider.
     */
    @Bindable
    protected boolean showDivider;
    /**
     * true (the user is blocked) shows 取消拉黑 and hides 拉黑; false does the reverse.
     */
    @Bindable
    protected boolean blocked;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes zero.
     */
    protected UserMoreActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getHeaderClickListener() {
        return headerClickListener;
    }

    /**
     * The implementation rebinds the header listener even while showDivider hides the header.
     */
    public abstract void setHeaderClickListener(@Nullable View.OnClickListener headerClickListener);

    @Nullable
    public View.OnClickListener getReportClickListener() {
        return reportClickListener;
    }

    public abstract void setReportClickListener(@Nullable View.OnClickListener reportClickListener);

    @Nullable
    public View.OnClickListener getBlockClickListener() {
        return blockClickListener;
    }

    public abstract void setBlockClickListener(@Nullable View.OnClickListener blockClickListener);

    @Nullable
    public View.OnClickListener getUnblockClickListener() {
        return unblockClickListener;
    }

    public abstract void setUnblockClickListener(@Nullable View.OnClickListener unblockClickListener);

    public boolean isShowDivider() {
        return showDivider;
    }

    public abstract void setShowDivider(boolean showDivider);

    public boolean isBlocked() {
        return blocked;
    }

    public abstract void setBlocked(boolean blocked);

    @NonNull
    public static UserMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // The default-component overloads delegate, so every inflate path reaches the same layout
        // id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserMoreActionBinding) DataBindingUtil
                .inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_user_more_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent; the caller adds getRoot() wherever it is needed.
     */
    @NonNull
    public static UserMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UserMoreActionBinding) DataBindingUtil
                .inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_user_more_action, null, false, bindingComponent);
    }

    public static UserMoreActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static UserMoreActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserMoreActionBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_dialog_user_more_action);
    }
}
