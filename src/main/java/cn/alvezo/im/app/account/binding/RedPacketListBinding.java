/*
 * Abstract view binding for the red packet list layout: it exposes the layout's RecyclerView and
 * RefreshLayout as final fields and holds one bindable back click listener. Every inflate overload
 * ends in DataBindingUtil.inflate with account_activity_red_packet_list, using the default
 * component when none is passed. The bind overloads attach to a view that was already inflated.
 * setBackClickListener is abstract and is implemented by the concrete subclass in this package.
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
import cn.alvezo.im.app.account.R;

public abstract class RedPacketListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * Null until setBackClickListener runs; the subclass stores it here before raising its dirty
     * flag, so the next binding pass reads the newest value.
     */
    @Bindable
    protected View.OnClickListener backClickListener;

    /**
     * localFieldCount is the number of observable fields this binding watches; the subclass in
     * this package passes 0.
     */
    protected RedPacketListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set app-wide, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root, so root must then be
        // non-null.
        return DataBindingUtil.inflate(inflater, R.layout.account_activity_red_packet_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is neither attached nor given parent layout params; the caller
        // adds binding.getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.account_activity_red_packet_list, null, false, bindingComponent);
    }

    public static RedPacketListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RedPacketListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from this same layout id.
        return (RedPacketListBinding)bind(bindingComponent, view, R.layout.account_activity_red_packet_list);
    }
}
