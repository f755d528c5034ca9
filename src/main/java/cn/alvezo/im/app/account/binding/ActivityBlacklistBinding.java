/*
 * Declares the typed binding for the blacklist layout. It exposes the layout's recycler view and
 * refresh layout as final fields and holds one bindable click handler whose setter is left to the
 * subclass. The inflate overloads all end in DataBindingUtil.inflate with the blacklist layout
 * resource. The bind overloads hand an existing view to ViewDataBinding.bind with that same
 * resource. Either way, the result is cast to this type, and overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

/**
 * 黑名单
 */
public abstract class ActivityBlacklistBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view the subclass maps; the annotation tells callers it
     * is not null.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * Read by getClickHandler; only the subclass setter writes it and schedules the view update.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    protected ActivityBlacklistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public
    @Nullable
    View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * The implementation below stores the handler, marks it dirty and requests a rebind so the
     * listener reaches the icon view.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBlacklistBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_blacklist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityBlacklistBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_blacklist, null, false, bindingComponent);
    }

    public static ActivityBlacklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBlacklistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBlacklistBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_blacklist);
    }
}
