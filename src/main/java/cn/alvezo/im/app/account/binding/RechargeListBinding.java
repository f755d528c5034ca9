/*
 * Abstract data binding for one row of the recharge list layout, exposing a GoodsItem and a
 * selected flag as bindable properties that a concrete subclass applies through the abstract
 * setters. The static inflate overloads all funnel into DataBindingUtil.inflate with the
 * account_item_recharge_list layout, filling in the default binding component when the caller
 * supplies none, while bind wraps a view that is already inflated.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.R;
import cn.alvezo.library.repository.bean.GoodsItem;

public abstract class RechargeListBinding extends ViewDataBinding {

    /**
     * Goods item shown by the row; it stays null until setUser supplies one, so getUser can return
     * null.
     */
    @Bindable
    protected GoodsItem user;
    /**
     * Selection state of the row; false until setSelected is called.
     */
    @Bindable
    protected boolean selected;
    protected RechargeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setUser(@Nullable GoodsItem user);

    public abstract void setSelected(boolean selected);
    @Nullable
    public GoodsItem getUser() {
        return user;
    }

    public boolean isSelected() {
        return selected;
    }
    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned root is not added to any view group,
        // so the caller must place it.
        return (RechargeListBinding) DataBindingUtil.inflate(inflater, R.layout.account_item_recharge_list, null, false, bindingComponent);
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RechargeListBinding) DataBindingUtil.inflate(inflater, R.layout.account_item_recharge_list, root, attachToRoot, bindingComponent);
    }

    public static RechargeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RechargeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view instead of inflating a new one; the view must come from the
        // recharge list layout.
        return (RechargeListBinding) bind(bindingComponent, view, R.layout.account_item_recharge_list);
    }
}
