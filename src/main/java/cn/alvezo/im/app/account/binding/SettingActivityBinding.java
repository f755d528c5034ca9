package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;

/**
 * 设置
 */
public abstract class SettingActivityBinding extends ViewDataBinding {

    /**
     * localFieldCount is passed through unchanged, and each subclass gives the number of observed
     * fields it tracks.
     */
    protected SettingActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each field holds the last value given to its setter. Until a setter runs, the listeners and
     * strings are null and mSigned is false.
     */
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickSign;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickRule;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickNovice;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickGrowUp;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickDaily;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickAvatar;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickRecord;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickReward;
    @android.databinding.Bindable
    protected boolean mSigned;
    @android.databinding.Bindable
    protected String mSignTitle;
    @android.databinding.Bindable
    protected String mSignSubtitle;

    /**
     * Abstract: each subclass decides how a new value reaches the views. The getters below only
     * read the protected fields.
     */
    public abstract void setOnClickAvatar(@Nullable View.OnClickListener onClickAvatar);

    public abstract void setSignTitle(@Nullable String signTitle);

    public abstract void setSigned(boolean signed);

    public abstract void setOnClickSign(@Nullable View.OnClickListener onClickSign);

    public abstract void setSignSubtitle(@Nullable String signSubtitle);

    public abstract void setOnClickRule(@Nullable View.OnClickListener onClickRule);

    public abstract void setOnClickNovice(@Nullable View.OnClickListener onClickNovice);

    public abstract void setOnClickGrowUp(@Nullable View.OnClickListener onClickGrowUp);

    public abstract void setOnClickDaily(@Nullable View.OnClickListener onClickDaily);

    public abstract void setOnClickRecord(@Nullable View.OnClickListener onClickRecord);

    public abstract void setOnClickReward(@Nullable View.OnClickListener onClickReward);

    @Nullable
    public View.OnClickListener getOnClickSign() {
        return mOnClickSign;
    }

    @Nullable
    public View.OnClickListener getOnClickRule() {
        return mOnClickRule;
    }

    @Nullable
    public View.OnClickListener getOnClickNovice() {
        return mOnClickNovice;
    }

    @Nullable
    public View.OnClickListener getOnClickGrowUp() {
        return mOnClickGrowUp;
    }

    @Nullable
    public View.OnClickListener getOnClickDaily() {
        return mOnClickDaily;
    }

    @Nullable
    public View.OnClickListener getOnClickAvatar() {
        return mOnClickAvatar;
    }

    @Nullable
    public View.OnClickListener getOnClickRecord() {
        return mOnClickRecord;
    }

    @Nullable
    public View.OnClickListener getOnClickReward() {
        return mOnClickReward;
    }

    public boolean isSigned() {
        return mSigned;
    }

    @Nullable
    public String getSignTitle() {
        return mSignTitle;
    }

    @Nullable
    public String getSignSubtitle() {
        return mSignSubtitle;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil.getDefaultComponent() supplies the one passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if account_activity_setting yields a SettingActivityBinding;
        // otherwise it throws ClassCastException.
        return (SettingActivityBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, unlike the three-argument overload.
        return (SettingActivityBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_setting, null, false, bindingComponent);
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an account_activity_setting layout for the cast to hold.
        return (SettingActivityBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_setting);
    }

}
