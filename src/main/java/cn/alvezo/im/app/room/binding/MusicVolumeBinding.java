/*
 * Base binding for the room_window_music_volume layout. It holds a reference to the volume SeekBar
 * and one bindable text variable whose setter a subclass supplies. The static inflate and bind
 * overloads hand off to DataBindingUtil with that layout.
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
import android.widget.SeekBar;
import cn.alvezo.im.app.room.R2;

public abstract class MusicVolumeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SeekBar seekBar;
    // variables
    @Bindable
    protected String text;

    protected MusicVolumeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        // Nothing in the binding sets the SeekBar's value or listener; the SeekBar is only
        // exposed.
        this.seekBar = seekBar;
    }
    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static MusicVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MusicVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_window_music_volume, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MusicVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MusicVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied.
        return DataBindingUtil.inflate(inflater, R2.layout.room_window_music_volume, null, false, bindingComponent);
    }
    public static MusicVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MusicVolumeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from room_window_music_volume.
        return (MusicVolumeBinding)bind(bindingComponent, view, R2.layout.room_window_music_volume);
    }
}
