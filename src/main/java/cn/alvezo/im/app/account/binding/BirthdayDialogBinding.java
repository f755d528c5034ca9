/*
 * Declares the data-binding class for the birthday picker dialog layout. It keeps the day, month
 * and year WheelViews as final references, along with bindable cancel and confirm listeners. The
 * listener setters are abstract and implemented by a subclass, which routes them to views.
 * Instances come from inflating account_dialog_birthday through DataBindingUtil or from binding an
 * existing root view. The component-less overloads fall back to the default DataBindingComponent.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import cn.alvezo.im.app.account.AccountResources;

public abstract class BirthdayDialogBinding extends ViewDataBinding {

    /**
     * Protected so the concrete setter can store the value here; the getter returns null until a
     * listener is set.
     */
    @Bindable
    protected View.OnClickListener cancelClickListener;
    @Bindable
    protected View.OnClickListener confirmClickListener;
    @NonNull
    public final WheelView wheelViewDay;

    @NonNull
    public final WheelView wheelViewMonth;

    @NonNull
    public final WheelView wheelViewYear;

    /**
     * Parameter order is day, month, year, and subclasses must pass the matching wheels in that
     * order because all three share the WheelView type.
     */
    protected BirthdayDialogBinding(DataBindingComponent component, View view, int bindingIndex, WheelView wheelViewDay, WheelView wheelViewMonth, WheelView wheelViewYear) {
        super(component, view, bindingIndex);
        this.wheelViewDay = wheelViewDay;
        this.wheelViewMonth = wheelViewMonth;
        this.wheelViewYear = wheelViewYear;
    }

    /**
     * Abstract so a subclass can both store the listener and push it to its own view.
     */
    public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

    @Nullable
    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

    @Nullable
    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    @NonNull
    public static BirthdayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false the group only supplies layout params, and the returned root
     * still has to be added by the caller.
     */
    @NonNull
    public static BirthdayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_dialog_birthday, group, attachToRoot, component);
    }

    @NonNull
    public static BirthdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the dialog content comes back detached, with no parent-derived
     * layout params.
     */
    @NonNull
    public static BirthdayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_dialog_birthday, null, false, component);
    }

    public static BirthdayDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects which binding class is created; the cast fails if the view belongs to
     * a different layout.
     */
    public static BirthdayDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (BirthdayDialogBinding) bind(component, view, AccountResources.LayoutRes.account_dialog_birthday);
    }

}
