/*
 * Binds one row of the gift balance list to a UserGoldItemBean. The abstract class holds the
 * bindable item and leaves setItem to a subclass, which must also mark the row for rebinding. The
 * static factories all resolve the room_item_gift_balance_list layout through DataBindingUtil.
 * Overloads without a DataBindingComponent pass the default component. inflate creates a new view,
 * while bind wraps a view already inflated from that layout.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.UserGoldItemBean;

public abstract class GiftBalanceItemBinding extends ViewDataBinding {
    /**
     * Read by getItem and by the row's binding pass. Assigning it directly skips the dirty marking
     * that setItem performs, so the views would not refresh.
     */
    @Bindable
    protected UserGoldItemBean item;

    protected GiftBalanceItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable UserGoldItemBean item);

    @Nullable
    public UserGoldItemBean getItem() {
        return item;
    }

    @NonNull
    public static GiftBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_gift_balance_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiftBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_gift_balance_list, null, false, bindingComponent);
    }

    public static GiftBalanceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftBalanceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from room_item_gift_balance_list, the
        // layout id passed here.
        return (GiftBalanceItemBinding)bind(bindingComponent, view, R2.layout.room_item_gift_balance_list);
    }
}
