/*
 * Abstract data-binding base for the visible-range dialog. It holds the two bindable variables
 * with getters, leaves the setters to the implementation, and offers static inflate and bind
 * factories that all resolve to the dynamic_dialog_switch_visible_range layout.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.alvezo.im.app.dynamic.DynamicResources;

/**
 * 切换可见范围 dialog
 */
public abstract class SwitchVisibleRangeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * The implementation passes this value to DynamicConstants' range predicates to decide which
     * of the three options shows the checked icon.
     */
    @Bindable
    protected int visibleRange;

    protected SwitchVisibleRangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Implementations must mark the variable dirty and schedule a rebind; storing the field alone
     * changes no view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public int getVisibleRange() {
        return visibleRange;
    }

    public abstract void setVisibleRange(int visibleRange);

    /**
     * This overload uses the app-wide default DataBindingComponent; pass a component to the next
     * overload to supply a different one.
     */
    @NonNull
    public static SwitchVisibleRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwitchVisibleRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the binding created for this layout is a subtype of this
        // class.
        return (SwitchVisibleRangeBinding) DataBindingUtil
                .inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_switch_visible_range, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SwitchVisibleRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent argument the layout is inflated detached: the overload below passes a
        // null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwitchVisibleRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SwitchVisibleRangeBinding) DataBindingUtil
                .inflate(inflater, DynamicResources.LayoutRes.dynamic_dialog_switch_visible_range, null, false, bindingComponent);
    }

    public static SwitchVisibleRangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static SwitchVisibleRangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SwitchVisibleRangeBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_dialog_switch_visible_range);
    }
}
