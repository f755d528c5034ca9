/*
 * Declares the bindable state of one conversation row: a ConversationBean, five click listeners
 * and the swipe-menu root view. The subclass implements the abstract setters and keeps the
 * protected fields current, so each getter returns the last value set. The static inflate methods
 * build the row from the message_item_talk_list layout with the default or a given
 * DataBindingComponent. bind wraps a view already inflated from that layout.
 */
package cn.alvezo.im.app.message.binding;

public abstract class TalkItemBinding extends android.databinding.ViewDataBinding {
    /**
     * The swipe-menu view is given by the subclass. The shown subclass passes binding slot 0, the
     * root of the row.
     */
    @android.support.annotation.NonNull
    public final cn.alvezo.library.widget.SwipeMenuLayout swipeMenu;
    /**
     * In the shown subclass, talkMessage supplies every text, picture and visibility in the row,
     * while the five listeners are only attached to views.
     */
    @android.databinding.Bindable
    protected cn.alvezo.im.app.message.model.bean.ConversationBean talkMessage;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener avatarClick;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener itemClick;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener pinClick;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener unpinClick;
    @android.databinding.Bindable
    protected android.view.View.OnClickListener deleteClick;

    /**
     * localFieldId is the number of observable slots passed to the base class.
     */
    protected TalkItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldId,
                             cn.alvezo.library.widget.SwipeMenuLayout swipeMenu) {
        super(bindingComponent, root, localFieldId);
        this.swipeMenu = swipeMenu;
    }
    /**
     * A setter call is reflected by the matching getter at once, even before the views are
     * rebound.
     */
    public abstract void setTalkMessage(@android.support.annotation.Nullable cn.alvezo.im.app.message.model.bean.ConversationBean talkMessage);
    @android.support.annotation.Nullable
    public cn.alvezo.im.app.message.model.bean.ConversationBean getTalkMessage() {
        return talkMessage;
    }
    public abstract void setAvatarClick(@android.support.annotation.Nullable android.view.View.OnClickListener avatarClick);
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getAvatarClick() {
        return avatarClick;
    }
    public abstract void setItemClick(@android.support.annotation.Nullable android.view.View.OnClickListener itemClick);
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getItemClick() {
        return itemClick;
    }
    public abstract void setPinClick(@android.support.annotation.Nullable android.view.View.OnClickListener pinClick);
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getPinClick() {
        return pinClick;
    }
    public abstract void setUnpinClick(@android.support.annotation.Nullable android.view.View.OnClickListener unpinClick);
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getUnpinClick() {
        return unpinClick;
    }
    public abstract void setDeleteClick(@android.support.annotation.Nullable android.view.View.OnClickListener deleteClick);
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getDeleteClick() {
        return deleteClick;
    }
    /**
     * attachToRoot decides whether the inflated row is added to root, and root may be null.
     */
    @android.support.annotation.NonNull
    public static TalkItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TalkItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TalkItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attaching, so the row gets no layout params from a parent.
     */
    @android.support.annotation.NonNull
    public static TalkItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TalkItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TalkItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_list, null, false, bindingComponent);
    }
    /**
     * Uses the default component. The cast assumes the view was inflated from the conversation row
     * layout.
     */
    public static TalkItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TalkItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TalkItemBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.MessageResources.LayoutIds.message_item_talk_list);
    }
}
