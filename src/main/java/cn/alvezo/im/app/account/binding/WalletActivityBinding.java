/*
 * Declares the typed binding for the wallet layout: the ViewPager found in that layout, four
 * click-listener variables and a page index. Static factories inflate or attach the layout through
 * the data-binding library and cast the result to this type, so the layout must produce a binding
 * of this class. The setters are abstract. WalletActivityBindingImpl stores each value, marks it
 * dirty and schedules a rebind, while the getters here only read the protected fields.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources.LayoutRes;

public abstract class WalletActivityBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener rechargeTabClickListener;
    @Bindable
    protected View.OnClickListener goldTabClickListener;
    @Bindable
    protected View.OnClickListener redPacketClickListener;
    /**
     * Selected tab position; WalletActivityBindingImpl treats 0 and 1 as the two tabs and any
     * other value as neither selected.
     */
    @Bindable
    protected int pageIndex;

    protected WalletActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setRechargeTabClickListener(@Nullable View.OnClickListener rechargeTabClickListener);

    @Nullable
    public View.OnClickListener getRechargeTabClickListener() {
        return rechargeTabClickListener;
    }

    public abstract void setGoldTabClickListener(@Nullable View.OnClickListener goldTabClickListener);

    @Nullable
    public View.OnClickListener getGoldTabClickListener() {
        return goldTabClickListener;
    }

    public abstract void setRedPacketClickListener(@Nullable View.OnClickListener redPacketClickListener);

    @Nullable
    public View.OnClickListener getRedPacketClickListener() {
        return redPacketClickListener;
    }

    public abstract void setPageIndex(int pageIndex);

    public int getPageIndex() {
        return pageIndex;
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WalletActivityBinding) DataBindingUtil.inflate(inflater, LayoutRes.account_activity_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the root view is created unattached and the
        // caller must add it to a hierarchy.
        return (WalletActivityBinding) DataBindingUtil.inflate(inflater, LayoutRes.account_activity_wallet, null, false, bindingComponent);
    }

    public static WalletActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's protected bind for a view already inflated from this layout
        // instead of inflating a new one.
        return (WalletActivityBinding) bind(bindingComponent, view, LayoutRes.account_activity_wallet);
    }
}
