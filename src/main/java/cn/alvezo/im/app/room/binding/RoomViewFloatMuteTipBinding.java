/*
 * Declares the binding for the room_view_float_mute_tip layout, exposing the layout's LinearLayout
 * and a bindable click listener whose setter a subclass must provide. The inflate overloads that
 * take no DataBindingComponent pass the default component, and every overload inflates through
 * DataBindingUtil. bind wraps a view of this layout that has already been inflated.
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
import android.widget.LinearLayout;

public abstract class RoomViewFloatMuteTipBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mContainer;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass passes in the already-mapped LinearLayout, and localFieldCount is forwarded
     * unchanged to ViewDataBinding.
     */
    protected RoomViewFloatMuteTipBinding(DataBindingComponent bindingComponent, View view, int localFieldCount
            , LinearLayout mContainer) {
        super(bindingComponent, view, localFieldCount);
        this.mContainer = mContainer;
    }



    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }


    @NonNull
    public static RoomViewFloatMuteTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomViewFloatMuteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // gets no layout params from a parent.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_view_float_mute_tip, null, false, bindingComponent);
    }

    @NonNull
    public static RoomViewFloatMuteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomViewFloatMuteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_view_float_mute_tip, parent, attachToParent, bindingComponent);
    }

    public static RoomViewFloatMuteTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomViewFloatMuteTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast only holds when view is the root of this layout.
        return (RoomViewFloatMuteTipBinding) bind(bindingComponent, view, cn.alvezo.im.app.room.R.layout.room_view_float_mute_tip);
    }
}
