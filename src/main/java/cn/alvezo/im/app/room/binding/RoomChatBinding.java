/*
 * Declares the data-binding class for the room_dialog_chat layout, exposing its input field and
 * one bindable send-click listener, with static factories that inflate or bind the layout; the
 * setter is abstract and the getter just returns the stored field.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.alvezo.im.app.room.R;

public abstract class RoomChatBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass located; never reassigned.
     */
    @NonNull
    public final EditText inputEditText;
    // view model
    @Bindable
    protected OnClickListener sendClickListener;

    /**
     * localFieldId goes straight to ViewDataBinding; inputEditText is the view passed by the
     * subclass.
     */
    protected RoomChatBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
                              EditText inputEditText) {
        super(bindingComponent, root, localFieldId);
        this.inputEditText = inputEditText;
    }

    public abstract void setSendClickListener(@Nullable OnClickListener sendClickListener);

    @Nullable
    public OnClickListener getSendClickListener() {
        return sendClickListener;
    }

    @NonNull
    public static RoomChatBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomChatBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back detached and the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_chat, null, false, bindingComponent);
    }

    public static RoomChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomChatBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view of this layout and casts the generic result.
        return (RoomChatBinding) bind(bindingComponent, view, R.layout.room_dialog_chat);
    }

}
