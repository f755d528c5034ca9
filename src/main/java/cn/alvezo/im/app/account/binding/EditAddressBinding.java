/*
 * Declares the binding for the account_activity_edit_address layout. It holds two bindable click
 * listeners, three EditText views and static inflate and bind helpers. The helpers go through
 * DataBindingUtil and use its default component unless the caller passes one. Listeners reach the
 * views only through the abstract setters, which a subclass implements. The EditText fields are
 * plain view references that no expression writes, so reading or setting their text is up to the
 * caller.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.alvezo.im.app.account.AccountResources;

public abstract class EditAddressBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener saveClickListener;
    @android.support.annotation.NonNull
    public final EditText addressEdit;
    @android.support.annotation.NonNull
    public final EditText mobileEdit;
    @android.support.annotation.NonNull
    public final EditText receiverEdit;

    /**
     * The parameters come in the order address, mobile, receiver. EditAddressBindingImpl passes
     * bindings[5], [4] and [3], which hold the etAddress, etMobile and etReceiver views.
     */
    protected EditAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText addressEdit
            , EditText mobileEdit
            , EditText receiverEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressEdit = addressEdit;
        this.mobileEdit = mobileEdit;
        this.receiverEdit = receiverEdit;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getSaveClickListener() {
        return saveClickListener;
    }

    /**
     * Implemented to store the listener, set its dirty bit and schedule a rebind; the view gets it
     * on the following pass.
     */
    public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);

    public abstract void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener saveClickListener);

    @android.support.annotation.NonNull
    public static EditAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EditAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id resolving to a binding of this type.
        return (EditAddressBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_address, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static EditAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EditAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself.
        return (EditAddressBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_address, null, false, bindingComponent);
    }

    public static EditAddressBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout without inflating again.
     */
    public static EditAddressBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (EditAddressBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_edit_address);
    }
}
