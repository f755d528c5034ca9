/*
 * Declares the binding type for the quit dialog layout: seven click listeners and three booleans
 * (owner present, muted, admin) held as bindable fields. They are read through getters and written
 * through abstract setters. Static factories inflate or bind room_dialog_quit through
 * DataBindingUtil and return the subclass the library builds for that layout. The implementing
 * class decides which view each value reaches and which views the booleans show or hide.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class QuitDialogBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected android.view.View.OnClickListener mOnCloseClick;
    @Bindable
    protected android.view.View.OnClickListener mOnCancelClick;
    @Bindable
    protected android.view.View.OnClickListener mOnConfirmClick;
    @Bindable
    protected android.view.View.OnClickListener mOnBackClick;
    @Bindable
    protected android.view.View.OnClickListener mOnExitClick;
    @Bindable
    protected android.view.View.OnClickListener mOnPrivateClick;
    @Bindable
    protected android.view.View.OnClickListener mOnUserClick;
    /**
     * All three flags start false. In the implementing class this hides every owner-dependent view
     * until setHasOwner(true) is called.
     */
    @Bindable
    protected boolean mHasOwner;
    @Bindable
    protected boolean mIsMute;
    @Bindable
    protected boolean mIsAdmin;

    protected QuitDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public android.view.View.OnClickListener getOnCloseClick() {
        return mOnCloseClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnCancelClick() {
        return mOnCancelClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnConfirmClick() {
        return mOnConfirmClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClick() {
        return mOnBackClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnExitClick() {
        return mOnExitClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnPrivateClick() {
        return mOnPrivateClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnUserClick() {
        return mOnUserClick;
    }

    /**
     * The boolean getters return primitives, so they can never yield null; setVariable in the
     * implementing class unboxes whatever value it is given.
     */
    public boolean getHasOwner() {
        return mHasOwner;
    }

    public boolean getIsMute() {
        return mIsMute;
    }

    public boolean getIsAdmin() {
        return mIsAdmin;
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_dialog_quit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns a detached view, so the caller adds it to a window or
        // container itself.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_dialog_quit, null, false, bindingComponent);
    }

    public static QuitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuitDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from room_dialog_quit, since the library chooses
        // the binding class by that layout id.
        return (QuitDialogBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_dialog_quit);
    }

    /**
     * Each implementation of these setters stores the value, marks its own dirty bit and requests
     * a rebind.
     */
    public abstract void setOnCloseClick(@Nullable android.view.View.OnClickListener OnCloseClick);

    public abstract void setHasOwner(boolean HasOwner);

    public abstract void setOnCancelClick(@Nullable android.view.View.OnClickListener OnCancelClick);

    public abstract void setIsMute(boolean IsMute);

    public abstract void setOnConfirmClick(@Nullable android.view.View.OnClickListener OnConfirmClick);

    public abstract void setIsAdmin(boolean IsAdmin);

    public abstract void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick);

    public abstract void setOnExitClick(@Nullable android.view.View.OnClickListener OnExitClick);

    public abstract void setOnPrivateClick(@Nullable android.view.View.OnClickListener OnPrivateClick);

    public abstract void setOnUserClick(@Nullable android.view.View.OnClickListener OnUserClick);

}
