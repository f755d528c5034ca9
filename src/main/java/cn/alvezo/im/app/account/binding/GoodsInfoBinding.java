/*
 * Data-binding base for the goods info layout. It holds bindable back and exchange click listeners
 * and a GoodsInfoBean, and exposes three views from the layout: a refresh layout, a ViewPager and
 * a WebView. Setters are abstract and left to the concrete binding. The static inflate and bind
 * overloads differ only in parent, attachment and component, and all of them resolve one
 * AccountResources layout id.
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
import android.webkit.WebView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.GoodsInfoBean;

public abstract class GoodsInfoBinding extends ViewDataBinding {
    /**
     * Protected so the concrete setters can assign them. Each getter reads null until the matching
     * setter has run.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener exchangeClickListener;
    @Bindable
    protected GoodsInfoBean goodsInfo;
    /**
     * These three view references are final and fixed at construction.
     */
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final WebView webView;

    /**
     * The view arguments come in the order refreshLayout, viewPager, webView, so callers must pass
     * them in that order.
     */
    protected GoodsInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               RefreshLayout refreshLayout, ViewPager viewPager, WebView webView) {
        // localFieldCount is handed to ViewDataBinding, which tracks observable values the layout
        // binds.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
        this.webView = webView;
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
    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setGoodsInfo(@Nullable GoodsInfoBean goodsInfo);

    public abstract void setExchangeClickListener(@Nullable View.OnClickListener exchangeClickListener);

    /**
     * Uses DataBindingUtil's default component, which the nullable parameter lets be null.
     */
    @NonNull
    public static GoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The explicit type argument gives a GoodsInfoBinding result with no cast at the caller.
        return DataBindingUtil.<GoodsInfoBinding>inflate(inflater, AccountResources.LayoutRes.account_activity_goods_info, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so the caller attaches the returned root.
     */
    @NonNull
    public static GoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<GoodsInfoBinding>inflate(inflater, AccountResources.LayoutRes.account_activity_goods_info, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating and uses the default component.
     */
    public static GoodsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Cast because the base bind returns ViewDataBinding. The view must be the root of the
        // goods info layout.
        return (GoodsInfoBinding) bind(component, view, AccountResources.LayoutRes.account_activity_goods_info);
    }
}
