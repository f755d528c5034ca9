/*
 * Abstract view binding for the registration layout, exposing the mobile, code and password
 * EditText views as final fields. It holds five bindable values, four click listeners and an int
 * countdown, and each has a public getter here plus an abstract setter that a subclass implements.
 * Every inflate overload ends in DataBindingUtil.inflate with account_activity_register, using the
 * default component when none is given. The bind overloads attach to a view that was already
 * inflated.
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
import android.widget.EditText;

import cn.alvezo.im.app.account.R;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText passwordEdit;
    /**
     * Each listener field stays null until its setter runs, and its getter returns it exactly as
     * stored, null included.
     */
    @Bindable
    protected View.OnClickListener agreementClickListener;
    @Bindable
    protected View.OnClickListener backClickListener;
    /**
     * countdown is a primitive, so getCountdown returns 0 before any setCountdown and has no null state.
     */
    @Bindable
    protected int countdown;
    @Bindable
    protected View.OnClickListener codeClickListener;
    @Bindable
    protected View.OnClickListener confirmClickListener;

    /**
     * The three EditText views are final and marked non-null, so they stay fixed for the life of
     * the binding.
     */
    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText mobileEdit
            , EditText codeEdit
            , EditText passwordEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mobileEdit = mobileEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
    }

    /**
     * Abstract so that the subclass can mark its own dirty state and schedule a rebind after
     * storing the listener.
     */
    public abstract void setAgreementClickListener(@Nullable View.OnClickListener agreementClickListener);

    @Nullable
    public View.OnClickListener getAgreementClickListener() {
        return agreementClickListener;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    /**
     * Takes any int, negatives included; nothing here checks its range.
     */
    public abstract void setCountdown(int countdown);

    public int getCountdown() {
        return countdown;
    }

    public abstract void setCodeClickListener(@Nullable View.OnClickListener codeClickListener);

    @Nullable
    public View.OnClickListener getCodeClickListener() {
        return codeClickListener;
    }

    public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

    @Nullable
    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when no app-wide component is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root, which must then be non-null.
        return DataBindingUtil.inflate(inflater, R.layout.account_activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and left unattached; the caller adds getRoot() to
        // a container.
        return DataBindingUtil.inflate(inflater, R.layout.account_activity_register, null, false, bindingComponent);
    }

    public static RegisterBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from account_activity_register.
        return (RegisterBinding)bind(bindingComponent, view, R.layout.account_activity_register);
    }
}
