/*
 * Declares the binding contract for the dialog_permission_alert layout. Its two bindable click
 * listeners are held in protected fields, read through nullable getters and changed only through
 * abstract setters. It also keeps a public final reference to a RecyclerView from the layout,
 * fixed by the constructor. Static inflate overloads create the layout and bind overloads wrap an
 * existing view; each falls back to DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package cn.alvezo.library.resource.dialog;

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

public abstract class DialogPermissionAlertBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener confirmListener;
    @Bindable
    protected View.OnClickListener cancelListener;
    /**
     * Final and non-null, so it is assigned once from the view the subclass passes in and stays
     * the same object for the life of the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass locates the RecyclerView and passes it here, so the field is set before any
     * subclass code touches it.
     */
    protected DialogPermissionAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    @Nullable
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    @NonNull
    public static DialogPermissionAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil choosing a subclass of this type for
        // dialog_permission_alert.
        return (DialogPermissionAlertBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_permission_alert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPermissionAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the returned root is detached and gets no parent
        // layout params.
        return (DialogPermissionAlertBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_permission_alert, null, false, bindingComponent);
    }

    public static DialogPermissionAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPermissionAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_permission_alert; nothing is inflated here.
        return (DialogPermissionAlertBinding)bind(bindingComponent, view, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_permission_alert);
    }

    /**
     * Abstract so the subclass can mark the listener dirty and schedule a rebind along with
     * storing it.
     */
    public abstract void setConfirmListener( @Nullable View.OnClickListener confirmListener);
    public abstract void setCancelListener( @Nullable View.OnClickListener cancelListener);
}
