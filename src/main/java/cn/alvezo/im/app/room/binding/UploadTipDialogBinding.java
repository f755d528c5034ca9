/*
 * Declares the binding for the room_dialog_upload_tip layout, which holds a single click listener
 * and exposes no views as fields. Static inflate and bind methods create or attach instances
 * through DataBindingUtil, and the concrete subclass implements the setter.
 */
package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.R2;

public abstract class UploadTipDialogBinding extends android.databinding.ViewDataBinding {
    /**
     * Starts null; getClickListener returns it as stored.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * No views are passed on, so the subclass keeps every view it needs privately.
     */
    protected UploadTipDialogBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract so the subclass decides how a new listener is marked dirty and applied.
     */
    public abstract void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener);

    @android.support.annotation.NonNull
    public static UploadTipDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and attachToRoot false, so the root returns detached and layout params from the
     * XML root are not applied.
     */
    @android.support.annotation.NonNull
    public static UploadTipDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_dialog_upload_tip, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static UploadTipDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the root is added to the parent; otherwise the parent only supplies
     * layout params.
     */
    @android.support.annotation.NonNull
    public static UploadTipDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R2.layout.room_dialog_upload_tip, root, attachToRoot, bindingComponent);
    }

    public static UploadTipDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for a view already inflated from this layout and casts it to
     * this type.
     */
    public static UploadTipDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UploadTipDialogBinding) bind(bindingComponent, view, R2.layout.room_dialog_upload_tip);
    }
}
