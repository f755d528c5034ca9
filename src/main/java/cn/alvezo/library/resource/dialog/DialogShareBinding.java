/*
 * Declares the binding contract for the dialog_share layout: five bindable click listeners, one
 * per option, held in protected fields and read through nullable getters. A public final TextView
 * is received by the constructor as tvTip and stored as tipView for callers to use directly.
 * Listener changes go only through the abstract setters that a subclass implements, which is where
 * dirty tracking and rebinding take place. Static inflate overloads create the layout and bind
 * overloads wrap an existing view, each using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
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
import android.widget.TextView;

public abstract class DialogShareBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can write them; each is null until its setter or
     * setVariable runs.
     */
    @Bindable
    protected View.OnClickListener optionOneListener;
    @Bindable
    protected View.OnClickListener optionTwoListener;
    @Bindable
    protected View.OnClickListener optionThreeListener;
    @Bindable
    protected View.OnClickListener optionFourListener;
    @Bindable
    protected View.OnClickListener optionFiveListener;
    /**
     * Final and non-null: fixed by the constructor and never reassigned, unlike the listeners.
     */
    @NonNull
    public final TextView tipView;

    /**
     * The parameter name tvTip differs from the field name tipView; the subclass passes the view
     * it found for that id.
     */
    protected DialogShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipView = tvTip;
    }

    /**
     * Each getter returns the stored field only; it shows what was last set, which may not yet be
     * applied to a view if a rebind is pending.
     */
    @Nullable
    public View.OnClickListener getOptionOneListener() {
        return optionOneListener;
    }

    @Nullable
    public View.OnClickListener getOptionTwoListener() {
        return optionTwoListener;
    }

    @Nullable
    public View.OnClickListener getOptionThreeListener() {
        return optionThreeListener;
    }

    @Nullable
    public View.OnClickListener getOptionFourListener() {
        return optionFourListener;
    }

    @Nullable
    public View.OnClickListener getOptionFiveListener() {
        return optionFiveListener;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil maps dialog_share to a subclass of this type.
        return (DialogShareBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root carries no layout params from
        // a parent.
        return (DialogShareBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_share, null, false, bindingComponent);
    }

    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_share and inflates nothing.
        return (DialogShareBinding)bind(bindingComponent, view, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_share);
    }

    /**
     * Abstract so each setter can, in the subclass, mark its own dirty bit and request a rebind
     * together with storing the listener.
     */
    public abstract void setOptionOneListener( @Nullable View.OnClickListener optionOneListener);
    public abstract void setOptionTwoListener( @Nullable View.OnClickListener optionTwoListener);
    public abstract void setOptionThreeListener( @Nullable View.OnClickListener optionThreeListener);
    public abstract void setOptionFourListener( @Nullable View.OnClickListener optionFourListener);
    public abstract void setOptionFiveListener( @Nullable View.OnClickListener optionFiveListener);
}
