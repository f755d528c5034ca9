/*
 * Declares the binding surface for the game-stage member filter dialog layout. It holds three
 * nullable click listeners and an int filterType as @Bindable fields. Getters are here, and the
 * setters are left abstract for GameStageMemberFilterBindingImpl, which marks its dirty bits and
 * schedules a rebind. Every static inflate and bind overload ends in DataBindingUtil with the same
 * layout resource, and the overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class GameStageMemberFilterBinding extends ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener speakerClickListener;
    /**
     * Read by the implementation to choose row visibility: 0 and 1 each hide one row, and any
     * other value hides none.
     */
    @Bindable
    protected int filterType;
    @Bindable
    protected android.view.View.OnClickListener hostClickListener;
    @Bindable
    protected android.view.View.OnClickListener audienceClickListener;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the implementation passes 0 because
     * it observes no fields.
     */
    protected GameStageMemberFilterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getHostClickListener() {
        return hostClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSpeakerClickListener() {
        return speakerClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getAudienceClickListener() {
        return audienceClickListener;
    }

    public int getFilterType() {
        return filterType;
    }

    @android.support.annotation.NonNull
    public static GameStageMemberFilterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, so callers that never set one get the same binding
        // as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static GameStageMemberFilterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding object; with attachToRoot
        // false, root only supplies layout params and the view is not added to it.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_game_stage_member_filter_type, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static GameStageMemberFilterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static GameStageMemberFilterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the layout's root layout params are not
        // applied until the caller adds the view somewhere.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_game_stage_member_filter_type, null, false, bindingComponent);
    }

    public static GameStageMemberFilterBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameStageMemberFilterBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (GameStageMemberFilterBinding) bind(bindingComponent, view, cn.alvezo.im.app.room.R.layout.room_dialog_game_stage_member_filter_type);
    }

    /**
     * The views change only through these setters; writing the protected field directly sets no
     * dirty bit and leaves the views as they were.
     */
    public abstract void setHostClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener hostClickListener);

    public abstract void setSpeakerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener speakerClickListener);

    public abstract void setAudienceClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener audienceClickListener);

    public abstract void setFilterType(int filterType);

}
