/*
 * Declares the binding for the nickname dialog layout. It exposes the nickname EditText as a final
 * field and holds one bindable click listener. The listener setter is left to a subclass, which
 * records the change and schedules a view update. Every inflate overload ends in
 * DataBindingUtil.inflate with account_dialog_nickname, and both bind overloads end in
 * ViewDataBinding.bind with that same layout. When no component is passed, each overload uses
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AccountNicknameDialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText nicknameEditText;
    /**
     * Read by getClickListener. Writing this field directly skips the subclass's dirty bit and
     * rebind request, so the views keep the old listener until some later pass.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected AccountNicknameDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText nicknameEditText) {
        super(bindingComponent, root, localFieldCount);
        this.nicknameEditText = nicknameEditText;
    }
    /**
     * Implementations must mark the listener dirty and request a rebind; storing the field alone
     * is not enough for the new value to reach the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static AccountNicknameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountNicknameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Even when attachToRoot is false, root still supplies layout params for the inflated
        // view. When attachToRoot is true, the view is also added to root.
        return DataBindingUtil.<AccountNicknameDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_nickname, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AccountNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountNicknameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AccountNicknameDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_nickname, null, false, bindingComponent);
    }
    public static AccountNicknameDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AccountNicknameDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AccountNicknameDialogBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_dialog_nickname);
    }
}
