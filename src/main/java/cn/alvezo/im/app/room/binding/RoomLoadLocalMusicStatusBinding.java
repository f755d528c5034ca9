/*
 * Declares the typed holder for the local-music loading status view built from the
 * room_load_local_music_status layout. It exposes four views (an icon, a loading text, a status
 * text and a tip text) and no bindable values, so callers set their content directly. The inflate
 * overloads build a new view tree, and the bind overloads wrap an existing root view. Each
 * overload goes through DataBindingUtil with the default component unless one is supplied.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.room.R;

public abstract class RoomLoadLocalMusicStatusBinding extends ViewDataBinding {
    /**
     * These four views are filled by the subclass from slots 2, 3, 1 and 4, in that order.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView loading;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView tip;

    protected RoomLoadLocalMusicStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                              ImageView icon, TextView loading, TextView status,
                                              TextView tip) {
        // Nothing is observed, and the subclass passes a local field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.loading = loading;
        this.status = status;
        this.tip = tip;
    }

    @NonNull
    public static RoomLoadLocalMusicStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomLoadLocalMusicStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only provides the layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.room_load_local_music_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomLoadLocalMusicStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomLoadLocalMusicStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the view tree without a parent container.
        return DataBindingUtil.inflate(inflater, R.layout.room_load_local_music_status, null, false, bindingComponent);
    }

    public static RoomLoadLocalMusicStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomLoadLocalMusicStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a room_load_local_music_status layout.
        return (RoomLoadLocalMusicStatusBinding) bind(bindingComponent, view, R.layout.room_load_local_music_status);
    }
}
