/*
 * Declares the binding for a stage member row in the room_item_game_stage_member_list layout. It
 * has six variables: two click listeners, the user whose data fills the row, and three flags for
 * the kick, raised-hand and host indicators. Each setter is abstract so the subclass can mark its
 * dirty bit and request a rebind. Each getter returns the last stored value: null for an unset
 * listener or user, false for an unset flag. Inflate without a component uses DataBindingUtil's
 * default, inflate without a parent inflates detached, and bind expects a view built from this
 * layout.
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

import cn.alvezo.im.app.room.R2;

public abstract class GameStageMemberListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener avatarClickListener;
    @Bindable
    protected View.OnClickListener kickClickListener;
    @Bindable
    protected cn.alvezo.library.repository.bean.RoomV2UserInfoBean userInfo;
    @Bindable
    protected boolean kickVisible;
    @Bindable
    protected boolean handRaised;
    @Bindable
    protected boolean host;

    protected GameStageMemberListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setAvatarClickListener(@Nullable android.view.View.OnClickListener avatarClickListener);
    public abstract void setKickClickListener(@Nullable android.view.View.OnClickListener kickClickListener);
    public abstract void setUserInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2UserInfoBean userInfo);
    public abstract void setKickVisible(boolean kickVisible);
    public abstract void setHandRaised(boolean handRaised);
    public abstract void setHost(boolean host);
    @Nullable
    public View.OnClickListener getAvatarClickListener() {
        return this.avatarClickListener;
    }
    @Nullable
    public View.OnClickListener getKickClickListener() {
        return this.kickClickListener;
    }
    @Nullable
    public cn.alvezo.library.repository.bean.RoomV2UserInfoBean getUserInfo() {
        return this.userInfo;
    }
    public boolean isKickVisible() {
        return this.kickVisible;
    }
    public boolean isHandRaised() {
        return this.handRaised;
    }
    public boolean isHost() {
        return this.host;
    }

    @NonNull
    public static GameStageMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameStageMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameStageMemberListBinding>inflate(inflater, R2.layout.room_item_game_stage_member_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GameStageMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameStageMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameStageMemberListBinding>inflate(inflater, R2.layout.room_item_game_stage_member_list, null, false, bindingComponent);
    }
    public static GameStageMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameStageMemberListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding that is created, so the view must come from this layout
        // for the cast to hold.
        return (GameStageMemberListBinding)bind(bindingComponent, view, R2.layout.room_item_game_stage_member_list);
    }
}
