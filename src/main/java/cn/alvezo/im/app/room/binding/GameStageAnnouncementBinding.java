/*
 * Declares the binding for the game-stage announcement view: a visibility flag and the
 * announcement text are its bindable state, and a subclass implements the setters that push them
 * into the views. The static inflate and bind overloads all resolve through DataBindingUtil to
 * R.layout.room_view_game_stage_announcement, using the default binding component when none is
 * given.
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

import cn.alvezo.im.app.room.R;

public abstract class GameStageAnnouncementBinding extends ViewDataBinding {

    /**
     * Read back by the getters; it changes only through the abstract setters, so the view and the
     * field stay in step.
     */
    @Bindable
    protected boolean announcementVisible;
    @Bindable
    protected String announcementText;

    /**
     * Passes localFieldCount straight to ViewDataBinding; this binding has no views of its own to
     * expose.
     */
    protected GameStageAnnouncementBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setAnnouncementVisible(boolean announcementVisible);

    /**
     * Returns the value last passed to setAnnouncementVisible, which is false before any call.
     */
    public boolean getAnnouncementVisible() {
        return announcementVisible;
    }

    public abstract void setAnnouncementText(@Nullable String announcementText);

    @Nullable
    public String getAnnouncementText() {
        return announcementText;
    }

    @NonNull
    public static GameStageAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default component and delegates to the full
        // version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameStageAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go through to the inflater unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_game_stage_announcement, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static GameStageAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameStageAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached: no parent is given and nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_game_stage_announcement, null, false, bindingComponent);
    }

    public static GameStageAnnouncementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameStageAnnouncementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from room_view_game_stage_announcement.
        return (GameStageAnnouncementBinding) bind(bindingComponent, view, R.layout.room_view_game_stage_announcement);
    }
}
