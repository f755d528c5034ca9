/*
 * Typed binding for the exchange list row layout: a click listener and an ExchangeBean are kept as
 * bindable fields with plain getters, and changes go through the two abstract setters. No views
 * are exposed. Every inflate and bind factory targets
 * AccountResources.LayoutRes.account_item_exchange_list and casts what the data binding library
 * returns, so that layout must map to a subclass of this type.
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

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.ExchangeBean;

public abstract class ExchangeItemBinding extends ViewDataBinding {
    
    /**
     * Written by the subclass setters and read by the getters; null until set.
     */
    @Bindable
    protected View.OnClickListener onItemClick;
    @Bindable
    protected cn.alvezo.library.repository.bean.ExchangeBean exchange;
    
    
    /**
     * localFieldCount is passed straight to ViewDataBinding; no views are handed up.
     */
    protected ExchangeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    @Nullable
    public View.OnClickListener getOnItemClick() {
        return onItemClick;
    }
    
    @Nullable
    public ExchangeBean getExchange() {
        return exchange;
    }
    
    @NonNull
    public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates using the library's default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ExchangeItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_exchange_list, parent, attachToParent, bindingComponent);
    }
    
    @NonNull
    public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached, so the row gets no layout params from a container.
        return (ExchangeItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_exchange_list, null, false, bindingComponent);
    }
    
    public static ExchangeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ExchangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout instead of inflating one.
        return (ExchangeItemBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_exchange_list);
    }
    
    public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);
    
    /**
     * Abstract: the subclass marks the change and requests a rebind.
     */
    public abstract void setExchange(@Nullable ExchangeBean exchange);
}
