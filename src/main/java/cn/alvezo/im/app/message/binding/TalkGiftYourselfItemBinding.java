/*
 * Declares the bindable state of one gift list item and the ways to obtain a binding for it. A
 * concrete subclass passes the view references in through the constructor and implements the
 * abstract setters. The shown subclass also stores each value in the protected field that the
 * matching getter returns. The static inflate methods build the views from the
 * message_item_talk_gift_yourself_list layout. bind attaches to a view already inflated from that
 * layout.
 */
package cn.alvezo.im.app.message.binding;

public abstract class TalkGiftYourselfItemBinding extends android.databinding.ViewDataBinding {
    /**
     * These views are located in the layout by the subclass and passed in once. They are final, so
     * they cannot be swapped after construction.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout messageContentLayout;
    @android.support.annotation.NonNull
    public final cn.alvezo.library.widget.PictureView avatarView;
    /**
     * The subclass setters write these fields, and the getters below return them as last set,
     * without any locking.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @android.databinding.Bindable
    protected boolean selected;
    @android.databinding.Bindable
    protected String content;
    @android.databinding.Bindable
    protected String avatarUrl;
    @android.databinding.Bindable
    protected String name;
    @android.databinding.Bindable
    protected String summary;
    @android.databinding.Bindable
    protected String picture;

    /**
     * localFieldId is passed to the base class as the number of observable slots the subclass
     * tracks.
     */
    protected TalkGiftYourselfItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldId,
                             android.widget.LinearLayout contentLayout, android.widget.LinearLayout messageContentLayout, cn.alvezo.library.widget.PictureView avatarView) {
        super(bindingComponent, root, localFieldId);
        this.contentLayout = contentLayout;
        this.messageContentLayout = messageContentLayout;
        this.avatarView = avatarView;
    }
    /**
     * Each abstract setter pairs with a getter that returns the stored field. In the shown
     * subclass the getter reflects a new value as soon as the setter returns, before any rebind
     * has run.
     */
    public abstract void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener);
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    public abstract void setSelected(boolean selected);
    public boolean isSelected() {
        return selected;
    }
    public abstract void setContent(@android.support.annotation.Nullable String content);
    @android.support.annotation.Nullable
    public String getContent() {
        return content;
    }
    public abstract void setAvatarUrl(@android.support.annotation.Nullable String avatarUrl);
    @android.support.annotation.Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }
    public abstract void setName(@android.support.annotation.Nullable String name);
    @android.support.annotation.Nullable
    public String getName() {
        return name;
    }
    public abstract void setSummary(@android.support.annotation.Nullable String summary);
    @android.support.annotation.Nullable
    public String getSummary() {
        return summary;
    }
    public abstract void setPicture(@android.support.annotation.Nullable String picture);
    @android.support.annotation.Nullable
    public String getPicture() {
        return picture;
    }
    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil. attachToRoot decides
     * whether the new view is added to root, and root may be null.
     */
    @android.support.annotation.NonNull
    public static TalkGiftYourselfItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TalkGiftYourselfItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TalkGiftYourselfItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_gift_yourself_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no layout params from a parent are applied
     * to the item's root.
     */
    @android.support.annotation.NonNull
    public static TalkGiftYourselfItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TalkGiftYourselfItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TalkGiftYourselfItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_gift_yourself_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the gift layout. The cast assumes that the binding for
     * that layout is of this type.
     */
    public static TalkGiftYourselfItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TalkGiftYourselfItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TalkGiftYourselfItemBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_gift_yourself_list);
    }
}
