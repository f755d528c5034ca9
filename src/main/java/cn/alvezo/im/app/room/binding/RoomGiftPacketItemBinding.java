/*
 * Declares the typed holder for a gift packet list cell built from the
 * room_item_room_gift_packet_list layout. It exposes a single image view and has no bindable
 * values, so it only gives callers typed access to the icon. The inflate overloads create a new
 * view tree, and the bind overloads wrap an existing root view. Each overload goes through
 * DataBindingUtil with the default component unless another is passed in, and the concrete
 * subclass locates the views.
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
import android.widget.ImageView;

import cn.alvezo.im.app.room.R;

public abstract class RoomGiftPacketItemBinding extends ViewDataBinding {
    /**
     * The only view reachable from outside. The subclass fills it from binding slot 1.
     */
    @NonNull
    public final ImageView icon;

    protected RoomGiftPacketItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        ImageView icon) {
        // A packet cell observes no values, and the subclass passes a local field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    @NonNull
    public static RoomGiftPacketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomGiftPacketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for its layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.room_item_room_gift_packet_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomGiftPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomGiftPacketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent container and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.room_item_room_gift_packet_list, null, false, bindingComponent);
    }

    public static RoomGiftPacketItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomGiftPacketItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a room_item_room_gift_packet_list layout.
        return (RoomGiftPacketItemBinding) bind(bindingComponent, view, R.layout.room_item_room_gift_packet_list);
    }
}
