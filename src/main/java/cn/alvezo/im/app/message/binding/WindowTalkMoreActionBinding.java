package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

/**
 * Binding for message_window_talk_more_action: three actions, each with its own click listener.
 * Only the first and third have a visibility variable; the second keeps the visibility set in the
 * layout.
 */
public abstract class WindowTalkMoreActionBinding extends ViewDataBinding {
    
    @android.databinding.Bindable
    protected View.OnClickListener firstClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener thirdClickListener;
    /**
     * The booleans default to false. Unless set to true before the first pass, the full rebind
     * makes the first and third views GONE.
     */
    @android.databinding.Bindable
    protected boolean firstVisible;
    @android.databinding.Bindable
    protected boolean thirdVisible;
    @android.databinding.Bindable
    protected View.OnClickListener secondClickListener;
    
    protected WindowTalkMoreActionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFirstClickListener(@android.support.annotation.Nullable View.OnClickListener firstClickListener);
    public abstract void setFirstVisible(boolean firstVisible);
    public abstract void setSecondClickListener(@android.support.annotation.Nullable View.OnClickListener secondClickListener);
    public abstract void setThirdVisible(boolean thirdVisible);
    public abstract void setThirdClickListener(@android.support.annotation.Nullable View.OnClickListener thirdClickListener);
    @android.support.annotation.Nullable
    public View.OnClickListener getFirstClickListener() { return firstClickListener; }
    @android.support.annotation.Nullable
    public View.OnClickListener getSecondClickListener() { return secondClickListener; }
    @android.support.annotation.Nullable
    public View.OnClickListener getThirdClickListener() { return thirdClickListener; }
    public boolean getFirstVisible() { return firstVisible; }
    public boolean getThirdVisible() { return thirdVisible; }
    /**
     * Uses whatever default component is registered with DataBindingUtil.
     */
    @android.support.annotation.NonNull
    public static WindowTalkMoreActionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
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
        return android.databinding.DataBindingUtil.<WindowTalkMoreActionBinding>inflate(inflater, MessageResources.LayoutIds.message_window_talk_more_action, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from message_window_talk_more_action.
     */
    public static WindowTalkMoreActionBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WindowTalkMoreActionBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WindowTalkMoreActionBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_window_talk_more_action);
    }
}
