/*
 * Typed binding for the message_activity_focus_list layout. It exposes the layout's RecyclerView
 * and RefreshLayout as final fields and holds one bindable click listener, whose setter is left to
 * the concrete subclass. Every inflate overload ends in DataBindingUtil.inflate with the layout
 * id, and every bind overload ends in ViewDataBinding's bind helper for a view that already
 * exists. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The cast on
 * each result only holds while that layout id resolves to a subclass of this type.
 */
package cn.alvezo.im.app.message.binding;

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
import cn.alvezo.im.app.message.MessageResources;

public abstract class FocusListBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read back by getClickListener; it stays null until a
     * listener is set.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * Receives views the subclass has already looked up, so the two public fields are assigned
     * once here and never change; localFieldCount is the number of observable fields the base
     * class tracks.
     */
    protected FocusListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ,RecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @NonNull
    public static FocusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FocusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FocusListBinding)DataBindingUtil.<FocusListBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_focus_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FocusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FocusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FocusListBinding)DataBindingUtil.<FocusListBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_focus_list, null, false, bindingComponent);
    }
    /**
     * For a view inflated elsewhere, such as by setContentView; the view must come from this same
     * layout or the cast fails.
     */
    public static FocusListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FocusListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FocusListBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_focus_list);
    }
}
