/*
 * Declares the binding for one entry of the music count list, whose only bound view is countView,
 * exposed as a public field. It has no bindable variables. The inflate overloads create a view
 * from room_item_music_count_list, and bind wraps a view already inflated from it; each uses the
 * default DataBindingComponent when none is given.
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
import android.widget.TextView;

import cn.alvezo.im.app.room.R2;

public abstract class MusicCountItemBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor. No variable of this binding writes its text.
     */
    @NonNull
    public final TextView countView;

    protected MusicCountItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.countView = countView;
    }

    @NonNull
    public static MusicCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_music_count_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MusicCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returned unattached, so the caller must add the root view to a parent.
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_music_count_list, null, false, bindingComponent);
    }

    public static MusicCountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MusicCountItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from room_item_music_count_list.
        return (MusicCountItemBinding)bind(bindingComponent, view, R2.layout.room_item_music_count_list);
    }
}
