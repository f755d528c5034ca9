/*
 * Declares the binding type for the sender's own gift item. Seven bindable values are kept here: a
 * click listener, a tip flag, a title, an avatar URL, a name, a gift value and a gift image URL.
 * The getters return the stored fields, and the abstract setters are the path by which the
 * implementation marks each change dirty and schedules a rebind. Three views are handed in through
 * the constructor and exposed as public final fields: two linear layouts and the avatar picture
 * view. The static inflate and bind overloads resolve through DataBindingUtil with the layout id
 * message_item_talk_gift_myself_list, using the default component when none is given.
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.MessageResources;

/**
 * 我的礼物视图
 *
 */
public abstract class TalkGiftMyselfBinding extends android.databinding.ViewDataBinding {
    /**
     * Protected so the implementation can read each value directly during its binding pass.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickHandler;
    @android.databinding.Bindable
    protected boolean showTip;
    @android.databinding.Bindable
    protected String title;
    @android.databinding.Bindable
    protected String avatarUrl;
    @android.databinding.Bindable
    protected String name;
    @android.databinding.Bindable
    protected String giftValue;
    @android.databinding.Bindable
    protected String giftUrl;
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout leftLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rightLayout;
    /**
     * avatarView is both exposed here and driven by the implementation's bindings, which attach
     * the click listener and load the avatar URL into it.
     */
    @android.support.annotation.NonNull
    public final cn.alvezo.library.widget.PictureView avatarView;
    /**
     * The implementation passes leftLayout from the llContent slot and rightLayout from the
     * llMessageContent slot.
     */
    protected TalkGiftMyselfBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , cn.alvezo.library.widget.PictureView avatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.avatarView = avatarView;
    }
    //getters
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }
    /**
     * Only the flag is returned; the visibility it maps to is applied by the next binding pass.
     */
    public boolean isShowTip() {
        return showTip;
    }
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    @android.support.annotation.Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }
    @android.support.annotation.Nullable
    public String getName() {
        return name;
    }
    @android.support.annotation.Nullable
    public String getGiftValue() {
        return giftValue;
    }
    @android.support.annotation.Nullable
    public String getGiftUrl() {
        return giftUrl;
    }
    //setters
    public abstract void setClickHandler(@android.support.annotation.Nullable android.view.View.OnClickListener view);
    /**
     * showTip controls the visibility of the same text view that shows title. name, giftValue and
     * giftUrl each fill their own unnamed view.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String view);
    public abstract void setShowTip(boolean view);
    public abstract void setAvatarUrl(@android.support.annotation.Nullable String view);
    public abstract void setName(@android.support.annotation.Nullable String view);
    public abstract void setGiftValue(@android.support.annotation.Nullable String view);
    /**
     * As with the other setters, writing the field directly sets no dirty bit, so only calling the
     * setter updates the views.
     */
    public abstract void setGiftUrl(@android.support.annotation.Nullable String view);

    @android.support.annotation.NonNull
    public static TalkGiftMyselfBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkGiftMyselfBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes this layout id maps to a subclass of this type.
        return (TalkGiftMyselfBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_gift_myself_list, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static TalkGiftMyselfBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkGiftMyselfBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // Inflates detached, with no parent and attachToRoot false.
        return (TalkGiftMyselfBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_gift_myself_list, null, false, component);
    }

    public static TalkGiftMyselfBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TalkGiftMyselfBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        return (TalkGiftMyselfBinding) bind(component, view, MessageResources.LayoutIds.message_item_talk_gift_myself_list);
    }
}
