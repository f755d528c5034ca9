/*
 * Abstract binding type for the chat_item_hot_user_list layout. It holds the bindable userInfo
 * bean and offers static inflate and bind factories, leaving setUserInfo and the view updates to a
 * subclass. Every overload ends in DataBindingUtil or ViewDataBinding.bind with that layout id,
 * which decides the concrete binding, and each casts the result to HotUserListBinding.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.repository.bean.UserInfoBean;

public abstract class HotUserListBinding extends ViewDataBinding {
    @Bindable
    protected UserInfoBean userInfo;

    protected HotUserListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    @NonNull
    public static HotUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the view gets the parent's layout params but is
        // not added to it, which suits list adapters.
        return (HotUserListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_hot_user_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HotUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view gets no layout params from a container and is not
        // attached anywhere.
        return (HotUserListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_hot_user_list, null, false, bindingComponent);
    }

    public static HotUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HotUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id given here decides which binding class is created, so the view must come
        // from chat_item_hot_user_list for the cast to hold.
        return (HotUserListBinding) bind(bindingComponent, view, R2.LayoutIds.chat_item_hot_user_list);
    }
}
