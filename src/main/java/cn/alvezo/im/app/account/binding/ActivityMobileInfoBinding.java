/*
 * Declares the binding for the account mobile info layout, with three bindable variables and no
 * views exposed by id. The getters return protected fields that the setters in
 * ActivityMobileInfoBindingImpl write. The static inflate and bind overloads resolve the layout
 * account_activity_mobile_info, using DataBindingUtil.getDefaultComponent() when no component is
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

public abstract class ActivityMobileInfoBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected String mobile;
    @Bindable
    protected View.OnClickListener changeMobileClickListener;

    /**
     * No views are passed in, since the subclass maps none by id; it passes 0 as localFieldCount.
     */
    protected ActivityMobileInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    /**
     * Returns the last listener given to the setter, or null if none; it does not read the
     * listener from the view.
     */
    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    /**
     * The mobile string is shown as the bound mobile number; null is accepted.
     */
    public abstract void setMobile(@Nullable String mobile);

    @Nullable
    public String getMobile() {
        return mobile;
    }

    /**
     * In the subclass, this listener goes on the text view at slot 3, and the change is reported
     * under BR.actionClickListener.
     */
    public abstract void setChangeMobileClickListener(@Nullable View.OnClickListener changeMobileClickListener);

    @Nullable
    public View.OnClickListener getChangeMobileClickListener() {
        return changeMobileClickListener;
    }

    @NonNull
    public static ActivityMobileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view stays
     * detached.
     */
    @NonNull
    public static ActivityMobileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMobileInfoBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mobile_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMobileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ActivityMobileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMobileInfoBinding>inflate(inflater, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mobile_info, null, false, bindingComponent);
    }

    public static ActivityMobileInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from account_activity_mobile_info, without inflating again.
     */
    public static ActivityMobileInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMobileInfoBinding) bind(bindingComponent, view, cn.alvezo.im.app.account.AccountResources.LayoutRes.account_activity_mobile_info);
    }
}
