/*
 * Declares the typed handle for the update-mobile layout. It holds the values that layout binds
 * (four click listeners, a country code string and a countdown) plus the two editable fields, and
 * offers static factories that inflate or attach that layout. Getters return whatever a setter
 * last stored. The abstract setters are where a concrete binding, such as UpdateMobileBindingImpl,
 * records the change and asks for a redraw.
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

public abstract class UpdateMobileBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mBackClick;
    @Bindable
    protected View.OnClickListener mCountryCodeClick;
    @Bindable
    protected View.OnClickListener mSubmitClick;
    @Bindable
    protected View.OnClickListener mGetCodeClick;
    @Bindable
    protected String mCountryCode;
    /**
     * A plain int, so it reads 0 until set. UpdateMobileBindingImpl treats 0 as the state in which
     * the get-code button is enabled.
     */
    @Bindable
    protected int mCountdown;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etMobile;

    /**
     * variableCount goes to ViewDataBinding unchanged. The two EditText references come from the
     * subclass's mapped view array and stay fixed for the binding's life.
     */
    protected UpdateMobileBinding(DataBindingComponent component, View root, int variableCount, EditText etCode, EditText etMobile) {
        super(component, root, variableCount);
        this.etCode = etCode;
        this.etMobile = etMobile;
    }

    @Nullable
    public View.OnClickListener getBackClick() {
        return this.mBackClick;
    }

    @Nullable
    public View.OnClickListener getCountryCodeClick() {
        return this.mCountryCodeClick;
    }

    @Nullable
    public View.OnClickListener getSubmitClick() {
        return this.mSubmitClick;
    }

    @Nullable
    public View.OnClickListener getGetCodeClick() {
        return this.mGetCodeClick;
    }

    @Nullable
    public String getCountryCode() {
        return this.mCountryCode;
    }

    public int getCountdown() {
        return this.mCountdown;
    }

    @NonNull
    public static UpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component. With attachToRoot false, root only provides
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UpdateMobileBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_update_mobile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated view is never attached and gets no
        // parent layout params.
        return (UpdateMobileBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_update_mobile, null, false, bindingComponent);
    }

    public static UpdateMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's protected bind with the same layout id, so the view must be the
        // root of that layout.
        return (UpdateMobileBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_update_mobile);
    }

    public abstract void setBackClick(@Nullable View.OnClickListener onClickBack);

    public abstract void setCountryCode(@Nullable String countryCode);

    public abstract void setCountryCodeClick(@Nullable View.OnClickListener onClickCountryCode);

    public abstract void setSubmitClick(@Nullable View.OnClickListener onClickSubmit);

    /**
     * In UpdateMobileBindingImpl, 0 enables the get-code button with its normal label. Any other
     * value disables it and is formatted into the retry text.
     */
    public abstract void setCountdown(int countdown);

    public abstract void setGetCodeClick(@Nullable View.OnClickListener onClickGetCode);
}
