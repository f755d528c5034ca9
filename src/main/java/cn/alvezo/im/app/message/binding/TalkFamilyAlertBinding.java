/*
 * Declares the binding type for the family-alert list item. Four bindable values are stored here
 * and read back by the getters: a click listener, a tip-visibility flag, a title and an avatar
 * URL. Writes go through abstract setters, which the implementation uses to flag each change and
 * schedule a rebind. Four views located by id in the layout are handed in through the constructor
 * and exposed as public final fields. The static inflate and bind overloads all resolve through
 * DataBindingUtil with the layout id message_item_talk_family_alert_list, defaulting the component
 * when none is given.
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.MessageResources;

/**
 * 家族提示视图
 *
 */
public abstract class TalkFamilyAlertBinding extends android.databinding.ViewDataBinding {
    /**
     * Fields are protected so the implementation's executeBindings() can read them directly when
     * applying them to views.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickHandler;
    @android.databinding.Bindable
    protected boolean showTip;
    @android.databinding.Bindable
    protected String title;
    @android.databinding.Bindable
    protected String avatarUrl;
    // views
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView acceptView;
    @android.support.annotation.NonNull
    public final android.widget.TextView familyNameView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tipView;
    /**
     * The four views arrive in the order rootLayout, acceptView, familyNameView, tipView, and the
     * implementation picks each from its own slot of the mapped bindings array.
     */
    protected TalkFamilyAlertBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView acceptView
        , android.widget.TextView familyNameView
        , android.widget.TextView tipView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.acceptView = acceptView;
        this.familyNameView = familyNameView;
        this.tipView = tipView;
    }
    //getters
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickHandler() {
        // Returns the value as last set, which can differ from what the views show until the
        // pending rebind has run.
        return clickHandler;
    }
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
    //setters
    public abstract void setClickHandler(@android.support.annotation.Nullable android.view.View.OnClickListener view);
    public abstract void setTitle(@android.support.annotation.Nullable String view);
    public abstract void setShowTip(boolean view);
    public abstract void setAvatarUrl(@android.support.annotation.Nullable String view);

    @android.support.annotation.NonNull
    public static TalkFamilyAlertBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkFamilyAlertBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes the mapper resolves this layout id to a subclass of this type.
        return (TalkFamilyAlertBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_family_alert_list, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static TalkFamilyAlertBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkFamilyAlertBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        return (TalkFamilyAlertBinding) android.databinding.DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_family_alert_list, null, false, component);
    }

    public static TalkFamilyAlertBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TalkFamilyAlertBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent component) {
        return (TalkFamilyAlertBinding) bind(component, view, MessageResources.LayoutIds.message_item_talk_family_alert_list);
    }
}
