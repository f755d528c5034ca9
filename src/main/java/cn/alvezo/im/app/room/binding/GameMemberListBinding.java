/*
 * Provides the typed entry points for room_activity_game_member_list. The static inflate and bind
 * methods return the concrete binding for that layout, and the public list and refresh views are
 * used directly for adapter and refresh setup. The three bindable values change through abstract
 * setters implemented by the subclass, which schedule the view refresh, and the getters return the
 * stored fields.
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

/**
 * Base binding for room_activity_game_member_list. It exposes the member list and its refresh
 * layout, and holds the back and filter listeners and the role filter. role is 0 until setRole runs.
 */
public abstract class GameMemberListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final RefreshLayout refreshLayout;

    @Bindable
    protected View.OnClickListener backClickListener;

    @Bindable
    protected View.OnClickListener filterClickListener;

    /**
     * Being a primitive, a stored 0 cannot be told apart from a role that was never set, and the
     * first pass renders getRoleName(0).
     */
    @Bindable
    protected int role;

    /**
     * Both views are resolved by id in the subclass, through its id table.
     */
    protected GameMemberListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RecyclerView memberList
    , RefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.memberList = memberList;
        this.refreshLayout = refreshLayout;
    }

    public @Nullable View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public @Nullable View.OnClickListener getFilterClickListener() {
        return filterClickListener;
    }

    public int getRole() {
        return role;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

    /**
     * Implemented to also mark the role bit and request a rebind, which refreshes the role text.
     */
    public abstract void setRole(int role);

    @NonNull
    public static GameMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_game_member_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is neither attached nor sized by parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.room_activity_game_member_list, null, false, bindingComponent);
    }

    public static GameMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameMemberListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for view.
        return (GameMemberListBinding)bind(bindingComponent, view, R.layout.room_activity_game_member_list);
    }
}
