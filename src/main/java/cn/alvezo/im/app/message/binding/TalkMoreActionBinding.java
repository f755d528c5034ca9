/*
 * Declares the base for the message_activity_talk_more_action binding: six bindable values held as
 * protected fields, one view reference, and static inflate and bind factories. The factories
 * resolve through DataBindingUtil with that layout id and cast the result to this type.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

/**
 * Base type for the message_activity_talk_more_action layout, with a single view that has an id,
 * titleText. Which bindable values drive that view is up to the implementing class.
 */
public abstract class TalkMoreActionBinding extends ViewDataBinding {
    /**
     * Subclass setters write these fields, and the getters return them unchanged.
     */
    @Bindable
    protected android.view.View.OnClickListener onBackClick;
    @Bindable
    protected java.lang.String title;
    @Bindable
    protected boolean selected;
    @Bindable
    protected android.view.View.OnClickListener onEditAliasClick;
    @Bindable
    protected android.view.View.OnClickListener onTalkRecordClick;
    @Bindable
    protected android.view.View.OnClickListener onClearRecordsClick;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Passes localFieldCount on to ViewDataBinding and fixes titleText for the life of the
     * binding.
     */
    protected TalkMoreActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClick() {
        return onBackClick;
    }

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    @Nullable
    public android.view.View.OnClickListener getOnEditAliasClick() {
        return onEditAliasClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnTalkRecordClick() {
        return onTalkRecordClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClearRecordsClick() {
        return onClearRecordsClick;
    }

    /**
     * Returns the stored flag, not any state read from titleText.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Default-component form of the four-argument inflate.
     */
    @NonNull
    public static TalkMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalkMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id producing a TalkMoreActionBinding; any other generated
        // type throws ClassCastException.
        return (TalkMoreActionBinding)DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_talk_more_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TalkMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalkMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the caller must attach the returned root to a
        // view tree.
        return (TalkMoreActionBinding)DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_activity_talk_more_action, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from message_activity_talk_more_action; uses the default
     * component.
     */
    public static TalkMoreActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's protected static bind with this layout id, then casts the
     * result.
     */
    public static TalkMoreActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TalkMoreActionBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_talk_more_action);
    }

    /**
     * Abstract setters. Whether a value marks the binding dirty or changes titleText is up to the
     * implementing class.
     */
    public abstract void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick);
    public abstract void setTitle(@Nullable java.lang.String title);
    public abstract void setSelected(boolean selected);
    public abstract void setOnEditAliasClick(@Nullable android.view.View.OnClickListener OnEditAliasClick);
    public abstract void setOnTalkRecordClick(@Nullable android.view.View.OnClickListener OnTalkRecordClick);
    public abstract void setOnClearRecordsClick(@Nullable android.view.View.OnClickListener OnClearRecordsClick);
}
