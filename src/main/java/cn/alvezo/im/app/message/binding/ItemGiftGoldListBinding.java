/*
 * Declares the binding object for a gift gold list row. The row has one bindable property, a
 * UserGoldItemBean, which the getter returns and an abstract setter fills. Rows are created or
 * attached through static inflate and bind methods, which pass the message_item_gift_gold_list
 * layout id to DataBindingUtil and cast the result.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.repository.bean.UserGoldItemBean;

public abstract class ItemGiftGoldListBinding extends ViewDataBinding {
    @Bindable
    protected UserGoldItemBean goldItem;

    /**
     * ItemGiftGoldListBindingImpl passes 0 here because the gold item itself is not observed.
     */
    protected ItemGiftGoldListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Nullable
    public UserGoldItemBean getGoldItem() {
        return goldItem;
    }

    /**
     * The implementing class stores the item and schedules a rebind; changes made later inside the
     * item do not show until it is set again.
     */
    public abstract void setGoldItem(@Nullable UserGoldItemBean goldItem);

    @NonNull
    public static ItemGiftGoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGiftGoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGiftGoldListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_gift_gold_list, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemGiftGoldListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGiftGoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the root view.
        return (ItemGiftGoldListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_gift_gold_list, null, false, bindingComponent);
    }

    public static ItemGiftGoldListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGiftGoldListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view that was inflated from the gift gold list layout.
        return (ItemGiftGoldListBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_item_gift_gold_list);
    }
}
