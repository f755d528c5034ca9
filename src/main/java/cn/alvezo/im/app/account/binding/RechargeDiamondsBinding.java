package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

/**
 * Typed binding for account_activity_recharge_diamonds. Values reach the views only through the
 * abstract setters a subclass implements. Writing the protected fields directly bypasses those
 * setters.
 */
public abstract class RechargeDiamondsBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener rechargeClickListener;

    /**
     * loading and refreshing are false until their setters run.
     */
    @android.databinding.Bindable
    protected boolean loading;

    @android.databinding.Bindable
    protected View.OnClickListener payClickListener;

    @android.databinding.Bindable
    protected boolean refreshing;

    @android.databinding.Bindable
    protected View.OnClickListener retryClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener loadMoreClickListener;

    /**
     * Held as text rather than a number. The setter accepts null.
     */
    @android.databinding.Bindable
    protected String diamondCount;

    /**
     * recyclerView and refreshLayout are set once in the constructor and never reassigned.
     */
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final RefreshLayout refreshLayout;
    /**
     * The subclass resolves both views from the inflated layout and passes them in here.
     */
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
    public View.OnClickListener getRechargeClickListener() {
        return rechargeClickListener;
    }

    public abstract void setRechargeClickListener(@android.support.annotation.Nullable View.OnClickListener rechargeClickListener);

    public boolean isLoading() {
        return loading;
    }

    public abstract void setLoading(boolean loading);

    @android.support.annotation.Nullable
    public View.OnClickListener getPayClickListener() {
        return payClickListener;
    }

    public abstract void setPayClickListener(@android.support.annotation.Nullable View.OnClickListener payClickListener);

    public boolean isRefreshing() {
        return refreshing;
    }

    public abstract void setRefreshing(boolean refreshing);

    @android.support.annotation.Nullable
    public View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public abstract void setRetryClickListener(@android.support.annotation.Nullable View.OnClickListener retryClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getLoadMoreClickListener() {
        return loadMoreClickListener;
    }

    public abstract void setLoadMoreClickListener(@android.support.annotation.Nullable View.OnClickListener loadMoreClickListener);

    @android.support.annotation.Nullable
    public String getDiamondCount() {
        return diamondCount;
    }

    public abstract void setDiamondCount(@android.support.annotation.Nullable String diamondCount);

    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater_, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RechargeDiamondsBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_recharge_diamonds, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so layout params on the layout's root view are unused until it is
     * added to one.
     */
    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_) {
        return inflate(inflater_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RechargeDiamondsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RechargeDiamondsBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_recharge_diamonds, null, false, bindingComponent);
    }

    public static RechargeDiamondsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeDiamondsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeDiamondsBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_recharge_diamonds);
    }
}
