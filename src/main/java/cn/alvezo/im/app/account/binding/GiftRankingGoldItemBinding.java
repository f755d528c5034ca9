/*
 * Typed binding for the gold gift-ranking row layout, carrying a single bindable title string. The
 * getter returns the stored field, and setTitle is abstract, so how a new title reaches the views
 * is left to a subclass. The inflate and bind factories all use
 * AccountResources.LayoutRes.account_item_gift_ranking_gold_list with either the library's default
 * binding component or a supplied one. Each casts the result to this type.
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

public abstract class GiftRankingGoldItemBinding extends ViewDataBinding {
    
    /**
     * Null until setTitle is called on a subclass instance.
     */
    @Bindable
    protected String title;
    
    /**
     * Passes localFieldCount to ViewDataBinding; no views are exposed.
     */
    protected GiftRankingGoldItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    @Nullable
    public String getTitle() {
        return title;
    }
    
    
    @NonNull
    public static GiftRankingGoldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated row to parent at once; false uses parent only for
        // layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static GiftRankingGoldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (GiftRankingGoldItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_gift_ranking_gold_list, parent, attachToParent, bindingComponent);
    }
    
    @NonNull
    public static GiftRankingGoldItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static GiftRankingGoldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached and gets no container layout
        // params.
        return (GiftRankingGoldItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_gift_ranking_gold_list, null, false, bindingComponent);
    }
    
    public static GiftRankingGoldItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static GiftRankingGoldItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout.
        return (GiftRankingGoldItemBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_gift_ranking_gold_list);
    }
    
    /**
     * Abstract; the subclass implementation decides how the new title is applied.
     */
    public abstract void setTitle(@Nullable String title);
}
