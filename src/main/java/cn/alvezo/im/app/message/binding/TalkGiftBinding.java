/*
 * Declares the binding type for the gift list item, with two bindable values: a CharSequence text
 * and a string image URL. The getters return the stored fields, and the abstract setters are where
 * the implementation records changes and schedules a rebind. No views are exposed. The static
 * inflate and bind overloads all resolve through DataBindingUtil with the layout id
 * message_item_talk_gift_list, supplying the default component when none is passed.
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.MessageResources;

/**
 * 礼物视图
 *
 */
public abstract class TalkGiftBinding extends android.databinding.ViewDataBinding {
    /**
     * Typed as CharSequence rather than String, so spanned text can be passed as well as plain
     * strings.
     */
    @android.databinding.Bindable
    protected CharSequence text;
    @android.databinding.Bindable
    protected String imageUrl;
    protected TalkGiftBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters
    @android.support.annotation.Nullable
    public CharSequence getText() {
        return text;
    }
    @android.support.annotation.Nullable
    public String getImageUrl() {
        return imageUrl;
    }
    //setters
    public abstract void setText(@android.support.annotation.Nullable CharSequence view);
    public abstract void setImageUrl(@android.support.annotation.Nullable String view);

    @android.support.annotation.NonNull
    public static TalkGiftBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkGiftBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes the mapper maps message_item_talk_gift_list to a subclass of this type.
        return (TalkGiftBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_gift_list, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static TalkGiftBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkGiftBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // Inflates detached, with no parent view group and attachToRoot false.
        return (TalkGiftBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_gift_list, null, false, component);
    }

    public static TalkGiftBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TalkGiftBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        return (TalkGiftBinding) bind(component, view, MessageResources.LayoutIds.message_item_talk_gift_list);
    }
}
