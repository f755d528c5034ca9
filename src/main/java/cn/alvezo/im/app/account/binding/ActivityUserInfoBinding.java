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
    @Bindable
    protected android.view.View.OnClickListener mOnAvatarClick;
    @Bindable
    protected android.view.View.OnClickListener mOnLogoutClick;
    @Bindable
    protected android.view.View.OnClickListener mOnIconClick;
    @Bindable
    protected android.view.View.OnClickListener mOnNicknameClick;
    @Bindable
    protected android.view.View.OnClickListener mOnGenderClick;
    @Bindable
    protected android.view.View.OnClickListener mOnLocationClick;
    @Bindable
    protected android.view.View.OnClickListener mOnMoreClick;
    @Bindable
    protected boolean mIsFriend;
    @Bindable
    protected cn.alvezo.library.repository.bean.UserInfoBean mUser;
    @NonNull
    public final android.widget.LinearLayout mRowNickname;
    @NonNull
    public final android.widget.LinearLayout mRowGender;
    @NonNull
    public final cn.alvezo.library.widget.PictureView mAvatarView;
    @NonNull
    public final android.widget.TextView mTextNickname;
    @NonNull
    public final android.widget.TextView mTextGender;
    @NonNull
    public final android.widget.TextView mTextLocation;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The views are
     * passed in already found, so they are never null.
     */
    protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rowNickname
            , android.widget.LinearLayout rowGender
            , cn.alvezo.library.widget.PictureView avatarView
            , android.widget.TextView textNickname
            , android.widget.TextView textGender
            , android.widget.TextView textLocation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRowNickname = rowNickname;
        this.mRowGender = rowGender;
        this.mAvatarView = avatarView;
        this.mTextNickname = textNickname;
        this.mTextGender = textGender;
        this.mTextLocation = textLocation;
    }

    public abstract void setOnAvatarClick(@Nullable android.view.View.OnClickListener onAvatarClick);

    @Nullable
    public android.view.View.OnClickListener getOnAvatarClick() {
        return mOnAvatarClick;
    }

    public abstract void setUser(@Nullable cn.alvezo.library.repository.bean.UserInfoBean user);

    public abstract void setIsFriend(boolean isFriend);

    public abstract void setOnLogoutClick(@Nullable android.view.View.OnClickListener onLogoutClick);

    public abstract void setOnIconClick(@Nullable android.view.View.OnClickListener onIconClick);

    public abstract void setOnNicknameClick(@Nullable android.view.View.OnClickListener onNicknameClick);

    public abstract void setOnGenderClick(@Nullable android.view.View.OnClickListener onGenderClick);

    public abstract void setOnLocationClick(@Nullable android.view.View.OnClickListener onLocationClick);

    public abstract void setOnMoreClick(@Nullable android.view.View.OnClickListener onMoreClick);

    @Nullable
    public android.view.View.OnClickListener getOnLogoutClick() {
        return mOnLogoutClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnIconClick() {
        return mOnIconClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnNicknameClick() {
        return mOnNicknameClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnGenderClick() {
        return mOnGenderClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnLocationClick() {
        return mOnLocationClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnMoreClick() {
        return mOnMoreClick;
    }

    /**
     * This returns the last value passed to setIsFriend. It is false until the setter is called.
     */
    public boolean isFriend() {
        return mIsFriend;
    }

    /**
     * This returns the bean last passed to setUser. It may be null.
     */
    @Nullable
    public cn.alvezo.library.repository.bean.UserInfoBean getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root is used only for layout parameters, and the returned binding's
     * root is not added to it.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated without a parent, so layout parameters that depend on a parent are not
     * resolved.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_user_info, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated account_activity_user_info layout. Otherwise the
     * cast to ActivityUserInfoBinding fails.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_user_info);
    }
}
