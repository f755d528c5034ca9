/*
 * Declares the binding for the dynamic_item_user_dynamic_info_list layout. It exposes the avatar
 * view and toolbar as fields and holds a user info bean and click listeners for the avatar and
 * toolbar as bindable state. The two views are given once through the constructor and cannot be
 * reassigned. The getters read the bindable values, while the setters are abstract, so the
 * subclass pushes values into the views. Static inflate and bind methods create or attach an
 * instance for this layout and use the default binding component when none is given.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.PictureView;

public abstract class UserDynamicInfoListBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final PictureView avatarView;
    @android.databinding.Bindable
    protected View.OnClickListener AvatarClickListener;
    @android.support.annotation.NonNull
    public final Toolbar toolbar;
    @android.databinding.Bindable
    protected View.OnClickListener ToolbarClickListener;
    @android.databinding.Bindable
    protected UserInfoBean UserInfo;
    /**
     * The subclass passes in the two views it found in the layout; localFieldCount goes unchanged
     * to ViewDataBinding.
     */
    protected UserDynamicInfoListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , PictureView avatarView
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.avatarView = avatarView;
        this.toolbar = toolbar;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getAvatarClickListener() {
        return AvatarClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getToolbarClickListener() {
        return ToolbarClickListener;
    }
    @android.support.annotation.Nullable
    public UserInfoBean getUserInfo() {
        return UserInfo;
    }
    public abstract void setAvatarClickListener(@android.support.annotation.Nullable View.OnClickListener AvatarClickListener);
    public abstract void setToolbarClickListener(@android.support.annotation.Nullable View.OnClickListener ToolbarClickListener);
    /**
     * The annotation allows a null user info; how the views show it is left to the subclass.
     */
    public abstract void setUserInfo(@android.support.annotation.Nullable UserInfoBean UserInfo);
    @android.support.annotation.NonNull
    public static UserDynamicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static UserDynamicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.R.layout.dynamic_item_user_dynamic_info_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static UserDynamicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view.
     */
    @android.support.annotation.NonNull
    public static UserDynamicInfoListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.R.layout.dynamic_item_user_dynamic_info_list, null, false, bindingComponent);
    }
    public static UserDynamicInfoListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells DataBindingUtil which binding to find or create for view, and the result
     * is cast to this type.
     */
    public static UserDynamicInfoListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserDynamicInfoListBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.R.layout.dynamic_item_user_dynamic_info_list);
    }
}
