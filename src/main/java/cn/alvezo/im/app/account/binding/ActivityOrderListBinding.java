/*
 * Declares the binding for the account order list layout. It exposes the list's RecyclerView and
 * RefreshLayout as final fields and holds one bindable back click listener. The static inflate and
 * bind overloads resolve account_activity_order_list, using DataBindingUtil.getDefaultComponent()
 * when no component is passed.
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

public abstract class ActivityOrderListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Bindable
    protected View.OnClickListener backClickListener;

    /**
     * The two views arrive resolved from the subclass's bindings array, from slots 3 and 2; the
     * subclass passes 0 as localFieldCount since it observes nothing.
     */
    protected ActivityOrderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;

    }


    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    /**
     * Returns the last value given to the setter, or null if none. The view's listener changes
     * only on the next binding pass.
     */
    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root view gets no parent layout parameters.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_order_list, null, false, bindingComponent);
    }

    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the binding for a view already inflated from account_activity_order_list, without
     * inflating again.
     */
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderListBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_order_list);
    }
}
