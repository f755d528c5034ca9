/*
 * Abstract binding holding three click listeners and two visibility flags, which a concrete class
 * applies to its views. The setters are abstract, and the getters read the stored fields back
 * unchanged. Every static inflate and bind overload targets message_window_talk_more_action, using
 * DataBindingUtil's default component when none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

/**
 * Binding for message_window_talk_more_action: three actions, each with its own click listener.
 * Only copy and recall have a visibility variable; delete keeps the visibility set in the
 * layout.
 */
public abstract class WindowTalkMoreActionBinding extends ViewDataBinding {
    
    /**
     * Null until set. The concrete pass hands null straight to the view, which leaves it without a
     * click listener.
     */
    @android.databinding.Bindable
    protected View.OnClickListener copyClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener recallClickListener;
    /**
     * The booleans default to false. Unless set to true before the first pass, the full rebind
     * makes the copy and recall views GONE.
     */
    @android.databinding.Bindable
    protected boolean copyVisible;
    @android.databinding.Bindable
    protected boolean recallVisible;
    @android.databinding.Bindable
    protected View.OnClickListener deleteClickListener;
    
    /**
     * No views are exposed, so only the component, the root and the observable field count go to
     * the superclass.
     */
    protected WindowTalkMoreActionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setCopyClickListener(@android.support.annotation.Nullable View.OnClickListener copyClickListener);
    public abstract void setCopyVisible(boolean copyVisible);
    public abstract void setDeleteClickListener(@android.support.annotation.Nullable View.OnClickListener deleteClickListener);
    public abstract void setRecallVisible(boolean recallVisible);
    public abstract void setRecallClickListener(@android.support.annotation.Nullable View.OnClickListener recallClickListener);
    /**
     * Each getter returns its field as last set, with no conversion.
     */
    @android.support.annotation.Nullable
    public View.OnClickListener getCopyClickListener() { return copyClickListener; }
    @android.support.annotation.Nullable
    public View.OnClickListener getDeleteClickListener() { return deleteClickListener; }
    @android.support.annotation.Nullable
    public View.OnClickListener getRecallClickListener() { return recallClickListener; }
    public boolean getCopyVisible() { return copyVisible; }
    public boolean getRecallVisible() { return recallVisible; }
    @android.support.annotation.NonNull
    public static WindowTalkMoreActionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WindowTalkMoreActionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WindowTalkMoreActionBinding>inflate(inflater, MessageResources.LayoutIds.message_window_talk_more_action, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WindowTalkMoreActionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WindowTalkMoreActionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view.
        return android.databinding.DataBindingUtil.<WindowTalkMoreActionBinding>inflate(inflater, MessageResources.LayoutIds.message_window_talk_more_action, null, false, bindingComponent);
    }
    public static WindowTalkMoreActionBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WindowTalkMoreActionBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view under this layout id and casts the result.
        return (WindowTalkMoreActionBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_window_talk_more_action);
    }
}
