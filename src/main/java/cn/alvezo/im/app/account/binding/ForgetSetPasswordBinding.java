/*
 * Gives the screen with two password fields its view references, and holds its back and confirm
 * click handlers. Every inflate and bind overload ends in DataBindingUtil with the
 * account_activity_forget_set_password layout. When no DataBindingComponent is passed, the default
 * one is used. A concrete subclass supplies the two listener setters.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import cn.alvezo.im.app.account.AccountResources.LayoutRes;

public abstract class ForgetSetPasswordBinding extends ViewDataBinding {
    /**
     * Both listeners are bindable, so the layout's expressions can read them. Each stays null
     * until its setter is called.
     */
    @Bindable
    protected OnClickListener backListener;
    @Bindable
    protected OnClickListener confirmListener;
    /**
     * These view references are fixed once by the constructor and never reassigned.
     */
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etPassword;

    /**
     * Passes the component, root and local field count unchanged to ViewDataBinding, then keeps
     * the two EditText views.
     */
    protected ForgetSetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etConfirmPassword, EditText etPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
    }

    @Nullable
    public OnClickListener getBackListener() {
        return this.backListener;
    }

    @Nullable
    public OnClickListener getConfirmListener() {
        return this.confirmListener;
    }

    @NonNull
    public static ForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes this layout maps to this binding type. When attachToRoot is true and
        // root is non-null, the inflated view is also added to root.
        return (ForgetSetPasswordBinding)DataBindingUtil.inflate(inflater, LayoutRes.account_activity_forget_set_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgetSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is created detached and gets no
        // layout params from a parent.
        return (ForgetSetPasswordBinding)DataBindingUtil.inflate(inflater, LayoutRes.account_activity_forget_set_password, (ViewGroup)null, false, bindingComponent);
    }

    public static ForgetSetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetSetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that already exists instead of inflating a new one, so the view must come
        // from this same layout for the cast to hold.
        return (ForgetSetPasswordBinding)bind(bindingComponent, view, LayoutRes.account_activity_forget_set_password);
    }

    /**
     * The getters only return the protected fields, so an implementing setter must assign the
     * field for the getter to see the new value.
     */
    public abstract void setBackListener(@Nullable OnClickListener backListener);

    public abstract void setConfirmListener(@Nullable OnClickListener confirmListener);
}
