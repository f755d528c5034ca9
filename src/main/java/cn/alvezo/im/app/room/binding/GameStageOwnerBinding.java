/*
 * Declares the binding for the room owner's game-stage view: it exposes a RippleView directly and
 * holds a RoomV2UserInfoBean as its bindable state, whose setter a subclass implements. The static
 * inflate and bind overloads all reach R.layout.room_view_game_stage_owner through
 * DataBindingUtil, using the default binding component when none is given.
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
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.widget.RippleView;

public abstract class GameStageOwnerBinding extends ViewDataBinding {

    /**
     * The ripple view is handed in by the subclass constructor so callers can drive it without
     * looking it up by id.
     */
    @NonNull
    public final RippleView rippleView;

    /**
     * The user whose details the view shows; null is allowed, and getUserInfo returns the last
     * value stored.
     */
    @Bindable
    protected RoomV2UserInfoBean userInfo;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register.
     */
    protected GameStageOwnerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
                                    RippleView rippleView) {
        super(bindingComponent, view, localFieldCount);
        this.rippleView = rippleView;
    }

    public abstract void setUserInfo(@Nullable RoomV2UserInfoBean userInfo);

    @Nullable
    public RoomV2UserInfoBean getUserInfo() {
        return userInfo;
    }

    @NonNull
    public static GameStageOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameStageOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go through to the inflater unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_game_stage_owner, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static GameStageOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameStageOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_game_stage_owner, null, false, bindingComponent);
    }

    public static GameStageOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameStageOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from room_view_game_stage_owner.
        return (GameStageOwnerBinding) bind(bindingComponent, view, R.layout.room_view_game_stage_owner);
    }
}
