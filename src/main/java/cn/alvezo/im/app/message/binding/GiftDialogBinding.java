/*
 * Declares the typed binding for the message_dialog_gift layout: three view fields (a gift list, a
 * gold list and an action row) and two click-listener properties that the subclass applies to
 * views. The getters read the protected fields directly. The abstract setters let the subclass
 * store the value, mark it dirty and schedule a rebind. The static inflate and bind overloads
 * create or attach a binding for this layout, and they use the default DataBindingComponent when
 * none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.alvezo.im.app.message.widget.GiftRecyclerView;

public abstract class GiftDialogBinding extends ViewDataBinding {
    /**
     * Only setOnCloseClick should write this field, because assigning it directly sets no dirty
     * bit and the view keeps its old listener.
     */
    @Bindable
    protected OnClickListener onCloseClick;
    @Bindable
    protected OnClickListener onSendClick;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final GiftRecyclerView giftRecyclerView;
    @NonNull
    public final RecyclerView goldRecyclerView;

    protected GiftDialogBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout actionLayout
        , GiftRecyclerView giftRecyclerView
        , RecyclerView goldRecyclerView
    ) {
        super(bindingComponent, root_, localFieldCount);
        // actionLayout is the row the subclass passes in, not the binding's root view; use getRoot()
        // to get the root.
        this.actionLayout = actionLayout;
        this.giftRecyclerView = giftRecyclerView;
        this.goldRecyclerView = goldRecyclerView;
    }
    /**
     * Implementations store the listener, mark it dirty and request a rebind; in
     * GiftDialogBindingImpl a null value clears the view's listener on the next pass.
     */
    public abstract void setOnCloseClick(@Nullable OnClickListener OnCloseClick);
    @Nullable
    public OnClickListener getOnCloseClick() {
        return onCloseClick;
    }
    public abstract void setOnSendClick(@Nullable OnClickListener OnSendClick);
    @Nullable
    public OnClickListener getOnSendClick() {
        return onSendClick;
    }
    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GiftDialogBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_dialog_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates the dialog view with no parent, so layout params from a container are not applied
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (GiftDialogBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_dialog_gift, null, false, bindingComponent);
    }
    public static GiftDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GiftDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GiftDialogBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.R.layout.message_dialog_gift);
    }
}
