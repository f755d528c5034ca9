/*
 * Declares the user item binding type used in search results. It keeps a bindable click listener
 * and a user bean, and it leaves their setters to a concrete subclass. Its static factories
 * inflate or bind the user list item layout through DataBindingUtil and cast the result to this
 * type.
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

/**
 * 搜索-用户项
 */
public abstract class UserItemBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected UserInfoBean user;

    protected UserItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public UserInfoBean getUser() {
        return user;
    }

    public abstract void setUser(@Nullable UserInfoBean user);

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil; the four-argument overload
        // takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the user list item layout producing a UserItemBinding; attachToRoot
        // decides whether the new view is added to root or only takes root's layout parameters.
        return (UserItemBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_user_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to supply layout parameters, for callers that add the
        // view themselves.
        return (UserItemBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_user_list, null, false, bindingComponent);
    }

    public static UserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from this layout instead of creating new
        // views.
        return (UserItemBinding) bind(bindingComponent, view, R2.LayoutIds.chat_item_search_user_list);
    }
}
