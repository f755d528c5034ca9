/*
 * Abstract binding type for chat_item_room_action_list that carries one nullable String label. Its
 * static inflate and bind overloads hand that layout id to DataBindingUtil or ViewDataBinding.bind
 * and cast the created binding. A subclass supplies setLabel and decides how the label reaches the
 * view.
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

/**
 * Base for rows from chat_item_room_action_list exposing one String label. RoomActionListBindingImpl
 * uses it only to choose its caption.
 */
public abstract class RoomActionListBinding extends ViewDataBinding {
    /**
     * A plain String, so nothing observes it; the row changes only when setLabel is called again.
     */
    @Bindable
    protected String label;

    protected RoomActionListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public String getLabel() {
        return this.label;
    }

    /**
     * RoomActionListBindingImpl stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setLabel(@Nullable String label);

    @NonNull
    public static RoomActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent's layout params apply, but the caller must add the
        // view.
        return (RoomActionListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_action_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached; the caller places the returned root itself.
        return (RoomActionListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_action_list, null, false, bindingComponent);
    }

    public static RoomActionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomActionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here selects the binding class, so the view must come from
        // chat_item_room_action_list for the cast to succeed.
        return (RoomActionListBinding) bind(bindingComponent, view, R2.LayoutIds.chat_item_room_action_list);
    }
}
