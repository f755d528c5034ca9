/*
 * Declares the binding contract for the dialog_take_picture layout: three bindable click listeners
 * and a bindable boolean, cancelable. They are held in protected fields with getters and written
 * only through abstract setters that a subclass implements. Static inflate overloads create the
 * layout and bind overloads wrap an existing view, each defaulting to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.alvezo.library.resource.dialog;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DialogTakePictureBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener takePhotoListener;
    @Bindable
    protected View.OnClickListener pickPhotoListener;
    @Bindable
    protected View.OnClickListener cancelListener;
    /**
     * A primitive boolean, so it starts as false and has no unset or null state, unlike the
     * listener fields.
     */
    @Bindable
    protected boolean cancelable;

    /**
     * Passes the local field count to ViewDataBinding unchanged; this type captures no views of
     * its own.
     */
    protected DialogTakePictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public View.OnClickListener getTakePhotoListener() {
        return takePhotoListener;
    }

    @Nullable
    public View.OnClickListener getPickPhotoListener() {
        return pickPhotoListener;
    }

    @Nullable
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    /**
     * Returns false until setCancelable runs with true.
     */
    public boolean isCancelable() {
        return cancelable;
    }

    @NonNull
    public static DialogTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing a subclass of this type for the
        // dialog_take_picture layout.
        return (DialogTakePictureBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_take_picture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned root is detached and has no parent
        // layout params.
        return (DialogTakePictureBinding)DataBindingUtil.inflate(inflater, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_take_picture, null, false, bindingComponent);
    }

    public static DialogTakePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTakePictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_take_picture; nothing is inflated here.
        return (DialogTakePictureBinding)bind(bindingComponent, view, cn.alvezo.library.resource.ResourceIds.LayoutResources.dialog_take_picture);
    }

    /**
     * Abstract so the subclass can store the value and schedule the view update together; writing
     * a field directly would skip that.
     */
    public abstract void setTakePhotoListener( @Nullable View.OnClickListener takePhotoListener);
    public abstract void setCancelable( boolean cancelable);
    public abstract void setPickPhotoListener( @Nullable View.OnClickListener pickPhotoListener);
    public abstract void setCancelListener( @Nullable View.OnClickListener cancelListener);
}
