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
     * Public and final: callers read input straight from these fields, and the constructor assigns
     * them once.
     */
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etAmount;


    /**
     * Written through the abstract setters. Each getter returns the last value set, null by
     * default.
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
    protected View.OnClickListener fifthClickListener;
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    @Bindable
    protected String thirdText;
    /**
     * Primitive, so this stays 0, which is View.VISIBLE, until setVisibility is called.
     */
    @Bindable
    protected int visibility;
    @Bindable
    protected boolean enabled;


    /**
     * Parameter order is amount, then code, the opposite of the field declarations.
     * Swapping them at a call site wires each field to the wrong EditText.
     */
    protected ActivityWithdrawBinding(DataBindingComponent component, View root, int localFieldCount, EditText etAmount, EditText etCode) {
        // localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(component, root, localFieldCount);
        this.etAmount = etAmount;
        this.etCode = etCode;
    }

    @Nullable
    public View.OnClickListener getFirstClickListener() {
        return firstClickListener;
    }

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
    public View.OnClickListener getFifthClickListener() {
        return fifthClickListener;
    }

    public abstract void setFifthClickListener(@Nullable View.OnClickListener FifthClickListener);

    @Nullable
    public String getFirstText() {
        return firstText;
    }

    public abstract void setFirstText(@Nullable String FirstText);

    @Nullable
    public String getSecondText() {
        return secondText;
    }

    public abstract void setSecondText(@Nullable String SecondText);

    @Nullable
    public String getThirdText() {
        return thirdText;
    }

    public abstract void setThirdText(@Nullable String ThirdText);

    public int getVisibility() {
        return visibility;
    }

    public abstract void setVisibility(int visibility);

    public boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enabled);

    /**
     * Overloads that take no component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches; the caller adds the root view itself.
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_withdraw, null, false, bindingComponent);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root inflated from account_activity_withdraw.
     */
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_withdraw);
    }

}
