/*
 * Declares the room item binding type: it holds the bindable room bean, leaves setRoom to a
 * concrete subclass, and offers static factories. These factories inflate or bind the room list
 * item layout through DataBindingUtil and cast the result to this type.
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

/**
 * 搜索-房间项
 */
public abstract class RoomItemBinding extends ViewDataBinding {

    @Bindable
    protected RoomInfoBean room;

    protected RoomItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public RoomInfoBean getRoom() {
        return room;
    }

    public abstract void setRoom(@Nullable RoomInfoBean room);

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil; the four-argument overload
        // takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters. The cast relies on
        // this layout id producing a RoomItemBinding.
        return (RoomItemBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_room_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the item root gets no layout parameters
        // from a container.
        return (RoomItemBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_room_list, null, false, bindingComponent);
    }

    public static RoomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (RoomItemBinding) bind(bindingComponent, view, R2.LayoutIds.chat_item_search_room_list);
    }
}
