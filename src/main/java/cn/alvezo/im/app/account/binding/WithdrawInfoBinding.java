/*
 * Declares the withdraw-info screen's binding. It has public handles to the code input and the
 * submit button, and thirteen bindable values: seven click listeners, three strings, a countdown
 * and two flags. It also has getters, and factories that inflate account_activity_withdraw_info or
 * bind an existing view. The abstract setters are implemented by a subclass that records one dirty
 * bit per value and copies values to the views on the next binding pass. Callers therefore set
 * values and let the rebind apply them, rather than editing those views directly.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.alvezo.im.app.account.R;

public abstract class WithdrawInfoBinding extends ViewDataBinding {

    /**
     * Public and final, so callers can read or edit the entered code directly.
     */
    @android.support.annotation.NonNull
    public final EditText etCode;
    /**
     * Its enabled state and listener come from submitEnabled and onSubmitClick, so direct changes
     * to either are overwritten by the next pass that touches those bits.
     */
    @android.support.annotation.NonNull
    public final TextView tvSubmit;
    /**
     * Each listener below is null until its setter runs. The subclass then attaches it to a view
     * in its rebind pass, for example onBackClick to the back icon.
     */
    @android.databinding.Bindable
    protected View.OnClickListener onBackClick;
    @android.databinding.Bindable
    protected View.OnClickListener onHelpClick;
    @android.databinding.Bindable
    protected View.OnClickListener onAccountClick;
    @android.databinding.Bindable
    protected View.OnClickListener onAuthClick;
    @android.databinding.Bindable
    protected View.OnClickListener onMobileClick;
    @android.databinding.Bindable
    protected View.OnClickListener onGetCodeClick;
    @android.databinding.Bindable
    protected View.OnClickListener onSubmitClick;
    /**
     * Shown as the text of the account row's text view.
     */
    @android.databinding.Bindable
    protected String alipayNumber;
    @android.databinding.Bindable
    protected String realName;
    /**
     * Shown as the text of the mobile text view.
     */
    @android.databinding.Bindable
    protected String mobile;
    /**
     * A value of 0 enables the get-code view with its normal label. Any other value, for example
     * 45, disables it and shows the retry string formatted with 45.
     */
    @android.databinding.Bindable
    protected int countdown;
    /**
     * true sets both the divider and the code row to View.GONE, and false sets them to
     * View.VISIBLE.
     */
    @android.databinding.Bindable
    protected boolean codeHidden;
    /**
     * Copied to the submit button's enabled state.
     */
    @android.databinding.Bindable
    protected boolean submitEnabled;

    /**
     * @param localFieldCount  Used internally to know how many Observable local fields there
     *                         are on this binding.
     */
    protected WithdrawInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText etCode, TextView tvSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = etCode;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Each getter returns the field of its name.
     */
    @android.support.annotation.Nullable
    public View.OnClickListener getOnBackClick() {
        return onBackClick;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnHelpClick() {
        return onHelpClick;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnAccountClick() {
        return onAccountClick;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnAuthClick() {
        return onAuthClick;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnMobileClick() {
        return onMobileClick;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnGetCodeClick() {
        return onGetCodeClick;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getOnSubmitClick() {
        return onSubmitClick;
    }

    @android.support.annotation.Nullable
    public String getAlipayNumber() {
        return alipayNumber;
    }

    @android.support.annotation.Nullable
    public String getRealName() {
        return realName;
    }

    @android.support.annotation.Nullable
    public String getMobile() {
        return mobile;
    }

    /**
     * Returns 0 until setCountdown is called.
     */
    public int getCountdown() {
        return countdown;
    }

    /**
     * false until setCodeHidden is called, so the code row starts visible.
     */
    public boolean isCodeHidden() {
        return codeHidden;
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    //------------------------ Platform Inflate ------------------------

    /**
     * Inflates the view hierarchy represented by this Binding Class, and sets up the
     * data binding for it.
     *
     * @param inflater        用于加载布局的 LayoutInflater
     * @param group           父布局, 可为 null
     * @param attachToParent  是否立即依附于父布局
     */
    @android.support.annotation.NonNull
    public static WithdrawInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater
            , @android.support.annotation.Nullable ViewGroup group, boolean attachToParent) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, group, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WithdrawInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater
            , @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot
            , @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WithdrawInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_activity_withdraw_info
                , root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static WithdrawInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WithdrawInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater
            , @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false give a detached root that the caller must attach.
        return (WithdrawInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_activity_withdraw_info, null, false
                , bindingComponent);
    }

    public static WithdrawInfoBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding for a view already inflated from this layout.
        return (WithdrawInfoBinding) bind(bindingComponent, view, R.layout.account_activity_withdraw_info);
    }

    //------------------------ variables setter------------------------

    public abstract void setOnBackClick(@android.support.annotation.Nullable View.OnClickListener onBackClick);

    /**
     * Like most setters in the subclass, this one stores the value, sets its own dirty bit (0x8
     * here), notifies its property id and requests a rebind.
     */
    public abstract void setAlipayNumber(@android.support.annotation.Nullable String alipayNumber);

    public abstract void setCodeHidden(boolean codeHidden);

    public abstract void setOnHelpClick(@android.support.annotation.Nullable View.OnClickListener onHelpClick);

    public abstract void setRealName(@android.support.annotation.Nullable String realName);

    public abstract void setSubmitEnabled(boolean submitEnabled);

    public abstract void setOnAccountClick(@android.support.annotation.Nullable View.OnClickListener onAccountClick);

    public abstract void setMobile(@android.support.annotation.Nullable String mobile);

    /**
     * Calling it with 60, 59 and so on down to 0 updates the get-code text on each pass and
     * re-enables the view at 0.
     */
    public abstract void setCountdown(int countdown);

    public abstract void setOnAuthClick(@android.support.annotation.Nullable View.OnClickListener onAuthClick);

    public abstract void setOnMobileClick(@android.support.annotation.Nullable View.OnClickListener onMobileClick);

    public abstract void setOnGetCodeClick(@android.support.annotation.Nullable View.OnClickListener onGetCodeClick);

    public abstract void setOnSubmitClick(@android.support.annotation.Nullable View.OnClickListener onSubmitClick);
}
