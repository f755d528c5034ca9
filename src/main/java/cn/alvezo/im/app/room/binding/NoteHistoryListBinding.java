/*
 * Declares the binding for one note-history row, holding two bindable values, a click listener and
 * a NoteRoomContent, with no view references exposed. The static inflate and bind factories hand
 * the room_item_note_history_list layout id to DataBindingUtil, and overloads lacking a
 * DataBindingComponent fall back to the default one. Callers then set the two values through the
 * abstract setters, whose implementations flag the binding dirty for the next pass.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.resource.rim.NoteRoomContent;

public abstract class NoteHistoryListBinding extends android.databinding.ViewDataBinding {

    /**
     * Stored by the subclass setter; getClickListener returns it as-is, null until set.
     */
    @Bindable

    protected View.OnClickListener clickListener;
    /**
     * Note shown by the row; null until setNoteContent is called, and getNoteContent returns
     * whatever was last stored.
     */
    @Bindable

    protected NoteRoomContent noteContent;
    /**
     * No views are passed up, so subclasses keep their own references; localFieldCount is
     * forwarded as the number of observable slots.
     */
    protected NoteHistoryListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
        }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public NoteRoomContent getNoteContent() {
        return noteContent;
    }

    public abstract void setNoteContent(@Nullable NoteRoomContent noteContent);

    @NonNull
    public static NoteHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteHistoryListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_note_history_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoteHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_note_history_list, null, false, bindingComponent);
    }

    public static NoteHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoteHistoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NoteHistoryListBinding)bind(bindingComponent, view, R2.layout.room_item_note_history_list);
    }
}
