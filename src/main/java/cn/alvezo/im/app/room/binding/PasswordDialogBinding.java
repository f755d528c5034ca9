/*
 * Declares the abstract binding for the room_dialog_password layout, holding the password field,
 * the close icon and the button row plus two bindable click listeners read through getters. The
 * static inflate and bind methods go through DataBindingUtil and use the default binding component
 * unless one is passed. A subclass supplies the two setters; PasswordDialogBindingImpl stores them
 * in onCancelClick and onOkClick.
 */
package cn.alvezo.im.app.room.binding;

/**
 * 房间密码对话框
 */
public abstract class PasswordDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * 密码
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText etPassword;

    /**
     * In PasswordDialogBindingImpl this is the llContent view, found by id at slot 4.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llButtons;

    /**
     * [取消]按钮点击事件监听
     */
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getOnCancelClick() {
        // Returns the value last assigned by setCancelClickListener, or null if nothing has been
        // assigned.
        return onCancelClick;
    }

    /**
     * Bindable, so the setter's notifyPropertyChanged with BR.onCancelClick reaches observers of
     * this binding; the implementation puts it on ivClose.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener onCancelClick;

    /**
     * [确定]按钮点击事件监听
     */
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getOnOkClick() {
        return onOkClick;
    }

    /**
     * Null until set. The implementation puts it on ivConfirm.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener onOkClick;

    /**
     * 关闭按钮
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivClose;

    /**
     * Views are captured once here and kept final. _localFieldCount is the number of observed
     * variables, which is zero in the implementation.
     */
    protected PasswordDialogBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.EditText etPassword
            , android.widget.ImageView ivClose
            , android.widget.LinearLayout llButtons
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.ivClose = ivClose;
        this.llButtons = llButtons;
    }

    @android.support.annotation.NonNull
    public static PasswordDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, each factory falls back to
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PasswordDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_password, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PasswordDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PasswordDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view.
        return android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_password, null, false, bindingComponent);
    }

    public static PasswordDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PasswordDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from room_dialog_password and casts the result to this
        // type.
        return (PasswordDialogBinding) bind(bindingComponent, view, cn.alvezo.im.app.room.R.layout.room_dialog_password);
    }

    /**
     * The implementation stores this in onCancelClick, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setCancelClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CancelClickListener);

    /**
     * In the implementation this writes onOkClick, so the listener ends up on ivConfirm.
     */
    public abstract void setOkClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener OkClickListener);

}
