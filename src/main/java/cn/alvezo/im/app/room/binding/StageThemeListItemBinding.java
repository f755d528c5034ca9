/*
 * Declares the bindable state of a stage theme list row (a theme URL and selected and editable
 * flags), a public PictureView field, and static factories that inflate or bind the
 * room_item_normal_stage_theme_list layout. A concrete subclass must implement the abstract
 * setters and pass the picture view to the constructor; the getters only read the protected
 * fields. Overloads that take no component use DataBindingUtil's default component, and the
 * two-argument inflate uses no parent and does not attach.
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

import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.widget.PictureView;

public abstract class StageThemeListItemBinding extends ViewDataBinding {

    /**
     * Exposed directly so callers can reach the picture view without a lookup; the constructor
     * sets it once.
     */
    @NonNull
    public final PictureView pictureView;
    // variables
    @Bindable
    protected String themeUrl;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean editable;

    protected StageThemeListItemBinding(
        DataBindingComponent bindingComponent,
        View root,
        int localFieldCount,
        PictureView pictureView) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
    }
    @Nullable
    public String getThemeUrl() {
        return themeUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEditable() {
        return editable;
    }

    public abstract void setThemeUrl(
        @Nullable String themeUrl);

    public abstract void setSelected(
        boolean selected);

    public abstract void setEditable(
        boolean editable);

    @NonNull
    public static StageThemeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StageThemeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_normal_stage_theme_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StageThemeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StageThemeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned binding's root is detached, and the
        // caller must add it to a parent.
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_normal_stage_theme_list, null, false, bindingComponent);
    }

    public static StageThemeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StageThemeListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the data binding library which binding class to create, so the view
        // must have been inflated from room_item_normal_stage_theme_list.
        return (StageThemeListItemBinding) bind(bindingComponent, view, R2.layout.room_item_normal_stage_theme_list);
    }

}
