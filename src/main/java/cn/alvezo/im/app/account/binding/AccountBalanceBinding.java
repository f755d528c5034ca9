/*
 * Data-binding base for the account balance layout. It holds bindable back and exchange click
 * listeners and the user's gold info, and exposes the layout's refresh view. The setters are
 * abstract, so the concrete binding decides how a new value reaches the views. The static inflate
 * and bind overloads all resolve the same AccountResources layout id. Overloads without a
 * component fall back to DataBindingUtil's default component.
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

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

public abstract class AccountBalanceBinding extends ViewDataBinding {
    /**
     * Protected so the concrete setters can assign them. The getters just return these fields, so
     * each reads null until its setter is called.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener exchangeClickListener;
    @Bindable
    protected UserGoldInfoBean goldInfo;
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * localFieldCount is passed on to ViewDataBinding, which uses it to track observable values
     * referenced by the layout.
     */
    protected AccountBalanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        // Final and assigned once, so the view reference cannot change after construction.
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @Nullable
    public View.OnClickListener getExchangeClickListener() {
        return exchangeClickListener;
    }

    @Nullable
    public UserGoldInfoBean getGoldInfo() {
        return goldInfo;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setGoldInfo(@Nullable UserGoldInfoBean goldInfo);

    public abstract void setExchangeClickListener(@Nullable View.OnClickListener exchangeClickListener);

    /**
     * Uses the default component. Since the component parameter is nullable, a null default is
     * accepted.
     */
    @NonNull
    public static AccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The explicit type argument lets DataBindingUtil return this type without a cast at the
        // call site.
        return DataBindingUtil.<AccountBalanceBinding>inflate(inflater, AccountResources.LayoutRes.account_activity_account_balance, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root view
     * itself.
     */
    @NonNull
    public static AccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AccountBalanceBinding>inflate(inflater, AccountResources.LayoutRes.account_activity_account_balance, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static AccountBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // ViewDataBinding's static bind returns the base type, so the result is cast. The view
        // must be the root of the account balance layout.
        return (AccountBalanceBinding) bind(component, view, AccountResources.LayoutRes.account_activity_account_balance);
    }
}
