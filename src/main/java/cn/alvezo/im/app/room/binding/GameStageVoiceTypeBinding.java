/*
 * Declares the binding surface for the voice type dialog layout. It stores two nullable click
 * listeners as @Bindable fields, with getters here and abstract setters implemented by
 * GameStageVoiceTypeBindingImpl, which marks a dirty bit and schedules a rebind. The static
 * inflate and bind overloads all resolve the same layout resource through DataBindingUtil, filling
 * in the default DataBindingComponent when none is given.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class GameStageVoiceTypeBinding extends ViewDataBinding {

    /**
     * Held here so the getters work; only the setters push a listener to the views.
     */
    @Bindable
    protected android.view.View.OnClickListener speakerClickListener;
    @Bindable
    protected android.view.View.OnClickListener microphoneClickListener;

    /**
     * The implementation passes localFieldCount 0, as it observes no fields.
     */
    protected GameStageVoiceTypeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSpeakerClickListener() {
        return speakerClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getMicrophoneClickListener() {
        return microphoneClickListener;
    }

    @android.support.annotation.NonNull
    public static GameStageVoiceTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static GameStageVoiceTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_game_stage_voice_type, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static GameStageVoiceTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static GameStageVoiceTypeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the layout's root layout params are left unapplied.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_game_stage_voice_type, null, false, bindingComponent);
    }

    public static GameStageVoiceTypeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameStageVoiceTypeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (GameStageVoiceTypeBinding) bind(bindingComponent, view, cn.alvezo.im.app.room.R.layout.room_dialog_game_stage_voice_type);
    }

    /**
     * Setting the protected fields directly would skip the dirty bit and leave the views
     * unchanged.
     */
    public abstract void setSpeakerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener speakerClickListener);

    public abstract void setMicrophoneClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener microphoneClickListener);

}
