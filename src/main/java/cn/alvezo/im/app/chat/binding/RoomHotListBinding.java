/*
 * Declares the binding type for the hot room list layout. It exposes only its RecyclerView and no
 * bindable variables, and its static inflate and bind overloads all resolve through
 * DataBindingUtil with R2.LayoutIds.chat_item_room_hot_list.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;

public abstract class RoomHotListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * recyclerView must be the view already found in the inflated layout; localFieldCount is
     * passed to the parent unchanged.
     */
    protected RoomHotListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(). When attachToRoot
     * is false and root is given, root only supplies layout parameters.
     */
    @NonNull
    public static RoomHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RoomHotListBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_hot_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RoomHotListBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_hot_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; it must come from chat_item_room_hot_list.
     */
    public static RoomHotListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoomHotListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoomHotListBinding)bind(bindingComponent, view, R2.LayoutIds.chat_item_room_hot_list);
    }
}
