/*
 * Declares the data-binding class for the address list layout. It exposes the layout's
 * RecyclerView and RefreshLayout as final view references and holds two bindable click listeners,
 * one for back and one for add. The setters are abstract, so how a listener reaches a view is
 * decided by the concrete subclass. Callers get an instance in one of two ways: by inflating
 * account_activity_address_list through DataBindingUtil, or by binding a root view that is already
 * inflated. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

public abstract class AddressListBinding extends ViewDataBinding {

    /**
     * Written only through the subclass setters, so the getter returns null until
     * setBackClickListener has run.
     */
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener addClickListener;
    @NonNull
    public final RecyclerView recyclerViewAddress;

    @NonNull
    public final RefreshLayout refreshLayoutAddress;

    /**
     * The view arguments are resolved once by the subclass and stored as finals, so they keep
     * pointing at the same views for the life of the binding.
     */
    protected AddressListBinding(DataBindingComponent component, View view, int bindingIndex, RecyclerView recyclerViewAddress, RefreshLayout refreshLayoutAddress) {
        super(component, view, bindingIndex);
        this.recyclerViewAddress = recyclerViewAddress;
        this.refreshLayoutAddress = refreshLayoutAddress;
    }

    /**
     * Only declared here, so a maintainer changing listener behaviour must look at the subclass
     * that implements it.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setAddClickListener(@Nullable View.OnClickListener addClickListener);

    @Nullable
    public View.OnClickListener getAddClickListener() {
        return addClickListener;
    }

    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater rules: with a non-null group and attachToRoot true the root is added
     * to group, while a null group means no parent layout params are applied.
     */
    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_address_list, group, attachToRoot, component);
    }

    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates with a null parent and attachToRoot false, so the returned root is detached
     * and the caller must add it to a hierarchy.
     */
    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_address_list, null, false, component);
    }

    public static AddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the binding found for account_activity_address_list being this type;
     * passing a root from another layout breaks that assumption.
     */
    public static AddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AddressListBinding) bind(component, view, AccountResources.LayoutRes.account_activity_address_list);
    }

}
