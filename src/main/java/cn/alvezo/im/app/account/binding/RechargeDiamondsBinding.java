/*
 * Holds the state for the account diamond recharge screen: five click listeners, two payment
 * selection flags, a diamond count string, and the recycler view and refresh layout handed in at
 * construction. The getters return the protected fields as last stored. Every setter is abstract,
 * so how a value reaches the views is left to the subclass. All the static inflate and bind
 * overloads resolve to the recharge-diamonds layout resource through DataBindingUtil.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

public abstract class RechargeDiamondsBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener wechatClickListener;

    /**
     * wechatSelected and alipaySelected are false until their setters run.
     */
    @android.databinding.Bindable
    protected boolean wechatSelected;

    @android.databinding.Bindable
    protected View.OnClickListener alipayClickListener;

    /**
     * The two selection flags are independent fields with separate setters; nothing in this class
     * stops them from both being true or both being false.
     */
    @android.databinding.Bindable
    protected boolean alipaySelected;

    @android.databinding.Bindable
    protected View.OnClickListener rechargeClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener exchangeClickListener;

    /**
     * Held as a string rather than a number, so the caller formats it. The nullable setter allows
     * null.
     */
    @android.databinding.Bindable
    protected String diamondCount;

    /**
     * recyclerView and refreshLayout are final, set once by the constructor from the views the
     * subclass passes in. They are the only views exposed to callers.
     */
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final RefreshLayout refreshLayout;
    protected RechargeDiamondsBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView, RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getWechatClickListener() {
        return wechatClickListener;
    }

    public abstract void setWechatClickListener(@android.support.annotation.Nullable View.OnClickListener wechatClickListener);

    public boolean isWechatSelected() {
        return wechatSelected;
    }

    public abstract void setWechatSelected(boolean wechatSelected);

    @android.support.annotation.Nullable
    public View.OnClickListener getAlipayClickListener() {
        return alipayClickListener;
    }

    public abstract void setAlipayClickListener(@android.support.annotation.Nullable View.OnClickListener alipayClickListener);

    public boolean isAlipaySelected() {
        return alipaySelected;
    }

    public abstract void setAlipaySelected(boolean alipaySelected);

    @android.support.annotation.Nullable
    public View.OnClickListener getRechargeClickListener() {
        return rechargeClickListener;
    }

    public abstract void setRechargeClickListener(@android.support.annotation.Nullable View.OnClickListener rechargeClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getExchangeClickListener() {
        return exchangeClickListener;
    }

    public abstract void setExchangeClickListener(@android.support.annotation.Nullable View.OnClickListener exchangeClickListener);

    /**
     * Returns null until setDiamondCount stores a value, since a String field starts as null.
     */
    @android.support.annotation.Nullable
    public String getDiamondCount() {
        return diamondCount;
    }

    public abstract void setDiamondCount(@android.support.annotation.Nullable String diamondCount);

    /**
     * Inflates under the given parent with the default binding component. With attachToRoot false,
     * the caller adds the returned root itself.
     */
    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater_, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RechargeDiamondsBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_recharge_diamonds, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached.
     */
    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_) {
        return inflate(inflater_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RechargeDiamondsBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_recharge_diamonds, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from the recharge-diamonds layout. The cast in the
     * two-argument form assumes the view came from that layout.
     */
    public static RechargeDiamondsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeDiamondsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeDiamondsBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_recharge_diamonds);
    }
}
