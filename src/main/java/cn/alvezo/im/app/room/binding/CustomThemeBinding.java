package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.alvezo.im.app.room.R;

/**
 * Base binding for room_activity_custom_theme. It exposes the back button, toolbar and status bar,
 * and holds the values that the subclass pushes onto the views. Each getter returns the last value
 * set, which is null until its setter runs.
 */
public abstract class CustomThemeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @Bindable
    protected View.OnClickListener leftClickListener;

    @Bindable
    protected View.OnClickListener titleClickListener;

    @Bindable
    protected View.OnClickListener rightClickListener;

    @Bindable
    protected View.OnClickListener backClickListener;

    @Bindable
    protected String themeName;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View statusBar;

    /**
     * localFieldCount is the number of observable fields to watch. The subclass passes 0.
     */
    protected CustomThemeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView backButton
    , Toolbar toolbar
    , View statusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.statusBar = statusBar;
    }

    public @Nullable View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    public @Nullable View.OnClickListener getTitleClickListener() {
        return titleClickListener;
    }

    public @Nullable View.OnClickListener getRightClickListener() {
        return rightClickListener;
    }

    public @Nullable View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public @Nullable String getThemeName() {
        return themeName;
    }

    public abstract void setLeftClickListener(@Nullable View.OnClickListener leftClickListener);

    public abstract void setThemeName(@Nullable String themeName);

    public abstract void setTitleClickListener(@Nullable View.OnClickListener titleClickListener);

    public abstract void setRightClickListener(@Nullable View.OnClickListener rightClickListener);

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast only works if R.layout.room_activity_custom_theme is bound to this class. Otherwise
     * it throws ClassCastException.
     */
    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_custom_theme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied. The
     * caller adds the root view itself.
     */
    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_custom_theme, null, false, bindingComponent);
    }

    public static CustomThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an inflated room_activity_custom_theme, because the lookup is keyed
     * by that layout id.
     */
    public static CustomThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CustomThemeBinding)bind(bindingComponent, view, R.layout.room_activity_custom_theme);
    }
}
