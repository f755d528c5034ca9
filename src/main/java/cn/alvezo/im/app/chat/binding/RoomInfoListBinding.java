/*
 * Declares the binding type for a room list item. It exposes two frames and a picture view from
 * the layout and holds four bindable values: a click listener, a RoomInfoBean, a position and a
 * type. Each setter is abstract so the concrete binding can store the value and schedule a rebind,
 * while each getter just returns the protected field. The static overloads inflate or bind
 * R2.LayoutIds.chat_item_room_info_list through DataBindingUtil.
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
import android.widget.FrameLayout;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.widget.PictureView;

public abstract class RoomInfoListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final PictureView pictureView;
    /**
     * The three views must already be found in the inflated layout, and they are stored in the
     * order given.
     */
    protected RoomInfoListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout frameLayout1
        , FrameLayout frameLayout2
        , PictureView pictureView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.pictureView = pictureView;
    }
    /**
     * Until a setter runs, the object getters return null and the int getters return 0, so an
     * unset position reads the same as position 0.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() { return clickListener; }
    public abstract void setRoomInfo(@Nullable RoomInfoBean roomInfo);
    @Nullable
    public RoomInfoBean getRoomInfo() { return roomInfo; }
    public abstract void setPosition(int position);
    public int getPosition() { return position; }
    public abstract void setType(int type);
    public int getType() { return type; }

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected RoomInfoBean roomInfo;
    @Bindable
    protected int position;
    @Bindable
    protected int type;

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(); all of them inflate
     * chat_item_room_info_list.
     */
    @NonNull
    public static RoomInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RoomInfoListBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_info_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RoomInfoListBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_room_info_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; it must come from chat_item_room_info_list.
     */
    public static RoomInfoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RoomInfoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoomInfoListBinding)bind(bindingComponent, view, R2.LayoutIds.chat_item_room_info_list);
    }
}
