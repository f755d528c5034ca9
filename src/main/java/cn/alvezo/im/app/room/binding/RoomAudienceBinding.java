/*
 * Declares the data-binding class for the room_dialog_audience layout. It exposes no views
 * publicly, only seven bindable click listeners and two visibility flags, plus static factories
 * that inflate or bind that layout. Getters read the protected fields directly and every setter is
 * abstract, so whether setting a value updates the screen depends on the subclass. In the one
 * shown, five listeners and both flags reach views, while the close and send listeners are only
 * stored.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R;

public abstract class RoomAudienceBinding extends ViewDataBinding {

    // view model
    @Bindable
    protected OnClickListener sendClickListener;
    @Bindable
    protected OnClickListener closeClickListener;
    @Bindable
    protected OnClickListener inviteClickListener;
    @Bindable
    protected OnClickListener kickClickListener;
    @Bindable
    protected OnClickListener giftClickListener;
    @Bindable
    protected OnClickListener privateChatClickListener;
    @Bindable
    protected OnClickListener reportClickListener;
    /**
     * Both flags are primitives and start false. In the concrete class that hides kickText,
     * divider, timeView and secondDivider until they are set to true.
     */
    @Bindable
    protected boolean muted;
    @Bindable
    protected boolean visible;

    /**
     * Takes no view parameters, so callers get no direct view references from this binding.
     */
    protected RoomAudienceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
    ) {
        super(bindingComponent, root, localFieldId);
    }

    @Nullable
    public OnClickListener getSendClickListener() {
        return sendClickListener;
    }

    public abstract void setSendClickListener(@Nullable OnClickListener sendClickListener);

    @Nullable
    public OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public abstract void setCloseClickListener(@Nullable OnClickListener closeClickListener);

    @Nullable
    public OnClickListener getInviteClickListener() {
        return inviteClickListener;
    }

    public abstract void setInviteClickListener(@Nullable OnClickListener inviteClickListener);

    @Nullable
    public OnClickListener getKickClickListener() {
        return kickClickListener;
    }

    public abstract void setKickClickListener(@Nullable OnClickListener kickClickListener);

    @Nullable
    public OnClickListener getGiftClickListener() {
        return giftClickListener;
    }

    public abstract void setGiftClickListener(@Nullable OnClickListener giftClickListener);

    @Nullable
    public OnClickListener getPrivateChatClickListener() {
        return privateChatClickListener;
    }

    public abstract void setPrivateChatClickListener(@Nullable OnClickListener privateChatClickListener);

    @Nullable
    public OnClickListener getReportClickListener() {
        return reportClickListener;
    }

    public abstract void setReportClickListener(@Nullable OnClickListener reportClickListener);

    public boolean isMuted() {
        return muted;
    }

    public abstract void setMuted(boolean muted);

    public boolean isVisible() {
        return visible;
    }

    /**
     * In the subclass shown it marks the visible bit, so timeView and secondDivider are updated on
     * the next pass.
     */
    public abstract void setVisible(boolean visible);

    @NonNull
    public static RoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates room_dialog_audience and returns its binding as this type through
        // DataBindingUtil's inferred return type.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_audience, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses no parent, so the view is created detached and layout parameters from a parent are
        // not applied.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_audience, null, false, bindingComponent);
    }

    public static RoomAudienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomAudienceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view already inflated from this layout and casts the
        // generic result.
        return (RoomAudienceBinding) bind(bindingComponent, view, R.layout.room_dialog_audience);
    }
}
