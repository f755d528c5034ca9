/*
 * Gives typed access to the room_activity_mute_count_down layout through Android data binding. It
 * holds four bindable variables: two click listeners, a text and a visibility flag. A concrete
 * subclass applies them to the views. The getters only return the stored fields, and each setter
 * is abstract so the subclass can mark its change and schedule a rebind. Every inflate and bind
 * overload ends in DataBindingUtil with this one layout, and the overloads without a component use
 * the default binding component.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;

public abstract class MuteCountDownBinding extends ViewDataBinding {
    /**
     * The subclass setters write these fields and the getters return them unchanged, so each
     * getter reports the last value set, or null or false if none was set.
     */
    @android.databinding.Bindable
    protected View.OnClickListener mClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener mSecondaryClickListener;
    @android.databinding.Bindable
    protected String mText;
    @android.databinding.Bindable
    protected boolean mVisible;

    /**
     * localFieldCount is the number of observable objects the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected MuteCountDownBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setClickListener(@android.support.annotation.Nullable View.OnClickListener ClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setSecondaryClickListener(@android.support.annotation.Nullable View.OnClickListener SecondaryClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getSecondaryClickListener() {
        return mSecondaryClickListener;
    }
    public abstract void setText(@android.support.annotation.Nullable String Text);

    @android.support.annotation.Nullable
    public String getText() {
        return mText;
    }
    public abstract void setVisible(boolean Visible);

    public boolean isVisible() {
        return mVisible;
    }
    @android.support.annotation.NonNull
    public static MuteCountDownBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MuteCountDownBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_mute_count_down, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MuteCountDownBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MuteCountDownBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // There is no parent, so the root view comes back detached and without parent layout
        // params.
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_mute_count_down, null, false, bindingComponent);
    }
    public static MuteCountDownBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MuteCountDownBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding found on this already inflated view for this layout is of
        // this type; otherwise it throws ClassCastException.
        return (MuteCountDownBinding)bind(bindingComponent, view, R2.layout.room_activity_mute_count_down);
    }
}
