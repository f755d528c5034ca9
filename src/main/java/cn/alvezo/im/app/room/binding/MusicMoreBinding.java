/*
 * Base binding for the room_window_music_more layout. It exposes no views, only two click-listener
 * variables whose setters a subclass supplies. Its static inflate and bind overloads pass through
 * DataBindingUtil with that layout, falling back to the default component when none is given.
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

public abstract class MusicMoreBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected android.view.View.OnClickListener secondClickHandler;
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    protected MusicMoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSecondClickHandler(@Nullable android.view.View.OnClickListener secondClickHandler);
    @Nullable
    public android.view.View.OnClickListener getSecondClickHandler() {
        return secondClickHandler;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static MusicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MusicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_window_music_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MusicMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MusicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the view is inflated unattached and without parent layout
        // params.
        return DataBindingUtil.inflate(inflater, R2.layout.room_window_music_more, null, false, bindingComponent);
    }
    public static MusicMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MusicMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from room_window_music_more.
        return (MusicMoreBinding)bind(bindingComponent, view, R2.layout.room_window_music_more);
    }
}
