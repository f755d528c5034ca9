/*
 * Declares the view fields and factory methods for the ranking list layout, whose concrete binding
 * is created by the data binding library. The inflate overloads without a component fill in the
 * default component, then every inflation goes through DataBindingUtil with the ranking list
 * layout id and casts the result. bind wraps a view that has already been inflated.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;

public abstract class RankingListBinding extends ViewDataBinding {
    // views
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final RefreshLayout refreshLayout;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the views have
     * already been found by the subclass and are stored as given.
     */
    protected RankingListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RefreshLayout refreshLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @android.support.annotation.NonNull
    public static RankingListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to whatever component DataBindingUtil currently holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RankingListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return (RankingListBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_ranking_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RankingListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RankingListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing no parent returns an unattached root built without parent layout parameters.
        return (RankingListBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_ranking_list, null, false, bindingComponent);
    }

    public static RankingListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RankingListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to create for the view; the cast assumes
        // the view was inflated from the ranking list layout.
        return (RankingListBinding)bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_fragment_ranking_list);
    }

}
