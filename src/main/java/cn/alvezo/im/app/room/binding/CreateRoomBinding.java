/*
 * Base type for the create-room layout's binding. It holds references to the room-name EditText
 * and the tag RecyclerView, plus two click-listener variables whose setters a subclass supplies.
 * Every static inflate and bind overload ends in DataBindingUtil with the
 * room_activity_create_room layout, and uses the default component when none is passed.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import cn.alvezo.im.app.room.R2;

public abstract class CreateRoomBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText roomNameEdit;
    @NonNull
    public final RecyclerView tagList;
    // variables
    @Bindable
    protected View.OnClickListener secondClickHandler;
    @Bindable
    protected View.OnClickListener clickHandler;

    protected CreateRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText roomNameEdit
        , RecyclerView tagList) {
        super(bindingComponent, root, localFieldCount);
        this.roomNameEdit = roomNameEdit;
        this.tagList = tagList;
    }
    public abstract void setSecondClickHandler(@Nullable View.OnClickListener secondClickHandler);
    @Nullable
    public View.OnClickListener getSecondClickHandler() {
        return secondClickHandler;
    }
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_create_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false inflates the view on its own, so no parent layout params are
        // applied.
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_create_room, null, false, bindingComponent);
    }
    public static CreateRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreateRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from room_activity_create_room. bind looks up the
        // existing binding for the view or creates one.
        return (CreateRoomBinding)bind(bindingComponent, view, R2.layout.room_activity_create_room);
    }
}
