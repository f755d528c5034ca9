/*
 * Declares the binding for room_dialog_room_info. An input field, a clear button and a content
 * container are exposed as public views. Three bindable inputs hold the clear and submit click
 * listeners and a RoomV2InfoBean whose room name fills the input. The subclass implements the
 * setters and observes the bean, and the static inflate and bind overloads resolve the layout
 * through DataBindingUtil.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;

public abstract class RoomInfoDialogBinding extends ViewDataBinding {
    /**
     * Set from roomInfo.roomName on each pass where the room info is dirty, so typed text is
     * replaced when the bean changes or is rebound.
     */
    @NonNull
    public final EditText inputView;
    @NonNull
    public final ImageView clearButton;
    /**
     * Found by id rather than by a binding expression; no variable drives it.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @Bindable
    protected View.OnClickListener onClearClick;
    @Bindable
    protected View.OnClickListener onSubmitClick;
    /**
     * Set it through setRoomInfo, which also registers for the bean's change events. Assigning the
     * field alone neither observes the bean nor rebinds.
     */
    @Bindable
    protected RoomV2InfoBean roomInfo;

    /**
     * The three views arrive already cast from the subclass's bindings array.
     */
    protected RoomInfoDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText inputView
            , ImageView clearButton
            , LinearLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputView = inputView;
        this.clearButton = clearButton;
        this.containerLayout = containerLayout;
    }

    public abstract void setOnClearClick(@Nullable View.OnClickListener onClearClick);

    @Nullable
    public View.OnClickListener getOnClearClick() {
        return onClearClick;
    }

    public abstract void setOnSubmitClick(@Nullable View.OnClickListener onSubmitClick);

    @Nullable
    public View.OnClickListener getOnSubmitClick() {
        return onSubmitClick;
    }

    public abstract void setRoomInfo(@Nullable RoomV2InfoBean roomInfo);

    @Nullable
    public RoomV2InfoBean getRoomInfo() {
        return roomInfo;
    }

    @NonNull
    public static RoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_room_info
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false return a detached root.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_room_info
                , null, false, bindingComponent);
    }

    public static RoomInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomInfoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view that is the root of a room_dialog_room_info layout.
        return (RoomInfoDialogBinding) bind(bindingComponent, view, R.layout.room_dialog_room_info);
    }
}
