/*
 * Declares the typed binding for the room_dialog_receive_red_packet_time layout. It holds the
 * wheel view from that layout and two bindable click listeners, one for confirm and one for
 * cancel. The setters are abstract so the concrete subclass can mark dirty bits and schedule a
 * rebind, while the getters just read the protected fields. Every static inflate and bind overload
 * ends in DataBindingUtil, which resolves the concrete binding from the layout id.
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

import com.contrarywind.view.WheelView;

import cn.alvezo.im.app.room.R;

public abstract class ReceiveRedPacketTimeBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the subclass's mapped views. It is public because no
     * bindable variable drives the wheel, so callers configure it directly.
     */
    @NonNull
    public final WheelView wheelView;
    /**
     * Attached to the confirm text view during the subclass's binding pass. Write it through
     * setOnConfirmClick; assigning the field alone neither marks it dirty nor rebinds.
     */
    @Bindable
    protected View.OnClickListener onConfirmClick;
    @Bindable
    protected View.OnClickListener onCancelClick;

    /**
     * localFieldCount is the number of observer slots the subclass uses; the receiving subclass
     * passes 0 because none of its variables is observed.
     */
    protected ReceiveRedPacketTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , WheelView wheelView) {
        super(bindingComponent, root, localFieldCount);
        this.wheelView = wheelView;
    }

    public abstract void setOnConfirmClick(@Nullable View.OnClickListener onConfirmClick);

    @Nullable
    public View.OnClickListener getOnConfirmClick() {
        return onConfirmClick;
    }

    public abstract void setOnCancelClick(@Nullable View.OnClickListener onCancelClick);

    @Nullable
    public View.OnClickListener getOnCancelClick() {
        return onCancelClick;
    }

    @NonNull
    public static ReceiveRedPacketTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the application-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveRedPacketTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_receive_red_packet_time
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiveRedPacketTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveRedPacketTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false return a detached root, so the caller must add it to
        // a dialog or window itself.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_receive_red_packet_time
                , null, false, bindingComponent);
    }

    public static ReceiveRedPacketTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReceiveRedPacketTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view is the root of a room_dialog_receive_red_packet_time
        // layout.
        return (ReceiveRedPacketTimeBinding) bind(bindingComponent, view, R.layout.room_dialog_receive_red_packet_time);
    }
}
