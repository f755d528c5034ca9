/*
 * Provides the data-binding base for the settings screen layout,
 * AccountResources.LayoutRes.account_activity_setting. It declares bindable state for eight click
 * listeners, a notification flag, a cache-size text and a version text, which the getters read
 * straight back. The setters are abstract, so a concrete binding subclass decides how each value
 * reaches the views. Callers get an instance only through the static inflate and bind factories,
 * and every factory ends in a call keyed to that one layout id.
 */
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
     * Subclasses pass the root view and their local field count on to ViewDataBinding unchanged;
     * instances are obtained through the static factories below rather than by callers
     * constructing them.
     */
    protected SettingActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each field holds the last value given to its setter. Until a setter runs, the listeners and
     * strings are null and mNotifyEnabled is false.
     */
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickNotify;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickMobile;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickPrivacy;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickBlacklist;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickClearCache;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickBack;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickCheckUpdate;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClickLogout;
    @android.databinding.Bindable
    protected boolean mNotifyEnabled;
    @android.databinding.Bindable
    protected String mCacheSize;
    @android.databinding.Bindable
    protected String mVersionName;

    /**
     * The setters have no body here, so any view update or change notification after a value is
     * stored depends on the concrete subclass.
     */
    public abstract void setOnClickBack(@Nullable View.OnClickListener onClickBack);

    public abstract void setCacheSize(@Nullable String cacheSize);

    public abstract void setNotifyEnabled(boolean notifyEnabled);

    public abstract void setOnClickNotify(@Nullable View.OnClickListener onClickNotify);

    public abstract void setVersionName(@Nullable String versionName);

    public abstract void setOnClickMobile(@Nullable View.OnClickListener onClickMobile);

    public abstract void setOnClickPrivacy(@Nullable View.OnClickListener onClickPrivacy);

    public abstract void setOnClickBlacklist(@Nullable View.OnClickListener onClickBlacklist);

    public abstract void setOnClickClearCache(@Nullable View.OnClickListener onClickClearCache);

    public abstract void setOnClickCheckUpdate(@Nullable View.OnClickListener onClickCheckUpdate);

    public abstract void setOnClickLogout(@Nullable View.OnClickListener onClickLogout);

    /**
     * Each getter returns its field as stored, so a caller that has set nothing receives null,
     * never a placeholder listener or an empty string.
     */
    @Nullable
    public View.OnClickListener getOnClickNotify() {
        return mOnClickNotify;
    }

    @Nullable
    public View.OnClickListener getOnClickMobile() {
        return mOnClickMobile;
    }

    @Nullable
    public View.OnClickListener getOnClickPrivacy() {
        return mOnClickPrivacy;
    }

    @Nullable
    public View.OnClickListener getOnClickBlacklist() {
        return mOnClickBlacklist;
    }

    @Nullable
    public View.OnClickListener getOnClickClearCache() {
        return mOnClickClearCache;
    }

    @Nullable
    public View.OnClickListener getOnClickBack() {
        return mOnClickBack;
    }

    @Nullable
    public View.OnClickListener getOnClickCheckUpdate() {
        return mOnClickCheckUpdate;
    }

    @Nullable
    public View.OnClickListener getOnClickLogout() {
        return mOnClickLogout;
    }

    public boolean isNotifyEnabled() {
        return mNotifyEnabled;
    }

    @Nullable
    public String getCacheSize() {
        return mCacheSize;
    }

    @Nullable
    public String getVersionName() {
        return mVersionName;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil.getDefaultComponent() supplies the one passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed, so the result is cast to this type; if the inflated layout
        // produced a different binding class, the cast would throw ClassCastException. The root
        // and attachToRoot arguments go to the inflater as given.
        return (SettingActivityBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component rule as the three-argument overload, but the view is built with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false inflates a detached view, so layout params on the
        // layout's root element are not resolved against any parent until the caller adds the view
        // somewhere.
        return (SettingActivityBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_setting, null, false, bindingComponent);
    }

    /**
     * Meant for a view already inflated from account_activity_setting.
     */
    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The three-argument call resolves to the inherited static ViewDataBinding.bind, not back
        // to these overloads, and the cast here follows the same rule as in inflate.
        return (SettingActivityBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_setting);
    }

}
