/*
 * Typed binding for the blacklist row layout, holding a click listener and the blocked-user bean
 * as bindable fields that plain getters read back. Unlike the address row it exposes no views, so
 * callers change the row only through the two abstract setters. The inflate and bind factories all
 * target AccountResources.LayoutRes.account_item_blacklist_list and cast the result to this type.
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
import cn.alvezo.library.repository.bean.BlockedUserBean;

public abstract class BlacklistItemBinding extends ViewDataBinding {
    
    /**
     * Written only by the subclass setters; both start null.
     */
    @Bindable
    protected View.OnClickListener onItemClick;
    @Bindable
    protected cn.alvezo.library.repository.bean.BlockedUserBean item;
    
    /**
     * No views are passed up; the subclass keeps all of them private.
     */
    protected BlacklistItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    @Nullable
    public View.OnClickListener getOnItemClick() {
        return onItemClick;
    }
    
    @Nullable
    public cn.alvezo.library.repository.bean.BlockedUserBean getItem() {
        return item;
    }
    
    
    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; attachToParent decides whether the row is added to it
        // right away.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (BlacklistItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_blacklist_list, parent, attachToParent, bindingComponent);
    }
    
    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, so the root has no parent layout params.
        return (BlacklistItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_blacklist_list, null, false, bindingComponent);
    }
    
    public static BlacklistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static BlacklistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (BlacklistItemBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_blacklist_list);
    }
    
    /**
     * Abstract so the subclass can flag the change and schedule a rebind.
     */
    public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);
    
    public abstract void setItem(@Nullable BlockedUserBean item);
}
