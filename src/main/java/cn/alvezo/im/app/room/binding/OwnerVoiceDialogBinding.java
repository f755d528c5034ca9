/*
 * Declares the variables of the owner voice dialog layout: twelve click listeners and a
 * RoomV2VoiceInfoBean. Each has a getter here and an abstract setter that a subclass implements to
 * store the value and update its views. The static inflate and bind methods produce bindings for
 * R2.layout.room_dialog_owner_voice through DataBindingUtil. They fall back to the default
 * component when none is supplied.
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
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;

public abstract class OwnerVoiceDialogBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener titleClickListener;
    @Bindable
    protected View.OnClickListener voiceClickListener;
    @Bindable
    protected View.OnClickListener closeClickListener;
    @Bindable
    protected View.OnClickListener saveClickListener;
    @Bindable
    protected View.OnClickListener confirmClickListener;
    @Bindable
    protected View.OnClickListener cancelClickListener;
    @Bindable
    protected View.OnClickListener kickClickListener;
    @Bindable
    protected View.OnClickListener muteClickListener;
    @Bindable
    protected View.OnClickListener lockClickListener;
    @Bindable
    protected View.OnClickListener inviteClickListener;
    @Bindable
    protected View.OnClickListener shareClickListener;
    @Bindable
    protected View.OnClickListener reportClickListener;

    /**
     * This is the only variable that is not a listener, and it is nullable through both its getter
     * and its setter.
     */
    @Bindable
    protected RoomV2VoiceInfoBean voiceInfo;

    /**
     * localFieldCount tells the base class how many observable objects the subclass will watch.
     */
    protected OwnerVoiceDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The getters return the stored fields and neither trigger nor wait for a rebind. A value that
     * has been set but not yet bound is already returned here.
     */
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
    @Nullable
    public View.OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }
    @Nullable
    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }
    @Nullable
    public View.OnClickListener getKickClickListener() {
        return kickClickListener;
    }
    @Nullable
    public View.OnClickListener getMuteClickListener() {
        return muteClickListener;
    }
    @Nullable
    public View.OnClickListener getLockClickListener() {
        return lockClickListener;
    }
    @Nullable
    public View.OnClickListener getInviteClickListener() {
        return inviteClickListener;
    }
    @Nullable
    public View.OnClickListener getShareClickListener() {
        return shareClickListener;
    }
    @Nullable
    public View.OnClickListener getReportClickListener() {
        return reportClickListener;
    }
    @Nullable
    public RoomV2VoiceInfoBean getVoiceInfo() {
        return voiceInfo;
    }

    /**
     * Each setter is left to a subclass, which decides which views the value updates.
     */
    public abstract void setTitleClickListener(@Nullable View.OnClickListener TitleClickListener);
    public abstract void setVoiceInfo(@Nullable RoomV2VoiceInfoBean VoiceInfo);
    public abstract void setVoiceClickListener(@Nullable View.OnClickListener VoiceClickListener);
    public abstract void setCloseClickListener(@Nullable View.OnClickListener CloseClickListener);
    public abstract void setSaveClickListener(@Nullable View.OnClickListener SaveClickListener);
    public abstract void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener);
    public abstract void setCancelClickListener(@Nullable View.OnClickListener CancelClickListener);
    public abstract void setKickClickListener(@Nullable View.OnClickListener KickClickListener);
    public abstract void setMuteClickListener(@Nullable View.OnClickListener MuteClickListener);
    public abstract void setLockClickListener(@Nullable View.OnClickListener LockClickListener);
    public abstract void setInviteClickListener(@Nullable View.OnClickListener InviteClickListener);
    public abstract void setShareClickListener(@Nullable View.OnClickListener ShareClickListener);
    public abstract void setReportClickListener(@Nullable View.OnClickListener ReportClickListener);

    @NonNull
    public static OwnerVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OwnerVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout. The declared return type relies
        // on that layout producing an OwnerVoiceDialogBinding.
        return DataBindingUtil.inflate(inflater, R2.layout.room_dialog_owner_voice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OwnerVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OwnerVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy.
        return DataBindingUtil.inflate(inflater, R2.layout.room_dialog_owner_voice, null, false, bindingComponent);
    }
    public static OwnerVoiceDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OwnerVoiceDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from room_dialog_owner_voice.
        return (OwnerVoiceDialogBinding)bind(bindingComponent, view, R2.layout.room_dialog_owner_voice);
    }
}
