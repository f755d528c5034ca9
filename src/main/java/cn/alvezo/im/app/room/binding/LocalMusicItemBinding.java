/*
 * Declares the binding for one row of the local music list, holding a MusicInfoBean and a click
 * listener as bindable values. Both setters are abstract, so the subclass can mark each value
 * dirty and schedule a rebind; the getters only return the stored field. The static inflate and
 * bind overloads resolve room_item_local_music_list through DataBindingUtil, falling back to the
 * default DataBindingComponent when none is passed.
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
import cn.alvezo.library.repository.bean.MusicInfoBean;

public abstract class LocalMusicItemBinding extends ViewDataBinding {
    /**
     * Listener for the row's action view; null is allowed and is passed on as is at the next pass.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Supplies the song name and the size description that the row displays.
     */
    @Bindable
    protected MusicInfoBean musicInfo;

    protected LocalMusicItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setMusicInfo(@Nullable MusicInfoBean musicInfo);

    @Nullable
    public MusicInfoBean getMusicInfo() {
        return musicInfo;
    }

    @NonNull
    public static LocalMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocalMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot true adds the new row to root at once; false uses root only for
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_local_music_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocalMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocalMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_local_music_list, null, false, bindingComponent);
    }

    public static LocalMusicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalMusicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from room_item_local_music_list.
        return (LocalMusicItemBinding)bind(bindingComponent, view, R2.layout.room_item_local_music_list);
    }
}
