/*
 * Declares the binding object for a friend list row. A row holds a user, a selected flag, and
 * separate listeners for the row and for its action views, all in protected fields that the
 * getters return and the abstract setters fill. Rows are created through the static inflate and
 * bind methods, which pass the message_item_friend_list layout id to DataBindingUtil and cast the
 * result, using the default component when none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.repository.bean.UserInfoBean;

public abstract class ItemFriendListBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener itemClickListener;
    @Bindable
    protected View.OnClickListener actionClickListener;
    @Bindable
    protected UserInfoBean userInfo;
    @Bindable
    protected boolean selected;

    /**
     * Holds no view fields of its own; ItemFriendListBindingImpl resolves the row's views itself
     * and passes 1 as localFieldCount.
     */
    protected ItemFriendListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Nullable
    public View.OnClickListener getActionClickListener() {
        return actionClickListener;
    }

    @Nullable
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Reads false until setSelected has run.
     */
    public boolean getSelected() {
        return selected;
    }

    /**
     * In ItemFriendListBindingImpl each setter stores its value, marks its dirty bit and requests
     * a rebind, so the views change only after the next binding pass.
     */
    public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    public abstract void setSelected(boolean selected);

    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);

    @NonNull
    public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFriendListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_friend_list, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the row without a parent, so the caller, such as a list adapter, has to attach
        // the root view itself.
        return (ItemFriendListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_friend_list, null, false, bindingComponent);
    }

    public static ItemFriendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a row view already inflated from the friend list layout rather than creating a
        // new one.
        return (ItemFriendListBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_item_friend_list);
    }
}
