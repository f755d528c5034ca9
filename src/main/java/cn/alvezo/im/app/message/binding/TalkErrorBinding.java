/*
 * Declares the binding type for the error-prompt list item layout. The layout carries no bindable
 * variables and this type exposes no views. Every static inflate and bind overload goes through
 * DataBindingUtil with the layout id message_item_talk_error_list. The object returned is whatever
 * the data binding mapper creates for that layout, cast to this type. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.MessageResources;

/**
 * 错误提示的视图
 *
 */
public abstract class TalkErrorBinding extends android.databinding.ViewDataBinding {
    /**
     * Subclasses pass the root view and their local field count straight to ViewDataBinding.
     */
    protected TalkErrorBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @android.support.annotation.NonNull
    public static TalkErrorBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkErrorBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // The cast relies on the mapper resolving message_item_talk_error_list to a subclass of
        // this type; a layout mapped to another binding class would throw ClassCastException here.
        return (TalkErrorBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_error_list, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static TalkErrorBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkErrorBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return (TalkErrorBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_error_list, null, false, component);
    }

    public static TalkErrorBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TalkErrorBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // Wraps an already inflated view rather than creating one, under the same layout id as the
        // inflate overloads.
        return (TalkErrorBinding) bind(component, view, MessageResources.LayoutIds.message_item_talk_error_list);
    }
}
