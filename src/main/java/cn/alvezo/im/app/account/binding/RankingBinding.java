/*
 * Holds the state for the account ranking screen: five click listeners, a tab index and a mode,
 * plus the view pager, which is the one child view exposed to callers. Values enter only through
 * the abstract setters. In RankingBindingImpl each setter stores its field, sets a dirty bit and
 * requests a rebind, and executeBindings later copies the stored values onto the views. The
 * getters only return the stored fields, so before that rebind runs they report what was last set,
 * not what a view shows. All the static inflate and bind overloads target the same ranking layout
 * resource.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;

public abstract class RankingBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener receiveRankClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener sendRankClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener firstTabClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener secondTabClickListener;

    /**
     * RankingBindingImpl treats 0 and 1 as the two tabs. Value 0 hides the first label and shows
     * the second label with its icon, and 1 does the same for the third and fourth labels. Any
     * other value, for example 2, shows only the first and third labels.
     */
    @android.databinding.Bindable
    protected int tabIndex;

    /**
     * Picks which tab header is marked selected: 0 selects the first tab, 1 selects the second,
     * and any other value selects neither.
     */
    @android.databinding.Bindable
    protected int mode;

    /**
     * Assigned once by the constructor and never changed. RankingBindingImpl takes it from binding
     * slot 12, which is found by its view id rather than through a binding expression.
     */
    @android.support.annotation.NonNull
    public final ViewPager viewPager;
    protected RankingBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ViewPager viewPager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.viewPager = viewPager;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getReceiveRankClickListener() {
        return receiveRankClickListener;
    }

    public abstract void setReceiveRankClickListener(@android.support.annotation.Nullable View.OnClickListener receiveRankClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getSendRankClickListener() {
        return sendRankClickListener;
    }

    public abstract void setSendRankClickListener(@android.support.annotation.Nullable View.OnClickListener sendRankClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getFirstTabClickListener() {
        return firstTabClickListener;
    }

    public abstract void setFirstTabClickListener(@android.support.annotation.Nullable View.OnClickListener firstTabClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getSecondTabClickListener() {
        return secondTabClickListener;
    }

    public abstract void setSecondTabClickListener(@android.support.annotation.Nullable View.OnClickListener secondTabClickListener);

    public int getTabIndex() {
        return tabIndex;
    }

    public abstract void setTabIndex(int tabIndex);

    public int getMode() {
        return mode;
    }

    public abstract void setMode(int mode);

    @android.support.annotation.NonNull
    public static RankingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater_, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RankingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RankingBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_ranking, root, attachToRoot, bindingComponent);
    }

    /**
     * Without a parent, the inflated root is returned detached, with attachToRoot false, and the
     * caller must add it to a container.
     */
    @android.support.annotation.NonNull
    public static RankingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_) {
        return inflate(inflater_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RankingBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RankingBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_ranking, null, false, bindingComponent);
    }

    public static RankingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for a view inflated from the ranking layout. The cast assumes the view
     * came from that layout.
     */
    public static RankingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RankingBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_ranking);
    }
}
