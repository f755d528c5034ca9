package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.R2;

/**
 * Base for the time dialog binding. It holds a click listener and a cancel listener, and exposes
 * the minute and second wheels as public final fields.
 */
public abstract class TimeDialogBinding extends android.databinding.ViewDataBinding {
    @android.databinding.c_2
    protected android.view.View.OnClickListener clickListener;
    @android.databinding.c_2
    protected android.view.View.OnClickListener cancelListener;
    @android.support.annotation.af
    public final com.contrarywind.view.WheelView minuteWheel;
    @android.support.annotation.af
    public final com.contrarywind.view.WheelView secondWheel;

    /**
     * Both wheels share one type, so passing them in swapped order still compiles. The minute
     * wheel must come first.
     */
    protected TimeDialogBinding(android.databinding.k _bindingComponent, android.view.View _root, int _localFieldCount
            , com.contrarywind.view.WheelView minuteWheel, com.contrarywind.view.WheelView secondWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @android.support.annotation.ag
    public android.view.View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    /**
     * The setters are abstract, so the subclass decides how each listener reaches the views. The
     * getters only read the fields.
     */
    public abstract void setClickListener(@android.support.annotation.ag android.view.View.OnClickListener ClickListener);
    public abstract void setCancelListener(@android.support.annotation.ag android.view.View.OnClickListener CancelListener);

    @android.support.annotation.af
    public static TimeDialogBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.l.a());
    }

    /**
     * Every inflate overload uses room_dialog_time. The cast throws ClassCastException if the
     * binding returned for that layout is of another type.
     */
    @android.support.annotation.af
    public static TimeDialogBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.databinding.k bindingComponent) {
        return (TimeDialogBinding)android.databinding.l.a(inflater, R2.RoomLayouts.room_dialog_time, null, false, bindingComponent);
    }
    @android.support.annotation.af
    public static TimeDialogBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.l.a());
    }

    @android.support.annotation.af
    public static TimeDialogBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.ag android.databinding.k bindingComponent) {
        return (TimeDialogBinding)android.databinding.l.a(inflater, R2.RoomLayouts.room_dialog_time, root, attachToRoot, bindingComponent);
    }

    public static TimeDialogBinding bind(@android.support.annotation.af android.view.View view) {
        return bind(view, android.databinding.l.a());
    }

    /**
     * The same cast rule applies when binding an existing view.
     */
    public static TimeDialogBinding bind(@android.support.annotation.af android.view.View view, @android.support.annotation.ag android.databinding.k bindingComponent) {
        return (TimeDialogBinding)a(bindingComponent, view, R2.RoomLayouts.room_dialog_time);
    }
}
