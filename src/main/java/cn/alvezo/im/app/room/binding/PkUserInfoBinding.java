/*
 * Declares the binding type for the PK user-info dialog layout. It holds three click listeners as
 * bindable fields and offers static factories that inflate or bind that layout through
 * DataBindingUtil, returning the subclass the library builds for it. The setters are abstract, so
 * storing a listener and pushing it to the views happens in the implementing class.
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

public abstract class PkUserInfoBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener mUserAvatarClick;
    @Bindable
    protected View.OnClickListener mUserCardClick;
    @Bindable
    protected View.OnClickListener mUserNameClick;

    protected PkUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getUserAvatarClick() {
        return mUserAvatarClick;
    }

    @Nullable
    public View.OnClickListener getUserCardClick() {
        return mUserCardClick;
    }

    @Nullable
    public View.OnClickListener getUserNameClick() {
        return mUserNameClick;
    }

    @NonNull
    public static PkUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass whatever default component DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PkUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_dialog_pk_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PkUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PkUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false leaves the inflated view attached to nothing, so the caller
        // must add it to a container itself.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_dialog_pk_user_info, null, false, bindingComponent);
    }

    public static PkUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PkUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from room_dialog_pk_user_info, because the
        // library chooses the binding class by that layout id.
        return (PkUserInfoBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_dialog_pk_user_info);
    }

    public abstract void setUserAvatarClick(@Nullable View.OnClickListener UserAvatarClick);

    public abstract void setUserCardClick(@Nullable View.OnClickListener UserCardClick);

    public abstract void setUserNameClick(@Nullable View.OnClickListener UserNameClick);

}
