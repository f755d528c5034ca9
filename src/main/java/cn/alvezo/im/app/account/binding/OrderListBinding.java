/*
 * Abstract binding for one order row. It holds a GoodsOrder item and a click handler as bindable
 * fields and exposes the row's title and detail text views as public final fields. The subclass
 * passes both views into the constructor and implements the two setters, while the getters read
 * the stored fields directly. Static inflate and bind factories work on the order-row layout, and
 * each overload without a DataBindingComponent fills in DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.GoodsOrder;

public abstract class OrderListBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener handler;
    @Bindable
    protected GoodsOrder item;
    /**
     * Set once in the constructor and never reassigned, so callers can hold on to the reference.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView detailView;

    /**
     * 当父类构造函数被调用时候初始化该类
     * @param _bindingComponent
     * @param _root
     * @param _localFieldCount
     */
    protected OrderListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView detailView) {
        // Both views are assigned right after super() and cannot change later because the fields
        // are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.detailView = detailView;
    }

    /**
     * 获取handler
     * @return View.OnClickListener
     */
    @Nullable
    public View.OnClickListener getHandler() {
        // Returns the stored listener, or null if none has been set.
        return handler;
    }
    /**
     * 获取item
     * @return GoodsOrder
     */
    @Nullable
    public GoodsOrder getItem() {
        // Returns the stored order, or null if none has been set.
        return item;
    }

    /**
     * 设置handler
     * @param Handler
     */
    public abstract void setHandler(@Nullable View.OnClickListener Handler);
    /**
     * 设置item
     * @param Item
     */
    public abstract void setItem(@Nullable GoodsOrder Item);

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_order_list})
     * @param inflater
     * @return OrderListBinding
     */
    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_order_list})
     * @param inflater
     * @param bindingComponent
     * @return OrderListBinding
     */
    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unattached result: no parent is given and attachToRoot is false.
        return (OrderListBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_order_list, null, false, bindingComponent);
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_order_list})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @return OrderListBinding
     */
    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 填充视图 ({@link AccountResources.LayoutRes#account_item_order_list})
     * @param inflater
     * @param root
     * @param attachToRoot
     * @param bindingComponent
     * @return OrderListBinding
     */
    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id producing an OrderListBinding subclass; with
        // attachToRoot true the row is added to root.
        return (OrderListBinding)DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_order_list, root, attachToRoot, bindingComponent);
    }

    /**
     * 绑定视图
     * @param view
     * @return OrderListBinding
     */
    public static OrderListBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     * @param view
     * @param bindingComponent
     * @return OrderListBinding
     */
    public static OrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from the order-row layout, whose id picks the binding class.
        return (OrderListBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_item_order_list);
    }
}
