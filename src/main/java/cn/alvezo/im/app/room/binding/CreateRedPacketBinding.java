/*
 * Declares the binding for the red-packet creation screen: it exposes the count and money EditText
 * views directly and keeps four click listeners and a DelayOption value as bindable state whose
 * setters a subclass supplies. Every static inflate and bind overload ends in DataBindingUtil with
 * R.layout.room_activity_create_red_packet. The overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so callers get a ready binding from these factories
 * instead of a constructor.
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

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.DelayOption;

public abstract class CreateRedPacketBinding extends ViewDataBinding {

    /**
     * Input views handed in by the subclass constructor; they are final and non-null, so callers
     * can read what the user typed right after inflation.
     */
    @NonNull
    public final EditText countEdit;
    @NonNull
    public final EditText moneyEdit;

    /**
     * Bindable state; the getters below return exactly what the abstract setters last stored here,
     * and a null listener is allowed.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener helpClickListener;
    @Bindable
    protected View.OnClickListener timeClickListener;
    @Bindable
    protected View.OnClickListener sendClickListener;
    /**
     * Current DelayOption for the screen, stored by setBean and read back by getBean.
     */
    @Bindable
    protected DelayOption bean;


    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected CreateRedPacketBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
                                     EditText countEdit, EditText moneyEdit) {
        super(bindingComponent, view, localFieldCount);

        this.countEdit = countEdit;
        this.moneyEdit = moneyEdit;
    }

    /**
     * Left abstract so the concrete binding can store the value and schedule a rebind in one call.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setBean(@Nullable DelayOption bean);

    public abstract void setHelpClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getHelpClickListener() {
        return helpClickListener;
    }

    @Nullable
    public View.OnClickListener getTimeClickListener() {
        return timeClickListener;
    }

    public abstract void setTimeClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getSendClickListener() {
        return sendClickListener;
    }

    public abstract void setSendClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public DelayOption getBean() {
        return bean;
    }

    @NonNull
    public static CreateRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that fills in the default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go through to the inflater unchanged, so root only lends layout
        // parameters unless attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_create_red_packet, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static CreateRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_create_red_packet, null, false, bindingComponent);
    }

    public static CreateRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CreateRedPacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the cast succeeds only for a view from
        // room_activity_create_red_packet, because the layout id picks the concrete binding class.
        return (CreateRedPacketBinding) bind(bindingComponent, view, R.layout.room_activity_create_red_packet);
    }
}
