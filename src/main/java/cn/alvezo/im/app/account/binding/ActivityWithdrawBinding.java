/*
 * Declares the binding for the account_activity_withdraw layout around two EditText fields and ten
 * bindable variables: five click listeners, three strings, a countdown and an enabled flag.
 * Getters return the protected fields, while every setter is abstract, so values change and reach
 * views only through a concrete subclass. The static inflate overloads create the views and
 * binding from the layout resource, and the bind overloads wrap a view tree that is already
 * inflated. Overloads without a DataBindingComponent use DataBindingUtil's default component.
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

import cn.alvezo.im.app.account.AccountResources;

/**
 * Abstract base for the account_activity_withdraw binding. It exposes the code and amount
 * EditTexts and declares the bindable variables that a concrete subclass binds to views.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {

    /**
     * Public final references set once in the constructor, so callers read typed input from them
     * directly; no bindable variable here holds their text.
     */
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etAmount;


    /**
     * Protected so a subclass setter can store into it; null until set, as are the other listeners
     * and the three strings.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener helpClickListener;
    @Bindable
    protected View.OnClickListener getCodeClickListener;
    @Bindable
    protected View.OnClickListener withdrawAllClickListener;
    @Bindable
    protected View.OnClickListener submitClickListener;
    @Bindable
    protected String alipayAccount;
    @Bindable
    protected String realName;
    @Bindable
    protected String mobile;
    /**
     * The get-code countdown's seconds left. Primitive, so this stays 0 until setCountdown is called.
     */
    @Bindable
    protected int countdown;
    /**
     * Primitive, so it reads false until setEnabled is called.
     */
    @Bindable
    protected boolean enabled;


    /**
     * Parameter order is amount, then code, the opposite of the field declarations.
     * Swapping them at a call site wires each field to the wrong EditText.
     */
    protected ActivityWithdrawBinding(DataBindingComponent component, View root, int localFieldCount, EditText etAmount, EditText etCode) {
        super(component, root, localFieldCount);
        this.etAmount = etAmount;
        this.etCode = etCode;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    /**
     * Abstract like every setter here; each getter returns only what a subclass implementation has
     * stored.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener BackClickListener);

    @Nullable
    public View.OnClickListener getHelpClickListener() {
        return helpClickListener;
    }

    public abstract void setHelpClickListener(@Nullable View.OnClickListener HelpClickListener);

    @Nullable
    public View.OnClickListener getGetCodeClickListener() {
        return getCodeClickListener;
    }

    public abstract void setGetCodeClickListener(@Nullable View.OnClickListener GetCodeClickListener);

    @Nullable
    public View.OnClickListener getWithdrawAllClickListener() {
        return withdrawAllClickListener;
    }

    public abstract void setWithdrawAllClickListener(@Nullable View.OnClickListener WithdrawAllClickListener);

    @Nullable
    public View.OnClickListener getSubmitClickListener() {
        return submitClickListener;
    }

    public abstract void setSubmitClickListener(@Nullable View.OnClickListener SubmitClickListener);

    @Nullable
    public String getAlipayAccount() {
        return alipayAccount;
    }

    public abstract void setAlipayAccount(@Nullable String AlipayAccount);

    @Nullable
    public String getRealName() {
        return realName;
    }

    public abstract void setRealName(@Nullable String RealName);

    @Nullable
    public String getMobile() {
        return mobile;
    }

    public abstract void setMobile(@Nullable String Mobile);

    public int getCountdown() {
        return countdown;
    }

    public abstract void setCountdown(int countdown);

    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enabled);

    /**
     * Passes the default binding component, then inflates account_activity_withdraw under root,
     * attaching only when attachToRoot is true.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw, null, false, bindingComponent);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for an existing account_activity_withdraw view tree through the library
     * and casts the result to this type.
     */
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_withdraw);
    }

}
