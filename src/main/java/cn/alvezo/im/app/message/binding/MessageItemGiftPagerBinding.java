/*
 * Declares the binding for one gift entry in the gift list layout. It holds the two views that
 * outside code can reach, llMoney and picture, along with the selected and giftItem values. The
 * concrete subclass decides how those values reach the views. Callers get an instance from an
 * inflate overload or from bind on an existing view, and every path resolves through
 * DataBindingUtil with the message_item_gift_pager layout. The setters schedule a view update
 * rather than apply it at once.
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
import android.widget.LinearLayout;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.widget.PictureView;

/**
 * Message - 礼物列表 - 每项
 */
public abstract class MessageItemGiftPagerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final PictureView picture;

    /**
     * Written only through setSelected in the subclass, so the getter returns the last value set
     * even before the views have been rebound.
     */
    @Bindable
    protected boolean selected;

    @Bindable
    protected RoomGiftItemBean giftItem;

    /**
     * The subclass looks the views up and passes them in, so these fields stay fixed for the
     * lifetime of the binding.
     */
    protected MessageItemGiftPagerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, LinearLayout llMoney, PictureView picture) {
        super(bindingComponent, root_, localFieldCount);
        this.llMoney = llMoney;
        this.picture = picture;
    }

    @Nullable
    public RoomGiftItemBean getGiftItem() {
        return giftItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public abstract void setGiftItem(@Nullable RoomGiftItemBean giftItem);

    public abstract void setSelected(boolean selected);

    @NonNull
    public static MessageItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the root view is not added to any
        // container. The one-argument overload above only supplies the default component.
        return DataBindingUtil.inflate(inflater, MessageResources.layout.message_item_gift_pager, null, false, component);
    }

    @NonNull
    public static MessageItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, MessageResources.layout.message_item_gift_pager, parent, attachToParent, component);
    }

    public static MessageItemGiftPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemGiftPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The binding found for the view is cast to this type, so the view must come from this
        // same layout.
        return (MessageItemGiftPagerBinding) bind(component, view, MessageResources.layout.message_item_gift_pager);
    }

}
