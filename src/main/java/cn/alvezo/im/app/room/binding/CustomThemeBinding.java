/*
 * Gives callers typed access to the custom-theme screen. The static inflate and bind methods
 * produce an instance for the room_activity_custom_theme layout, and the abstract setters change
 * the five bindable values. The subclass implements each setter so that storing a value is
 * followed by a scheduled view refresh. The protected fields are read back by the plain getters
 * and by that refresh.
 */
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
 * Base binding for room_activity_custom_theme. It exposes the save button, toolbar and status bar,
 * and holds the values that the subclass pushes onto the views. Each getter returns the last value
 * set, which is null until its setter runs.
 */
public abstract class CustomThemeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView saveButton;

    @Bindable
    protected View.OnClickListener backClickListener;

    @Bindable
    protected View.OnClickListener pickPictureClickListener;

    @Bindable
    protected View.OnClickListener deleteClickListener;

    @Bindable
    protected View.OnClickListener saveClickListener;

    @Bindable
    protected String themeName;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View statusBar;

    /**
     * The three views arrive already resolved from the inflated hierarchy. localFieldCount is the
     * number of observable objects tracked, and the subclass passes 0.
     */
    protected CustomThemeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView saveButton
    , Toolbar toolbar
    , View statusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.statusBar = statusBar;
    }

    public @Nullable View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public @Nullable View.OnClickListener getPickPictureClickListener() {
        return pickPictureClickListener;
    }

    public @Nullable View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public @Nullable View.OnClickListener getSaveClickListener() {
        return saveClickListener;
    }

    public @Nullable String getThemeName() {
        return themeName;
    }

    /**
     * Abstract so the subclass can pair each store with marking its dirty bit and requesting a
     * rebind. Assigning the protected field directly would skip both steps and leave the views
     * stale.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setThemeName(@Nullable String themeName);

    public abstract void setPickPictureClickListener(@Nullable View.OnClickListener pickPictureClickListener);

    public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

    public abstract void setSaveClickListener(@Nullable View.OnClickListener saveClickListener);

    /**
     * Uses the process-wide default binding component, which is null if none was ever set.
     */
    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the concrete binding class from the layout id, so the object
        // returned is the subclass. attachToRoot decides whether the new root is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_custom_theme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller must add the root view
     * itself.
     */
    @NonNull
    public static CustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_custom_theme, null, false, bindingComponent);
    }

    public static CustomThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for view, and the cast relies
     * on view coming from this layout.
     */
    public static CustomThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CustomThemeBinding)bind(bindingComponent, view, R.layout.room_activity_custom_theme);
    }
}
