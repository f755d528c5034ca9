/*
 * Declares the binding for the room_dialog_time layout. Static inflate and bind entry points go
 * through DataBindingUtil with that layout id. The two listener fields start null and are written
 * only through the abstract setters, whose behaviour the concrete subclass decides.
 */
package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.R2;

/**
 * Base for the time dialog binding. It holds a click listener and a confirm listener, and exposes
 * the minute and second wheels as public final fields.
 */
public abstract class TimeDialogBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener confirmListener;
    /**
     * Views supplied by the subclass constructor after mapping; final, so they cannot be swapped
     * after construction.
     */
    @android.support.annotation.NonNull
    public final com.contrarywind.view.WheelView minuteWheel;
    @android.support.annotation.NonNull
    public final com.contrarywind.view.WheelView secondWheel;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then keeps the two
     * wheels exactly as passed, without null checks.
     */
    protected TimeDialogBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
            , com.contrarywind.view.WheelView minuteWheel, com.contrarywind.view.WheelView secondWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
    }

    /**
     * Returns the stored value as it is; reading triggers no rebind.
     */
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * Abstract so the subclass decides whether a change is marked dirty and pushed to the views.
     */
    public abstract void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setConfirmListener(@android.support.annotation.Nullable android.view.View.OnClickListener ConfirmListener);

    @android.support.annotation.NonNull
    public static TimeDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and attachToRoot false, so the root is returned detached and layout params from
     * the XML root are not applied.
     */
    @android.support.annotation.NonNull
    public static TimeDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_dialog_time, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TimeDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the root is added to the parent; otherwise the parent only supplies
     * layout params.
     */
    @android.support.annotation.NonNull
    public static TimeDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_dialog_time, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component; otherwise the same as the two-argument form.
     */
    public static TimeDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for a view already inflated from this layout and casts it to
     * this type.
     */
    public static TimeDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TimeDialogBinding) bind(bindingComponent, view, R2.layout.room_dialog_time);
    }
}
