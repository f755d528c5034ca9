/*
 * Declares the data-binding contract for a motto editing screen: a back listener, a save listener,
 * an integer count and a direct handle to the text field. The static inflate overloads build the
 * view from the account_activity_edit_motto layout, and bind wraps a view that already exists.
 * Overloads without a component argument pass DataBindingUtil's default component. Values go in
 * through the abstract setters, which a concrete subclass implements, and come back out through
 * getters that read the protected @Bindable fields.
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
import android.widget.EditText;

import cn.alvezo.im.app.account.AccountResources;

public abstract class EditMottoBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener backListener;
    @Bindable
    protected View.OnClickListener saveListener;
    @Bindable
    protected int count;
    /**
     * Set once in the constructor from the inflated layout and never reassigned, so callers read
     * or edit the typed motto through this field, since no text property is bound.
     */
    @NonNull
    public final EditText inputField;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable variables.
     */
    protected EditMottoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
    }

    @Nullable
    public View.OnClickListener getBackListener() {
        return backListener;
    }

    @Nullable
    public View.OnClickListener getSaveListener() {
        return saveListener;
    }

    public int getCount() {
        return count;
    }

    @NonNull
    public static EditMottoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditMottoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding class generated for this
        // layout id.
        return (EditMottoBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_motto, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EditMottoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditMottoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the view is created detached and the
        // caller must add getRoot() to a container itself.
        return (EditMottoBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_edit_motto, null, false, bindingComponent);
    }

    public static EditMottoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditMottoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (EditMottoBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_edit_motto);
    }

    /**
     * Because the fields are protected, classes outside this package write the bound values only
     * through these abstract setters.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setSaveClickListener(@Nullable View.OnClickListener saveClickListener);

    public abstract void setCount(int count);
}
