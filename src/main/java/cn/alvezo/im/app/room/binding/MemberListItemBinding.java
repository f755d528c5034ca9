/*
 * Declares the bindable state of one room member list row (a click listener, a user info bean, a
 * subtitle and a selected flag) and the static factories that inflate or bind the
 * room_item_normal_member_list layout. The getters only read the protected fields. The setters are
 * abstract; MemberListItemBindingImpl implements each one so that it records a dirty bit and
 * schedules a rebind. Inflate overloads that take no component fall back to DataBindingUtil's
 * default component, and the two-argument forms inflate with no parent and do not attach.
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
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;

/**
 * 房间-成员列表-列表项
 */
public abstract class MemberListItemBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * In MemberListItemBindingImpl this drives the avatar, the level badge and the badge
     * visibility; a null bean is treated as VIP level 0 with no avatar.
     */
    @Bindable
    protected RoomV2UserInfoBean userInfo;
    @Bindable
    protected CharSequence subtitle;
    /**
     * When true the implementation shows the action view, and when false it sets it to GONE; the
     * value is published under BR.showAction, not under a selected id.
     */
    @Bindable
    protected boolean selected;

    protected MemberListItemBinding(
        DataBindingComponent bindingComponent,
        View root,
        int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public RoomV2UserInfoBean getUserInfo() {
        return userInfo;
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public abstract void setClickListener(
        @Nullable View.OnClickListener clickListener);

    public abstract void setUserInfo(
        @Nullable RoomV2UserInfoBean userInfo);

    public abstract void setSubtitle(
        @Nullable CharSequence subtitle);

    public abstract void setSelected(
        boolean selected);

    @NonNull
    public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_normal_member_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_normal_member_list, null, false, bindingComponent);
    }

    public static MemberListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MemberListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the data binding library which binding class to create for the view,
        // so the view must have been inflated from room_item_normal_member_list.
        return (MemberListItemBinding) bind(bindingComponent, view, R2.layout.room_item_normal_member_list);
    }

}
