/*
 * Provides the withdraw-help screen's data binding: a WebView handle and one bindable click
 * listener, plus static factories that inflate account_activity_withdraw_help or bind an already
 * inflated view through DataBindingUtil. A subclass implements the listener setter and applies the
 * listener in its rebind pass, so callers inflate or bind first and then set the listener.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import cn.alvezo.im.app.account.R;

/**
 * 提现帮助界面
 */
public abstract class WithdrawHelpBinding extends ViewDataBinding {
    /**
     * The WebView found in the inflated layout. The subclass constructor hands it in and it is
     * final, so callers can load content into it directly.
     */
    @android.support.annotation.NonNull
    public final WebView webView;

    /**
     * Only the subclass setter writes this field. Its rebind pass copies the value onto the icon
     * view.
     */
    @android.databinding.Bindable
    protected View.OnClickListener onClickListener;

    /**
     * @param localFieldCount  Used internally to know how many Observable local fields there
     *                         are on this binding.
     */
    protected WithdrawHelpBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * Returns the last listener given to the setter, or null before any call.
     */
    @android.support.annotation.Nullable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the icon gets the
     * listener on the next binding pass.
     */
    public abstract void setOnClickListener(@android.support.annotation.Nullable View.OnClickListener onClickListener);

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
    public static WithdrawHelpBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater
            , @android.support.annotation.Nullable ViewGroup group, boolean attachToParent) {
        // Supplies the process-wide default DataBindingComponent for callers without custom
        // adapters.
        return inflate(inflater, group, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WithdrawHelpBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater
            , @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot
            , @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding registered for it. The cast
        // expects that binding to be a subclass of this type.
        return (WithdrawHelpBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_activity_withdraw_help
                , root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static WithdrawHelpBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WithdrawHelpBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater
            , @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false leave the root detached, so the caller must add it to a view
        // hierarchy itself.
        return (WithdrawHelpBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_activity_withdraw_help, null, false
                , bindingComponent);
    }

    public static WithdrawHelpBinding bind(@android.support.annotation.NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawHelpBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding for the given view through this layout's id.
        return (WithdrawHelpBinding) bind(bindingComponent, view, R.layout.account_activity_withdraw_help);
    }
}
