/*
 * Declares the binding for the room_item_game_room_pick_list layout, which exposes two variables:
 * whether a row is selected and the user whose data it shows. The setters are abstract so the
 * subclass can mark dirty bits and request a rebind; the getters return the last value stored. The
 * inflate overloads without a DataBindingComponent use DataBindingUtil's default. Those without a
 * parent inflate detached, and bind only wraps a view built from this layout.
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
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;

public abstract class GameRoomPickListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected boolean selected;
    @Bindable
    protected RoomV2UserInfoBean userInfo;

    protected GameRoomPickListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        // No views are passed up; the subclass takes all of them from the root itself.
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSelected(boolean selected);
    public abstract void setUserInfo(@Nullable RoomV2UserInfoBean userInfo);
    public boolean isSelected() {
        return this.selected;
    }
    @Nullable
    public RoomV2UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    @NonNull
    public static GameRoomPickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameRoomPickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameRoomPickListBinding>inflate(inflater, R2.layout.room_item_game_room_pick_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GameRoomPickListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameRoomPickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameRoomPickListBinding>inflate(inflater, R2.layout.room_item_game_room_pick_list, null, false, bindingComponent);
    }
    public static GameRoomPickListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameRoomPickListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GameRoomPickListBinding)bind(bindingComponent, view, R2.layout.room_item_game_room_pick_list);
    }
}
