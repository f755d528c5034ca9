/*
 * Data-binding base for the gift ranking screen layout. It holds bindable listeners for back and
 * for two tab clicks, plus a selected index, and exposes the layout's ViewPager. The setters are
 * abstract, so the concrete binding decides how changes reach the views. Every static inflate and
 * bind overload resolves the same AccountResources layout id. Overloads without a component use
 * DataBindingUtil's default one.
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

import cn.alvezo.im.app.account.AccountResources;

public abstract class GiftRankingBinding extends ViewDataBinding {
    /**
     * Protected so the concrete setters can store into them. The listener getters return null
     * until set.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener firstTabClickListener;
    @Bindable
    protected View.OnClickListener secondTabClickListener;
    /**
     * A primitive int, so it reads 0 until setSelectedIndex is called.
     */
    @Bindable
    protected int selectedIndex;
    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount goes to ViewDataBinding for tracking observable values the layout
     * references.
     */
    protected GiftRankingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @Nullable
    public View.OnClickListener getFirstTabClickListener() {
        return firstTabClickListener;
    }

    @Nullable
    public View.OnClickListener getSecondTabClickListener() {
        return secondTabClickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setFirstTabClickListener(@Nullable View.OnClickListener firstTabClickListener);

    public abstract void setSecondTabClickListener(@Nullable View.OnClickListener secondTabClickListener);

    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static GiftRankingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftRankingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument makes DataBindingUtil return GiftRankingBinding directly.
        return DataBindingUtil.<GiftRankingBinding>inflate(inflater, AccountResources.LayoutRes.account_activity_gift_ranking, root, attachToRoot, component);
    }

    /**
     * Passes no parent and does not attach, so the root must be added to a parent by the caller.
     */
    @NonNull
    public static GiftRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<GiftRankingBinding>inflate(inflater, AccountResources.LayoutRes.account_activity_gift_ranking, null, false, component);
    }

    /**
     * Wraps an already inflated view and uses the default component.
     */
    public static GiftRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind returns ViewDataBinding, hence the cast. The view must come from the gift
        // ranking layout.
        return (GiftRankingBinding) bind(component, view, AccountResources.LayoutRes.account_activity_gift_ranking);
    }
}
