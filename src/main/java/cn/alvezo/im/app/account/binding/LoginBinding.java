/*
 * Abstract data-binding class for the login layout. It exposes the mobile and password inputs and
 * six bindable click listeners for login, register, password help, and WeChat, QQ and Sina login.
 * Each listener has an abstract setter for the subclass to implement and a getter that returns the
 * stored field. The inflate overloads inflate the login layout through DataBindingUtil, and the
 * bind overloads wrap an existing view from it. Overloads without a binding component use the
 * default one.
 */
package cn.alvezo.im.app.account.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LoginBinding extends android.databinding.ViewDataBinding {
    // variables
    @android.databinding.Bindable
    protected android.view.View.OnClickListener passwordHelpClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener registerClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener loginClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener wechatLoginClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener qqLoginClickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener sinaLoginClickListener;
    /**
     * The two inputs are the only public views. The views that take listeners are held privately
     * by the subclass.
     */
    @NonNull
    public final android.widget.EditText mobileInput;
    @NonNull
    public final android.widget.EditText passwordInput;


    /**
     * Stores the two inputs taken from the subclass's mapped bindings array. localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText mobileInput
        , android.widget.EditText passwordInput
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mobileInput = mobileInput;
        this.passwordInput = passwordInput;
    }
    /**
     * In LoginBindingImpl each setter stores its listener, ORs its own dirty bit, notifies the
     * property change and requests a rebind. A listener reaches its view only on the next binding
     * pass.
     */
    public abstract void setPasswordHelpClickListener(@Nullable android.view.View.OnClickListener passwordHelpClickListener);
    public abstract void setRegisterClickListener(@Nullable android.view.View.OnClickListener registerClickListener);
    public abstract void setLoginClickListener(@Nullable android.view.View.OnClickListener loginClickListener);
    public abstract void setWechatLoginClickListener(@Nullable android.view.View.OnClickListener wechatLoginClickListener);
    public abstract void setQqLoginClickListener(@Nullable android.view.View.OnClickListener qqLoginClickListener);
    public abstract void setSinaLoginClickListener(@Nullable android.view.View.OnClickListener sinaLoginClickListener);
    @Nullable
    public android.view.View.OnClickListener getPasswordHelpClickListener() {
        return passwordHelpClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getRegisterClickListener() {
        return registerClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getLoginClickListener() {
        return loginClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getWechatLoginClickListener() {
        return wechatLoginClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getQqLoginClickListener() {
        return qqLoginClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getSinaLoginClickListener() {
        return sinaLoginClickListener;
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginBinding)android.databinding.DataBindingUtil.<LoginBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginBinding)android.databinding.DataBindingUtil.<LoginBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_login, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the login layout, using the default component.
     */
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the binding lookup which binding class to create for this view.
        return (LoginBinding)bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_login);
    }
}
