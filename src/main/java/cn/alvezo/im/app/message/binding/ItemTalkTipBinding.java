/*
 * Abstract binding for a one-line tip item, holding a single bindable text value and exposing no
 * views. The concrete class implements setText and writes the value into its text view. Every
 * static inflate and bind overload targets message_item_talk_tip_list and uses DataBindingUtil's
 * default component when none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

public abstract class ItemTalkTipBinding extends ViewDataBinding {
    
    /**
     * Null until setText runs; getText returns the last value stored.
     */
    @android.databinding.Bindable
    protected String text;
    
    /**
     * No views are passed up, since this type exposes none.
     */
    protected ItemTalkTipBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setText(@android.support.annotation.Nullable String text);
    @android.support.annotation.Nullable
    public String getText() { return text; }
    @android.support.annotation.NonNull
    public static ItemTalkTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTalkTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTalkTipBinding>inflate(inflater, MessageResources.LayoutIds.message_item_talk_tip_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemTalkTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTalkTipBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the view.
        return android.databinding.DataBindingUtil.<ItemTalkTipBinding>inflate(inflater, MessageResources.LayoutIds.message_item_talk_tip_list, null, false, bindingComponent);
    }
    public static ItemTalkTipBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTalkTipBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view under this layout id and casts the result.
        return (ItemTalkTipBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_item_talk_tip_list);
    }
}
