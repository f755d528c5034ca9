/*
 * Abstract binding for a revoked-message row, exposing one bindable string, content, with a getter
 * and an abstract setter supplied by the subclass. The inflate overloads build the
 * message_item_talk_revoke_list layout through DataBindingUtil and the bind overloads wrap a view
 * already inflated from it, falling back to the default DataBindingComponent when none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

public abstract class TalkRevokeListBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setContent; the getter returns it directly.
     */
    @android.databinding.Bindable
    protected String content;

    /**
     * The implementation passes 0, as it tracks no observable fields.
     */
    protected TalkRevokeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @android.support.annotation.Nullable
    public String getContent() {
        return content;
    }

    /**
     * TalkRevokeListBindingImpl's implementation raises bit 0x1 and requests a rebind.
     */
    public abstract void setContent(@android.support.annotation.Nullable String content);

    @android.support.annotation.NonNull
    public static TalkRevokeListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkRevokeListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when this layout id resolves to a TalkRevokeListBinding subclass.
        return (TalkRevokeListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_revoke_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TalkRevokeListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkRevokeListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the caller must place the returned root view.
        return (TalkRevokeListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_revoke_list, null, false, bindingComponent);
    }

    public static TalkRevokeListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalkRevokeListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (TalkRevokeListBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_item_talk_revoke_list);
    }
}
