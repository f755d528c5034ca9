/*
 * Declares the note history screen's binding: it exposes the list view found in the layout and two
 * listener variables that the concrete subclass writes into views. Static helpers inflate or
 * attach the layout and cast the result to this type. Getters only read the protected fields, so a
 * listener change has to go through the abstract setters, where the subclass marks it dirty and
 * schedules a rebind.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;

public abstract class NoteHistoryListActivityBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected View.OnClickListener secondClickListener;
    /**
     * Handed in by the subclass from its mapped views; final, so it stays the same view for the
     * life of the binding.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;


    /**
     * localFieldCount tells the base class how many observable fields to track.
     */
    protected NoteHistoryListActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract so the concrete class can flag the change for its next binding pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    @Nullable
    public View.OnClickListener getSecondClickListener() {
        return secondClickListener;
    }
    @NonNull
    public static NoteHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes this layout resolves to a binding of this type; any other binding class
        // fails with ClassCastException.
        return (NoteHistoryListActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R2.layout.room_activity_note_history_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoteHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return (NoteHistoryListActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R2.layout.room_activity_note_history_list, null, false, bindingComponent);
    }
    public static NoteHistoryListActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static NoteHistoryListActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (NoteHistoryListActivityBinding)bind(bindingComponent, view, R2.layout.room_activity_note_history_list);
    }
}
