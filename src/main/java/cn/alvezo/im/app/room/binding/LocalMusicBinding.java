/*
 * Gives typed access to room_activity_local_music. The static inflate and bind methods return the
 * concrete binding, and callers use musicList and refreshLayout directly. The back listener is the
 * single bindable value and is changed through the abstract setter so that a view refresh follows.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.room.R;

public abstract class LocalMusicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView musicList;

    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Null until the setter runs; getBackClickListener returns it exactly as stored.
     */
    @Bindable
    protected View.OnClickListener backClickListener;

    protected LocalMusicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RecyclerView musicList
    , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.musicList = musicList;
        this.refreshLayout = refreshLayout;
    }

    public @Nullable View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    /**
     * Abstract so the subclass can follow the store with a dirty bit and a rebind request. Writing
     * the field directly would never reach backButton.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @NonNull
    public static LocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root right away.
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_local_music, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is neither attached nor sized by parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_local_music, null, false, bindingComponent);
    }

    public static LocalMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalMusicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for view.
        return (LocalMusicBinding)bind(bindingComponent, view, R.layout.room_activity_local_music);
    }
}
