/*
 * Declares the binding for the account_activity_withdraw_auth layout. It holds two WrapImageView
 * references and eight bindable variables with their getters, and it leaves every setter abstract,
 * so a concrete subclass decides how a new value reaches the views. The static inflate overloads
 * build the view tree and its binding from the layout resource in one step, while the bind
 * overloads attach a binding to a view tree that already exists. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default component.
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

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.widget.WrapImageView;

public abstract class ActivityWithdrawAuthBinding extends ViewDataBinding{

    /**
     * Exposed views fixed at construction; unlike the bindable variables they have no setter and
     * no change tracking.
     */
    @NonNull
    public final WrapImageView ivReverseBackground;
    @NonNull
    public final WrapImageView ivPositiveBackground;

    /**
     * Protected so the subclass setters can store into it; each getter returns the value last
     * stored, which may be null for the listeners and texts.
     */
    @Bindable
    protected View.OnClickListener firstClickListener;
    @Bindable
    protected View.OnClickListener secondClickListener;
    @Bindable
    protected View.OnClickListener thirdClickListener;
    @Bindable
    protected View.OnClickListener fourthClickListener;
    @Bindable
    protected String firstText;
    @Bindable
    protected String thirdText;
    /**
     * Primitive, so it reads false until setEnabled is called.
     */
    @Bindable
    protected boolean enabled;
    @Bindable
    protected String secondText;


    /**
     * Takes the positive view before the reverse one; a caller must pass them in that order or the
     * two public fields end up swapped.
     */
    protected ActivityWithdrawAuthBinding(DataBindingComponent component, View root,
                                          int localFieldCount, WrapImageView ivPositiveBackground, WrapImageView ivReverseBackground) {
        super(component, root, localFieldCount);
        this.ivPositiveBackground = ivPositiveBackground;
        this.ivReverseBackground = ivReverseBackground;
    }


    @Nullable
    public View.OnClickListener getFirstClickListener() {
        return firstClickListener;
    }

    /**
     * Setters are abstract: the subclass stores the value and schedules a rebind, so the getters
     * here only return what a setter stored.
     */
    public abstract void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener);

    @Nullable
    public View.OnClickListener getSecondClickListener() {
        return secondClickListener;
    }

    public abstract void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener);

    @Nullable
    public View.OnClickListener getThirdClickListener() {
        return thirdClickListener;
    }

    public abstract void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener);

    @Nullable
    public View.OnClickListener getFourthClickListener() {
        return fourthClickListener;
    }

    public abstract void setFourthClickListener(@Nullable View.OnClickListener FourthClickListener);

    @Nullable
    public String getFirstText() {
        return firstText;
    }

    public abstract void setFirstText(@Nullable String FirstText);

    @Nullable
    public String getThirdText() {
        return thirdText;
    }

    public abstract void setThirdText(@Nullable String ThirdText);

    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enabled);

    @Nullable
    public String getSecondText() {
        return secondText;
    }

    public abstract void setSecondText(@Nullable String SecondText);

    /**
     * Inflates account_activity_withdraw_auth under root with the default component, attaching
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityWithdrawAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw_auth, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ActivityWithdrawAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw_auth, null, false, bindingComponent);
    }

    public static ActivityWithdrawAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated account_activity_withdraw_auth view tree and casts the library's
     * result to this type.
     */
    public static ActivityWithdrawAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawAuthBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_withdraw_auth);
    }

}
