/*
 * Declares the variables of the other-voice dialog layout: four click listeners and an owner flag.
 * Each has a getter here, and a subclass supplies the setters that also push the values onto
 * views. The static inflate and bind methods create or attach a binding for
 * R2.layout.room_dialog_other_voice through DataBindingUtil. They use the default component when
 * none is passed.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;

public abstract class OtherVoiceDialogBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener titleClickListener;
    @Bindable
    protected View.OnClickListener voiceClickListener;
    @Bindable
    protected View.OnClickListener closeClickListener;
    @Bindable
    protected View.OnClickListener saveClickListener;

    /**
     * This field is read through isOwner() and written through setOwner, and the subclass handles
     * it under the BR id owner.
     */
    @Bindable
    protected boolean isOwner;

    /**
     * localFieldCount is the number of observable objects the subclass watches.
     */
    protected OtherVoiceDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getTitleClickListener() {
        return titleClickListener;
    }
    @Nullable
    public View.OnClickListener getVoiceClickListener() {
        return voiceClickListener;
    }
    @Nullable
    public View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }
    @Nullable
    public View.OnClickListener getSaveClickListener() {
        return saveClickListener;
    }
    public boolean isOwner() {
        return isOwner;
    }

    public abstract void setTitleClickListener(@Nullable View.OnClickListener TitleClickListener);
    public abstract void setOwner(boolean Owner);
    public abstract void setVoiceClickListener(@Nullable View.OnClickListener VoiceClickListener);
    public abstract void setCloseClickListener(@Nullable View.OnClickListener CloseClickListener);
    public abstract void setSaveClickListener(@Nullable View.OnClickListener SaveClickListener);

    @NonNull
    public static OtherVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OtherVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_dialog_other_voice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OtherVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OtherVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated view stays detached and gets no parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R2.layout.room_dialog_other_voice, null, false, bindingComponent);
    }
    public static OtherVoiceDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OtherVoiceDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated. The cast assumes the view came from this layout.
        return (OtherVoiceDialogBinding)bind(bindingComponent, view, R2.layout.room_dialog_other_voice);
    }
}
