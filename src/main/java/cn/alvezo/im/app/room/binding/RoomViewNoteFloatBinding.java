/*
 * Wraps the room_view_note_float layout as a data-binding object whose final fields expose its
 * avatar and close images and its title and content text views. Every inflate overload passes the
 * same layout id to DataBindingUtil.inflate, and uses the default binding component when none is
 * given, while bind attaches to a view already inflated from that layout.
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

import cn.alvezo.im.app.room.R2;

public abstract class RoomViewNoteFloatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;

    /**
     * The four views must already come from root; localFieldCount is handed unchanged to
     * ViewDataBinding.
     */
    protected RoomViewNoteFloatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivAvatar, ImageView ivClose, TextView tvTitle, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @NonNull
    public static RoomViewNoteFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent has been
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomViewNoteFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_view_note_float, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomViewNoteFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomViewNoteFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached and its XML layout params
        // unresolved, so the caller must add it to a container itself.
        return DataBindingUtil.inflate(inflater, R2.layout.room_view_note_float, null, false, bindingComponent);
    }

    public static RoomViewNoteFloatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomViewNoteFloatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding is built, so the cast assumes view was inflated from
        // room_view_note_float.
        return (RoomViewNoteFloatBinding) bind(bindingComponent, view, R2.layout.room_view_note_float);
    }
}
