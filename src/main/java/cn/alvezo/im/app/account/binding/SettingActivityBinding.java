package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.databinding.k;
import android.databinding.l;
import android.support.annotation.af;
import android.support.annotation.ag;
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
    protected SettingActivityBinding(k bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each field holds the last value given to its setter. Until a setter runs, the listeners and
     * strings are null and mSigned is false.
     */
    @android.databinding.c_2
    protected View.OnClickListener mOnClickSign;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickRule;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickNovice;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickGrowUp;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickDaily;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickAvatar;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickRecord;
    @android.databinding.c_2
    protected View.OnClickListener mOnClickReward;
    @android.databinding.c_2
    protected boolean mSigned;
    @android.databinding.c_2
    protected String mSignTitle;
    @android.databinding.c_2
    protected String mSignSubtitle;

    /**
     * Abstract: each subclass decides how a new value reaches the views. The getters below only
     * read the protected fields.
     */
    public abstract void setOnClickAvatar(@ag View.OnClickListener onClickAvatar);

    public abstract void setSignTitle(@ag String signTitle);

    public abstract void setSigned(boolean signed);

    public abstract void setOnClickSign(@ag View.OnClickListener onClickSign);

    public abstract void setSignSubtitle(@ag String signSubtitle);

    public abstract void setOnClickRule(@ag View.OnClickListener onClickRule);

    public abstract void setOnClickNovice(@ag View.OnClickListener onClickNovice);

    public abstract void setOnClickGrowUp(@ag View.OnClickListener onClickGrowUp);

    public abstract void setOnClickDaily(@ag View.OnClickListener onClickDaily);

    public abstract void setOnClickRecord(@ag View.OnClickListener onClickRecord);

    public abstract void setOnClickReward(@ag View.OnClickListener onClickReward);

    @ag
    public View.OnClickListener getOnClickSign() {
        return mOnClickSign;
    }

    @ag
    public View.OnClickListener getOnClickRule() {
        return mOnClickRule;
    }

    @ag
    public View.OnClickListener getOnClickNovice() {
        return mOnClickNovice;
    }

    @ag
    public View.OnClickListener getOnClickGrowUp() {
        return mOnClickGrowUp;
    }

    @ag
    public View.OnClickListener getOnClickDaily() {
        return mOnClickDaily;
    }

    @ag
    public View.OnClickListener getOnClickAvatar() {
        return mOnClickAvatar;
    }

    @ag
    public View.OnClickListener getOnClickRecord() {
        return mOnClickRecord;
    }

    @ag
    public View.OnClickListener getOnClickReward() {
        return mOnClickReward;
    }

    public boolean isSigned() {
        return mSigned;
    }

    @ag
    public String getSignTitle() {
        return mSignTitle;
    }

    @ag
    public String getSignSubtitle() {
        return mSignSubtitle;
    }

    @af
    public static SettingActivityBinding inflate(@af LayoutInflater inflater, @ag ViewGroup root, boolean attachToRoot) {
        // Without a component argument, l.a() supplies the one passed on.
        return inflate(inflater, root, attachToRoot, l.a());
    }

    @af
    public static SettingActivityBinding inflate(@af LayoutInflater inflater, @ag ViewGroup root, boolean attachToRoot, @ag k bindingComponent) {
        // The cast holds only if account_activity_setting yields a SettingActivityBinding;
        // otherwise it throws ClassCastException.
        return (SettingActivityBinding) l.a(inflater, AccountResources.LayoutRes.account_activity_setting, root, attachToRoot, bindingComponent);
    }

    @af
    public static SettingActivityBinding inflate(@af LayoutInflater inflater) {
        return inflate(inflater, l.a());
    }

    @af
    public static SettingActivityBinding inflate(@af LayoutInflater inflater, @ag k bindingComponent) {
        // Inflates with no parent and never attaches, unlike the three-argument overload.
        return (SettingActivityBinding) l.a(inflater, AccountResources.LayoutRes.account_activity_setting, null, false, bindingComponent);
    }

    public static SettingActivityBinding bind(@af View view) {
        return bind(view, l.a());
    }

    public static SettingActivityBinding bind(@af View view, @ag k bindingComponent) {
        // The view must be the root of an account_activity_setting layout for the cast to hold.
        return (SettingActivityBinding) a(bindingComponent, view, AccountResources.LayoutRes.account_activity_setting);
    }

}
