/*
 * Gives typed access to the one TextView of the room_item_create_room_tag layout and the ways to
 * obtain it. The inflate overloads that take no component pass in DataBindingUtil's default
 * component. They then delegate to the overload that calls DataBindingUtil.inflate with this
 * layout. The overloads without a parent inflate detached, with a null root and attachToRoot
 * false. The bind overloads wrap a view that was already inflated from the same layout.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alvezo.im.app.room.R2;

public abstract class CreateRoomTagBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the views found in the layout, and final after
     * that.
     */
    @NonNull
    public final TextView tagText;

    protected CreateRoomTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tagText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tagText = tagText;
    }

    @NonNull
    public static CreateRoomTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateRoomTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CreateRoomTagBinding>inflate(inflater, R2.layout.room_item_create_room_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CreateRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateRoomTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CreateRoomTagBinding>inflate(inflater, R2.layout.room_item_create_room_tag, null, false, bindingComponent);
    }
    public static CreateRoomTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreateRoomTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here decides which binding is created, so the cast holds only for a
        // view built from room_item_create_room_tag.
        return (CreateRoomTagBinding)bind(bindingComponent, view, R2.layout.room_item_create_room_tag);
    }
}
