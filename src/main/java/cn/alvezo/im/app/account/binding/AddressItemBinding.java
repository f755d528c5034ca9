/*
 * Declares the typed binding for the address list row: three views are exposed as public fields,
 * and five bindable values (three click listeners, the address bean and a selected flag) live in
 * protected fields read by plain getters. The setters are abstract, so a subclass decides how a
 * change is marked and pushed into the views. The inflate overloads end in DataBindingUtil.inflate
 * and the bind overloads in the inherited bind, each with
 * AccountResources.LayoutRes.account_item_address_list. Each then casts the result, so the cast
 * holds only while that layout resolves to a subclass of this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.AddressItemBean;

public abstract class AddressItemBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from views the subclass located; these three are the only row
     * views callers can reach directly.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView phoneText;

    /**
     * Written by the subclass setters and read by the getters below; they stay null or false until
     * a setter runs.
     */
    @Bindable
    protected View.OnClickListener onSetDefaultClick;
    @Bindable
    protected View.OnClickListener onEditClick;
    @Bindable
    protected View.OnClickListener onDeleteClick;
    @Bindable
    protected AddressItemBean address;
    @Bindable
    protected boolean selected;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding; the three views are stored here
     * so the public fields are final and set before any binding pass.
     */
    protected AddressItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView deleteText, TextView phoneText) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.deleteText = deleteText;
        this.phoneText = phoneText;
    }

    @Nullable
    public View.OnClickListener getOnEditClick() {
        return onEditClick;
    }

    @Nullable
    public View.OnClickListener getOnDeleteClick() {
        return onDeleteClick;
    }

    @Nullable
    public View.OnClickListener getOnSetDefaultClick() {
        return onSetDefaultClick;
    }

    @Nullable
    public AddressItemBean getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the library's default component; when attachToParent is false, parent only supplies
        // layout params and the row is not added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (AddressItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_address_list, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return (AddressItemBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_address_list, null, false, bindingComponent);
    }

    public static AddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one; the cast
        // needs that layout's binding.
        return (AddressItemBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_item_address_list);
    }

    /**
     * Implemented by the subclass, which stores the value and decides how it reaches the views.
     */
    public abstract void setOnSetDefaultClick(@Nullable View.OnClickListener onSetDefaultClick);

    public abstract void setAddress(@Nullable AddressItemBean address);

    public abstract void setSelected(boolean selected);

    public abstract void setOnEditClick(@Nullable View.OnClickListener onEditClick);

    public abstract void setOnDeleteClick(@Nullable View.OnClickListener onDeleteClick);
}
