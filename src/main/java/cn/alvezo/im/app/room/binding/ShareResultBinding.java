/*
 * Declares the binding for room_dialog_share_result. It exposes the container view and two
 * bindable inputs, a click listener and the share text as a CharSequence, and leaves the setters
 * to a concrete subclass that applies them to views. Static inflate and bind overloads resolve the
 * layout through DataBindingUtil, either against a given parent or detached.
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
import android.widget.LinearLayout;

import cn.alvezo.im.app.room.R;

public abstract class ShareResultBinding extends ViewDataBinding {
    /**
     * Passed in by the subclass from its mapped views; public so callers can reach the container
     * directly.
     */
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected View.OnClickListener onClickListener;
    /**
     * Held as a CharSequence, so styled text can be stored as given rather than as a plain String.
     */
    @Bindable
    protected CharSequence shareText;

    /**
     * localFieldCount comes from the subclass and sizes its observer slots.
     */
    protected ShareResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public abstract void setShareText(@Nullable CharSequence shareText);

    @Nullable
    public CharSequence getShareText() {
        return shareText;
    }

    @NonNull
    public static ShareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the application-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_share_result
                , root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false return a detached root that the caller must attach.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_share_result
                , null, false, bindingComponent);
    }

    public static ShareResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShareResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view that is the root of a room_dialog_share_result layout.
        return (ShareResultBinding) bind(bindingComponent, view, R.layout.room_dialog_share_result);
    }
}
