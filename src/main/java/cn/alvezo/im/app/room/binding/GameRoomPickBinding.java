/*
 * Declares the room-pick dialog binding. It exposes a RecyclerView and two click-listener
 * variables, whose setters a subclass implements to schedule updates to the buttons. The inflate
 * overloads create R.layout.room_dialog_game_room_pick through DataBindingUtil, and the bind
 * overloads attach to an existing view of that layout. Overloads without a DataBindingComponent
 * use DataBindingUtil.getDefaultComponent().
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

import cn.alvezo.im.app.room.R;

public abstract class GameRoomPickBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected android.view.View.OnClickListener primaryClickListener;
    @Bindable
    protected android.view.View.OnClickListener secondaryClickListener;

    /**
     * The RecyclerView is resolved by the subclass from the mapped views and passed in, so it is
     * set before any setter can run.
     */
    protected GameRoomPickBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public android.view.View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
    }

    @Nullable
    public android.view.View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    public abstract void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener);

    @NonNull
    public static GameRoomPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameRoomPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the root view is added to root as part of inflation.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_game_room_pick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameRoomPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameRoomPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_game_room_pick, null, false, bindingComponent);
    }

    public static GameRoomPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameRoomPickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the ViewDataBinding helper with this layout id and narrows the result to
        // this type.
        return (GameRoomPickBinding) bind(bindingComponent, view, R.layout.room_dialog_game_room_pick);
    }
}
