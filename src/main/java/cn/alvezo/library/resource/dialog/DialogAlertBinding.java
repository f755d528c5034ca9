/*
 * Declares the binding contract for the dialog_alert layout. It has five bindable variables: a
 * title, plus a text and a click listener for each of a cancel and a confirm button. These live in
 * protected fields, are read through nullable getters and are written only through abstract
 * setters that a subclass implements. Static inflate overloads build the view tree from the
 * dialog_alert layout resource, and bind overloads wrap a view that already exists. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package cn.alvezo.library.resource.dialog;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DialogAlertBinding extends ViewDataBinding {

    /**
     * Fields are protected so the implementing subclass can write them inside its setters; each
     * stays null until its setter runs.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String cancelText;
    @Bindable
    protected View.OnClickListener cancelListener;
    @Bindable
    protected String confirmText;
    @Bindable
    protected View.OnClickListener confirmListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields
     * the subclass tracks.
     */
    protected DialogAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getCancelText() {
        return cancelText;
    }

    @Nullable
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    @Nullable
    public String getConfirmText() {
        return confirmText;
    }

    @Nullable
    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but uses the process-wide default component, so
        // callers with no custom binding adapters need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // while dialog_alert maps to a subclass of this type.
        return (DialogAlertBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_alert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent.
        return (DialogAlertBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_alert, null, false, bindingComponent);
    }

    /**
     * bind inflates nothing; the view must already come from the dialog_alert layout, or the cast
     * in the overload below fails.
     */
    public static DialogAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAlertBinding)bind(bindingComponent, view, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_alert);
    }

    /**
     * Abstract so the subclass can store the value, mark it dirty and schedule a rebind in one
     * call; writing the protected field directly would skip the rebind.
     */
    public abstract void setCancelListener( @Nullable View.OnClickListener cancelListener);
    public abstract void setTitle( @Nullable String title);
    public abstract void setConfirmListener( @Nullable View.OnClickListener confirmListener);
    public abstract void setCancelText( @Nullable String cancelText);
    public abstract void setConfirmText( @Nullable String confirmText);
}
