/*
 * Declares the binding contract for one music list row in the room_item_music_list layout. It
 * holds nine bindable values: five click listeners, the playlist item, the music info, and
 * selected and checked flags. Each has a public getter here and an abstract setter that the
 * generated subclass implements, updating these protected fields and scheduling the row's rebind.
 * Static inflate and bind factories create or attach the binding. Their overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default component.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.PlaylistItemBean;
import cn.alvezo.library.widget.SwipeMenuLayout;

public abstract class RoomMusicListItemBinding extends ViewDataBinding {

    /**
     * The bindable fields are protected so the subclass setters can write them. The getters only
     * return the last value set, which is null or false until then.
     */
    @Bindable
    protected OnClickListener playClickListener;

    @Bindable
    protected OnClickListener pauseClickListener;

    @Bindable
    protected OnClickListener downloadClickListener;

    @Bindable
    protected OnClickListener cancelDownloadClickListener;

    @Bindable
    protected OnClickListener deleteClickListener;

    @Bindable
    protected PlaylistItemBean playlistItem;

    @Bindable
    protected MusicInfoBean musicInfo;

    @Bindable
    protected boolean selected;

    @Bindable
    protected boolean checked;

    /**
     * The swipe menu view is handed in by the subclass constructor and exposed to callers.
     */
    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    /**
     * localFieldCount is the number of observable slots the subclass registers, and it is passed
     * straight to ViewDataBinding.
     */
    protected RoomMusicListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SwipeMenuLayout swipeMenuLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeMenuLayout = swipeMenuLayout;

    }

    public abstract void setPlayClickListener(@Nullable OnClickListener playClickListener);

    @Nullable
    public OnClickListener getPlayClickListener() {
        return playClickListener;
    }

    public abstract void setPauseClickListener(@Nullable OnClickListener pauseClickListener);

    @Nullable
    public OnClickListener getPauseClickListener() {
        return pauseClickListener;
    }

    public abstract void setDownloadClickListener(@Nullable OnClickListener downloadClickListener);

    @Nullable
    public OnClickListener getDownloadClickListener() {
        return downloadClickListener;
    }

    public abstract void setCancelDownloadClickListener(@Nullable OnClickListener cancelDownloadClickListener);

    @Nullable
    public OnClickListener getCancelDownloadClickListener() {
        return cancelDownloadClickListener;
    }

    public abstract void setDeleteClickListener(@Nullable OnClickListener deleteClickListener);

    @Nullable
    public OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public abstract void setPlaylistItem(@Nullable PlaylistItemBean playlistItem);

    @Nullable
    public PlaylistItemBean getPlaylistItem() {
        return playlistItem;
    }

    public abstract void setMusicInfo(@Nullable MusicInfoBean musicInfo);

    @Nullable
    public MusicInfoBean getMusicInfo() {
        return musicInfo;
    }

    public abstract void setSelected(boolean selected);

    public boolean isSelected() {
        return selected;
    }

    public abstract void setChecked(boolean checked);

    public boolean isChecked() {
        return checked;
    }

    @NonNull
    public static RoomMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // As with LayoutInflater, root supplies layout params to the row's top view, and
        // attachToRoot decides whether the row is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.room_item_music_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout params that a parent would
        // supply are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.room_item_music_list, null, false, bindingComponent);
    }

    public static RoomMusicListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomMusicListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a room_item_music_list layout, since the result is cast to
        // this type.
        return (RoomMusicListItemBinding) bind(bindingComponent, view, R.layout.room_item_music_list);
    }

}
