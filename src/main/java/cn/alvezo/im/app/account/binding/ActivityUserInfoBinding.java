/*
 * Declares the abstract binding for the user info screen layout, which holds the screen's bindable
 * state and the views that code reaches directly. The click listeners, the self flag and the user
 * bean live in protected fields that the getters read back, while their setters stay abstract, so
 * a concrete binding decides how each value is stored and rebound. The views are handed in once
 * through the constructor and kept in public final fields. The static inflate and bind helpers all
 * resolve to the same layout resource and fall back to the default binding component when none is
 * given.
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

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    /**
     * These protected fields are filled in by the concrete binding's setter implementations; until
     * the matching setter has run, each listener getter and getUser return null.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnAvatarClick;
    @Bindable
    protected android.view.View.OnClickListener mOnLogoutClick;
    @Bindable
    protected android.view.View.OnClickListener mOnUnfollowClick;
    @Bindable
    protected android.view.View.OnClickListener mOnFollowClick;
    @Bindable
    protected android.view.View.OnClickListener mOnDynamicListClick;
    @Bindable
    protected android.view.View.OnClickListener mOnTalkClick;
    @Bindable
    protected android.view.View.OnClickListener mOnEditInfoClick;
    @Bindable
    protected boolean mIsSelf;
    @Bindable
    protected cn.alvezo.library.repository.bean.UserInfoBean mUser;
    /**
     * These views are fixed at construction and are never reassigned, so code may hold on to them
     * for the binding's lifetime.
     */
    @NonNull
    public final android.widget.LinearLayout mRowNickname;
    @NonNull
    public final android.widget.LinearLayout mRowGender;
    @NonNull
    public final cn.alvezo.library.widget.PictureView mAvatarView;
    @NonNull
    public final android.widget.TextView mTextAccount;
    @NonNull
    public final android.widget.TextView mTextSign;
    @NonNull
    public final android.widget.TextView mTextNickname;

    /**
     * localFieldCount is passed to ViewDataBinding and sets how many observable slots the concrete
     * binding may register. The view arguments must already be found in the inflated layout,
     * because the fields are final and cannot be set later.
     */
    protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rowNickname
            , android.widget.LinearLayout rowGender
            , cn.alvezo.library.widget.PictureView avatarView
            , android.widget.TextView textAccount
            , android.widget.TextView textSign
            , android.widget.TextView textNickname
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRowNickname = rowNickname;
        this.mRowGender = rowGender;
        this.mAvatarView = avatarView;
        this.mTextAccount = textAccount;
        this.mTextSign = textSign;
        this.mTextNickname = textNickname;
    }

    /**
     * Left abstract, so storing the listener and any rebind are up to the concrete binding;
     * getOnAvatarClick only reads the protected field back.
     */
    public abstract void setOnAvatarClick(@Nullable android.view.View.OnClickListener onAvatarClick);

    @Nullable
    public android.view.View.OnClickListener getOnAvatarClick() {
        return mOnAvatarClick;
    }

    public abstract void setUser(@Nullable cn.alvezo.library.repository.bean.UserInfoBean user);

    public abstract void setIsSelf(boolean isSelf);

    public abstract void setOnLogoutClick(@Nullable android.view.View.OnClickListener onLogoutClick);

    public abstract void setOnUnfollowClick(@Nullable android.view.View.OnClickListener onUnfollowClick);

    public abstract void setOnFollowClick(@Nullable android.view.View.OnClickListener onFollowClick);

    public abstract void setOnDynamicListClick(@Nullable android.view.View.OnClickListener onDynamicListClick);

    public abstract void setOnTalkClick(@Nullable android.view.View.OnClickListener onTalkClick);

    public abstract void setOnEditInfoClick(@Nullable android.view.View.OnClickListener onEditInfoClick);

    @Nullable
    public android.view.View.OnClickListener getOnLogoutClick() {
        return mOnLogoutClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnUnfollowClick() {
        return mOnUnfollowClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnFollowClick() {
        return mOnFollowClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnDynamicListClick() {
        return mOnDynamicListClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnTalkClick() {
        return mOnTalkClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnEditInfoClick() {
        return mOnEditInfoClick;
    }

    /**
     * This returns the last value passed to setIsSelf. It is false until the setter is called.
     */
    public boolean isSelf() {
        return mIsSelf;
    }

    @Nullable
    public cn.alvezo.library.repository.bean.UserInfoBean getUser() {
        return mUser;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding that DataBindingUtil creates for this layout id is a
        // subtype of this class; otherwise it throws ClassCastException.
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_user_info, null, false, bindingComponent);
    }

    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view instead of inflating one; the view is expected to come
        // from the same layout resource, since the binding is looked up by that layout id.
        return (ActivityUserInfoBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_user_info);
    }
}
