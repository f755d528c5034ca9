/*
 * Declares the red packet help screen's binding: it exposes the WebView found in the layout and
 * one listener variable that the concrete subclass writes into a view. Static helpers inflate or
 * attach the layout and cast the result to this type. The getter reads the protected field, while
 * a change has to go through the abstract setter so the subclass can mark it and schedule a
 * rebind.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;

public abstract class RedPacketHelpBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * No bound variable writes to it; the subclass's executeBindings leaves it alone.
     */
    @NonNull
    public final android.webkit.WebView webView;


    protected RedPacketHelpBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
    /**
     * Abstract so the concrete class can flag the change for its next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @NonNull
    public static RedPacketHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedPacketHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes this layout resolves to a binding of this type; any other class fails
        // with ClassCastException.
        return (RedPacketHelpBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R2.layout.room_activity_red_packet_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RedPacketHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedPacketHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (RedPacketHelpBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R2.layout.room_activity_red_packet_help, null, false, bindingComponent);
    }
    public static RedPacketHelpBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout rather than creating one.
     */
    public static RedPacketHelpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RedPacketHelpBinding)bind(bindingComponent, view, R2.layout.room_activity_red_packet_help);
    }
}
