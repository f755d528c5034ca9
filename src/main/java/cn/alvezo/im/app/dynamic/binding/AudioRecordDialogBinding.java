/*
 * Binds the audio record dialog layout. It exposes the layout's AudioRecordView and holds a
 * bindable click listener that a subclass applies through setClickListener. The static inflate and
 * bind methods all resolve to the layout id dynamic_dialog_audio_record. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default component on to those that take one, and
 * each result is cast to this type.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.publish.AudioRecordView;

public abstract class AudioRecordDialogBinding extends ViewDataBinding {
    /**
     * Readable through getClickListener, but only the abstract setClickListener writes it, which
     * leaves the view update to the subclass.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final AudioRecordView audioRecordView;

    /**
     * localFieldCount reaches ViewDataBinding unchanged, and the view reference stays fixed for
     * the binding's lifetime.
     */
    protected AudioRecordDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       AudioRecordView audioRecordView) {
        super(bindingComponent, root, localFieldCount);
        this.audioRecordView = audioRecordView;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null. With attachToRoot false, the inflated view is returned without being
        // added to root.
        return (AudioRecordDialogBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_dialog_audio_record,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the caller decides where the returned
        // root view goes.
        return (AudioRecordDialogBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_dialog_audio_record,
                null, false, bindingComponent);
    }

    public static AudioRecordDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AudioRecordDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the same layout instead of inflating a new one.
        return (AudioRecordDialogBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_dialog_audio_record);
    }
}
