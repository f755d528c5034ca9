/*
 * Declares the binding for room_dialog_red_packet_info. It exposes the icon view and four bindable
 * inputs: the red packet item, the received flag, the self flag and the gold amount text. The
 * concrete subclass implements the setters and decides from these inputs which views show. Static
 * inflate and bind overloads resolve the layout through DataBindingUtil, either against a given
 * parent or detached.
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
import android.widget.ImageView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomRedPacketItemBean;

public abstract class RedPacketInfoBinding extends ViewDataBinding {
    /**
     * Handed up from the subclass's slot 5. Its visibility is recomputed on any pass where
     * received, self or rebind-all is dirty, which replaces a visibility set directly on the view.
     */
    @NonNull
    public final ImageView iconView;
    /**
     * Source of the avatar url and user name; a null item binds both views to null.
     */
    @Bindable
    protected RoomRedPacketItemBean redPacketItem;
    /**
     * As primitives, received and self read false until they are set.
     */
    @Bindable
    protected boolean received;
    @Bindable
    protected boolean self;
    /**
     * Passed as the argument to a string resource before display, not shown as it is.
     */
    @Bindable
    protected String goldAmount;

    /**
     * iconView arrives already cast from the subclass's bindings array.
     */
    protected RedPacketInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setSelf(boolean self);

    public boolean getSelf() {
        return self;
    }

    public abstract void setRedPacketItem(@Nullable RoomRedPacketItemBean redPacketItem);

    @Nullable
    public RoomRedPacketItemBean getRedPacketItem() {
        return redPacketItem;
    }

    public abstract void setReceived(boolean received);

    public boolean getReceived() {
        return received;
    }

    public abstract void setGoldAmount(@Nullable String goldAmount);

    @Nullable
    public String getGoldAmount() {
        return goldAmount;
    }

    @NonNull
    public static RedPacketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent; attachToRoot decides whether the root is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_red_packet_info
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedPacketInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedPacketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false return a detached root.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_red_packet_info
                , null, false, bindingComponent);
    }

    public static RedPacketInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RedPacketInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view that is the root of a room_dialog_red_packet_info layout.
        return (RedPacketInfoBinding) bind(bindingComponent, view, R.layout.room_dialog_red_packet_info);
    }
}
