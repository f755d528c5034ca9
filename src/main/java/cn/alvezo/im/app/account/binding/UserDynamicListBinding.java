/*
 * Declares the typed handle for the user dynamic list layout. It holds nine bindable values (seven
 * click listeners, a following flag and a UserInfoBean) plus the RefreshLayout found in that
 * layout. The static factories inflate the layout or attach to an existing view, then cast the
 * library's result to this type. Getters return what was last stored, and the abstract setters
 * leave it to a concrete subclass how a change reaches the views.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.UserInfoBean;

public abstract class UserDynamicListBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mUserInfoClick;
    @Bindable
    protected View.OnClickListener mFollowClick;
    @Bindable
    protected View.OnClickListener mFansClick;
    @Bindable
    protected View.OnClickListener mPostClick;
    @Bindable
    protected View.OnClickListener mLikeClick;
    @Bindable
    protected View.OnClickListener mMessageClick;
    @Bindable
    protected View.OnClickListener mMoreClick;
    /**
     * Defaults to false, so isFollowing reports not-following until setIsFollowing runs.
     */
    @Bindable
    protected boolean mIsFollowing;
    @Bindable
    protected UserInfoBean mUserInfo;
    @NonNull
    public final RefreshLayout refreshLayout;

    protected UserDynamicListBinding(DataBindingComponent component, View root, int variableCount, RefreshLayout refreshLayout) {
        super(component, root, variableCount);
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public View.OnClickListener getUserInfoClick() {
        return this.mUserInfoClick;
    }

    @Nullable
    public View.OnClickListener getFollowClick() {
        return this.mFollowClick;
    }

    @Nullable
    public View.OnClickListener getFansClick() {
        return this.mFansClick;
    }

    @Nullable
    public View.OnClickListener getPostClick() {
        return this.mPostClick;
    }

    @Nullable
    public View.OnClickListener getLikeClick() {
        return this.mLikeClick;
    }

    @Nullable
    public View.OnClickListener getMessageClick() {
        return this.mMessageClick;
    }

    @Nullable
    public View.OnClickListener getMoreClick() {
        return this.mMoreClick;
    }

    public boolean isFollowing() {
        return this.mIsFollowing;
    }

    @Nullable
    public UserInfoBean getUserInfo() {
        return this.mUserInfo;
    }

    /**
     * The default component is looked up here, and the four-argument form does the inflating.
     */
    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserDynamicListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_user_dynamic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent is null and attachToRoot is false, so the caller attaches the returned root view
        // itself.
        return (UserDynamicListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_user_dynamic_list, null, false, bindingComponent);
    }

    public static UserDynamicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserDynamicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the same layout id as inflate, so the view must be the root of the user dynamic
        // list layout.
        return (UserDynamicListBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_user_dynamic_list);
    }

    public abstract void setUserInfoClick(@Nullable View.OnClickListener userInfoClick);

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    /**
     * Takes a primitive, so unlike the listener and bean setters it has no null state to clear
     * back to.
     */
    public abstract void setIsFollowing(boolean isFollowing);

    public abstract void setFollowClick(@Nullable View.OnClickListener followClick);

    public abstract void setFansClick(@Nullable View.OnClickListener fansClick);

    public abstract void setPostClick(@Nullable View.OnClickListener postClick);

    public abstract void setLikeClick(@Nullable View.OnClickListener likeClick);

    public abstract void setMessageClick(@Nullable View.OnClickListener messageClick);

    public abstract void setMoreClick(@Nullable View.OnClickListener moreClick);
}
