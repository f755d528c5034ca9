/*
 * Binds the account privacy layout to two click listeners and one selected flag, which callers
 * push in through the setters and read back through the getters. The fields are protected so the
 * subclass can write them, and the setters are abstract. PrivacyBindingImpl implements each setter
 * by storing the value, marking its dirty bit and requesting a rebind. All the static inflate and
 * bind methods resolve to the same privacy layout resource, so any of them yields a binding for
 * the same view tree.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;

public abstract class PrivacyBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    /**
     * PrivacyBindingImpl's setVariable reaches this field under BR.secondClickListener, and
     * reaches backClickListener under BR.firstClickListener, so those are the ids a caller must
     * use.
     */
    @android.databinding.Bindable
    protected View.OnClickListener invisibleModeClickListener;

    /**
     * A change reaches the views only through setSelected, because writing this field directly
     * sets no dirty bit and schedules no rebind.
     */
    @android.databinding.Bindable
    protected boolean selected;

    protected PrivacyBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
            int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);

    @android.support.annotation.Nullable
    public View.OnClickListener getInvisibleModeClickListener() {
        return invisibleModeClickListener;
    }

    public abstract void setInvisibleModeClickListener(@android.support.annotation.Nullable View.OnClickListener invisibleModeClickListener);

    public boolean isSelected() {
        return selected;
    }

    public abstract void setSelected(boolean selected);

    /**
     * Uses the default binding component. With attachToRoot false, the caller must add the
     * returned root view itself.
     */
    @android.support.annotation.NonNull
    public static PrivacyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater_, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PrivacyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PrivacyBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_privacy, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
     * caller places it.
     */
    @android.support.annotation.NonNull
    public static PrivacyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_) {
        return inflate(inflater_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PrivacyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater_, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PrivacyBinding>inflate(inflater_, AccountResources.LayoutRes.account_activity_privacy, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the privacy layout. The cast in the two-argument form
     * assumes the view came from that layout.
     */
    public static PrivacyBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PrivacyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrivacyBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_privacy);
    }
}
