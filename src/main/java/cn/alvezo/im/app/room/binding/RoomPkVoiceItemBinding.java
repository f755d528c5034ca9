/*
 * Declares the typed holder for one PK voice list cell built from the room_item_pk_voice_list
 * layout. Unlike the other cell holders, it exposes no views. Its only member is a bindable
 * user-info value, which the concrete subclass renders into its private picture and title. Callers
 * get an instance through inflate or bind, each going through DataBindingUtil. They then supply
 * the data with setUserInfo, which is abstract so that every write schedules a refresh.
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

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;

public abstract class RoomPkVoiceItemBinding extends ViewDataBinding {
    @Bindable
    protected RoomV2UserInfoBean userInfo;

    protected RoomPkVoiceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // No views are passed up, so callers can only change the cell through its user-info value.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public RoomV2UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Implementations store the value, observe it and mark the avatar and name views dirty.
     * Passing null is allowed.
     */
    public abstract void setUserInfo(@Nullable RoomV2UserInfoBean userInfo);

    @NonNull
    public static RoomPkVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomPkVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.room_item_pk_voice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomPkVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomPkVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_pk_voice_list, null, false, bindingComponent);
    }

    public static RoomPkVoiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomPkVoiceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a room_item_pk_voice_list layout.
        return (RoomPkVoiceItemBinding) bind(bindingComponent, view, R.layout.room_item_pk_voice_list);
    }
}
