/*
 * Declares the data-binding contract for a forgotten-password step that collects a mobile number
 * and a verification code. It exposes back, get-code and next click listeners, an integer count,
 * and two EditText handles for the mobile and code inputs. Static inflate overloads build the view
 * from the account_activity_forget_set_mobile layout, and bind wraps an existing view. The
 * overloads without a component use DataBindingUtil's default. Values are written through abstract
 * setters that a subclass implements and read back through getters over the protected @Bindable
 * fields.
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

public abstract class ForgetSetMobileBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener backListener;
    @Bindable
    protected View.OnClickListener getCodeListener;
    /**
     * An int field starts at 0, so getCount returns 0 until setCount is called.
     */
    @Bindable
    protected int count;
    /**
     * Written through setNextListener; the getter returns null until then.
     */
    @Bindable
    protected View.OnClickListener nextListener;
    /**
     * Both inputs are non-null and assigned once in the constructor. Callers read the entered code
     * and mobile number from them directly, because neither text is a bound property.
     */
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText mobileInput;

    protected ForgetSetMobileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText codeInput, EditText mobileInput) {
        // The parent stores the component, the root view and the localFieldCount used to track
        // observable variables. The two inputs are then kept here.
        super(bindingComponent, root, localFieldCount);
        this.codeInput = codeInput;
        this.mobileInput = mobileInput;
    }

    @Nullable
    public View.OnClickListener getBackListener() {
        return backListener;
    }

    @Nullable
    public View.OnClickListener getGetCodeListener() {
        return getCodeListener;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public View.OnClickListener getNextListener() {
        return nextListener;
    }

    @NonNull
    public static ForgetSetMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgetSetMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil returns the binding generated for this layout
        // id.
        return (ForgetSetMobileBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_forget_set_mobile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ForgetSetMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgetSetMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must place
        // getRoot() in a container.
        return (ForgetSetMobileBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_forget_set_mobile, null, false, bindingComponent);
    }

    public static ForgetSetMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetSetMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's protected static bind to wrap a view already inflated from this
        // layout, without inflating a new one.
        return (ForgetSetMobileBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_forget_set_mobile);
    }

    /**
     * Here each setter name matches its getter, and the implementing subclass decides how the
     * value reaches the views.
     */
    public abstract void setBackListener(@Nullable View.OnClickListener backListener);

    public abstract void setGetCodeListener(@Nullable View.OnClickListener getCodeListener);

    public abstract void setNextListener(@Nullable View.OnClickListener nextListener);

    public abstract void setCount(int count);
}
