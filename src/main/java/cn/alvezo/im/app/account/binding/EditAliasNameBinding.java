/*
 * Declares the binding for the account_activity_edit_alias_name layout. It exposes a CleanEditText
 * as aliasEdit, plus two bindable click listeners with getters and abstract setters. The static
 * inflate overloads create the layout through DataBindingUtil and fall back to its default
 * component. The bind overloads wrap a view already inflated from that layout. Only a subclass's
 * setters store listeners and schedule view updates; the protected fields just hold the last
 * values set.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.widget.CleanEditText;

public abstract class EditAliasNameBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected View.OnClickListener backClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener saveClickListener;
    /**
     * Assigned once in the constructor and written by no expression, so callers read and set its
     * text directly.
     */
    @android.support.annotation.NonNull
    public final CleanEditText aliasEdit;

    /**
     * The subclass passes localFieldCount as its number of observable slots, and passes the view
     * mapped for aliasEdit.
     */
    protected EditAliasNameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CleanEditText aliasEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aliasEdit = aliasEdit;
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
     * Implemented to store the listener and schedule a rebind; the view changes on the following
     * pass.
     */
    public abstract void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener);

    public abstract void setSaveClickListener(@android.support.annotation.Nullable View.OnClickListener saveClickListener);

    @android.support.annotation.NonNull
    public static EditAliasNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EditAliasNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id resolving to a binding of this type.
        return (EditAliasNameBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_alias_name, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static EditAliasNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static EditAliasNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself.
        return (EditAliasNameBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_alias_name, null, false, bindingComponent);
    }

    public static EditAliasNameBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditAliasNameBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout without inflating again.
        return (EditAliasNameBinding) bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_edit_alias_name);
    }
}
