/*
 * Gives typed access to the account_activity_agreement layout. Callers get an instance from the
 * static inflate or bind overloads, which all pass the same layout id to the data binding library
 * and cast the result to this type. The caller then supplies three click listeners and the checked
 * flag through setters that the concrete binding implements. The getters read back the protected
 * fields those setters fill, and the WebView passed to the constructor is the only child view kept
 * as a field.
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
import android.webkit.WebView;

import cn.alvezo.im.app.account.AccountResources;

/**
 * Abstract binding for the account_activity_agreement layout. It keeps three click listeners
 * (back, user agreement, privacy policy) and a checked flag as bindable variables. The setters
 * are abstract, so the concrete binding marks them dirty and requests a rebind.
 */
public abstract class AgreementBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener backClickListener;
    @NonNull
    public final WebView webView;
    @Bindable
    protected View.OnClickListener userAgreementClickListener;
    @Bindable
    protected View.OnClickListener privacyPolicyClickListener;
    /**
     * Holds Java's default false until a setter assigns it. isChecked reads it and never
     * recomputes it.
     */
    @Bindable
    protected boolean checked;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. webView is the one child view the subclass passes in.
     */
    protected AgreementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.webView = webView;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setPrivacyPolicyClickListener(@Nullable
                                                       View.OnClickListener privacyPolicyClickListener);

    @Nullable
    public View.OnClickListener getUserAgreementClickListener() {
        return userAgreementClickListener;
    }

    public abstract void setBackClickListener(@Nullable
                                              View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getPrivacyPolicyClickListener() {
        return privacyPolicyClickListener;
    }

    public abstract void setUserAgreementClickListener(@Nullable
                                                       View.OnClickListener userAgreementClickListener);

    public boolean isChecked() {
        return checked;
    }

    public abstract void setChecked(boolean checked);

    /**
     * Uses DataBindingUtil's process-wide default component, which is null unless one was
     * installed with setDefaultComponent.
     */
    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable
                                                   DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate is generic, so this cast only restates the type. A layout whose
        // generated binding is not an AgreementBinding fails here with ClassCastException.
        return (AgreementBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_agreement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout_
        // attributes are not resolved against any parent.
        return (AgreementBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_agreement, null, false, bindingComponent);
    }

    public static AgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated, through ViewDataBinding's protected static bind. It
     * passes the same layout id as inflate, so a view from another layout breaks the cast.
     */
    public static AgreementBinding bind(@NonNull View view, @Nullable
            DataBindingComponent bindingComponent) {
        return (AgreementBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_agreement);
    }
}
