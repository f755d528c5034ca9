/*
 * Abstract binding type for the chat_item_nearby_list layout. It holds two bindable variables, a
 * click listener and a UserInfoBean, with abstract setters that a subclass applies to the views.
 * Its static inflate and bind overloads all resolve through DataBindingUtil or
 * ViewDataBinding.bind with that layout id, and cast the result to NearbyListBinding.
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

public abstract class NearbyListBinding extends ViewDataBinding {
    /**
     * The listener is a variable separate from userInfo. NearbyListBindingImpl tracks it with its
     * own dirty bit, so replacing it does not rewrite the user's data.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected UserInfoBean userInfo;

    protected NearbyListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * NearbyListBindingImpl stores the listener and requests a rebind. The listener is not
     * observed, so only a new call to this setter changes it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // row itself.
        return (NearbyListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_nearby_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params come from the layout alone.
        return (NearbyListBinding) DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_nearby_list, null, false, bindingComponent);
    }

    public static NearbyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from chat_item_nearby_list for the cast to hold.
        return (NearbyListBinding) bind(bindingComponent, view, R2.LayoutIds.chat_item_nearby_list);
    }
}
