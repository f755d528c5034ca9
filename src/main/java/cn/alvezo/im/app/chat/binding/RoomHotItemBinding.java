/*
 * Declares the binding type for the hot room item layout. It exposes the layout's picture view and
 * a bindable roomInfo, and offers static factories that inflate or bind
 * R2.LayoutIds.chat_item_room_hot_item_list through DataBindingUtil, returning the concrete
 * binding as this type.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.widget.PictureView;

public abstract class RoomHotItemBinding extends ViewDataBinding {
    @NonNull
    public final PictureView picture;
    /**
     * localFieldCount tells the parent how many observable objects a subclass may register;
     * picture must be the view already found in the inflated layout.
     */
    protected RoomHotItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , PictureView picture
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.picture = picture;
    }
    /**
     * Abstract so the subclass can store the value and also mark its own dirty state; getRoomInfo
     * just returns the stored field, which is null until it is set.
     */
    public abstract void setRoomInfo(@Nullable RoomInfoBean roomInfo);
    @Nullable
    public RoomInfoBean getRoomInfo() { return roomInfo; }

    @Bindable
    protected RoomInfoBean roomInfo;

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static RoomHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RoomHotItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_hot_item_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RoomHotItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_hot_item_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the view must come from chat_item_room_hot_item_list
     * for the cast to this type to hold.
     */
    public static RoomHotItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoomHotItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoomHotItemBinding)bind(bindingComponent, view, R2.LayoutIds.chat_item_room_hot_item_list);
    }
}
