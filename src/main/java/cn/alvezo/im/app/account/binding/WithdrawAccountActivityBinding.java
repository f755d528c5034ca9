/*
 * Declares the typed binding for the withdraw-account layout: two public EditText views taken from
 * that layout, two click-listener variables and an enabled flag. The static factories pass the
 * layout resource to the data-binding library and cast the result to this type. bind attaches to a
 * view that was already inflated from this layout. The setters are abstract and left to a
 * subclass, and the getters only read the protected fields.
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

import cn.alvezo.im.app.account.AccountResources.LayoutRes;

public abstract class WithdrawAccountActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAlipayNumber;
    @NonNull
    public final EditText etRealName;

    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener confirmClickListener;
    /**
     * A primitive, so isEnabled returns false until a setter assigns it, whereas the listeners
     * start as null.
     */
    @Bindable
    protected boolean enabled;

    protected WithdrawAccountActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText etAlipayNumber, EditText etRealName) {
        super(bindingComponent, root, localFieldCount);
        this.etAlipayNumber = etAlipayNumber;
        this.etRealName = etRealName;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

    @Nullable
    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public abstract void setEnabled(boolean enabled);

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public static WithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawAccountActivityBinding) DataBindingUtil.inflate(inflater, LayoutRes.account_activity_withdraw_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the root detached; the caller must add the binding's root view to a hierarchy
        // itself.
        return (WithdrawAccountActivityBinding) DataBindingUtil.inflate(inflater, LayoutRes.account_activity_withdraw_account, null, false, bindingComponent);
    }

    public static WithdrawAccountActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawAccountActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result of ViewDataBinding's bind, which expects the view to come from the
        // withdraw-account layout.
        return (WithdrawAccountActivityBinding) bind(bindingComponent, view, LayoutRes.account_activity_withdraw_account);
    }
}
