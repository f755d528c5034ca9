/*
 * Base binding type for the talk-list layout; it exposes that layout's RecyclerView. Every static
 * inflate overload funnels into DataBindingUtil.inflate with the talk-list layout id, and uses the
 * default component when none is given. The bind overloads attach a binding to a view that is
 * already inflated. In each case the library's result is cast to this type.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

public abstract class TalkListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView talkList;

    protected TalkListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView talkList) {
        super(bindingComponent, root, localFieldCount);
        this.talkList = talkList;
    }

    @NonNull
    public static TalkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil. Passing null explicitly
        // through the four-argument form means no component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TalkListBinding) DataBindingUtil.<TalkListBinding>inflate(inflater, MessageResources.LayoutIds.message_fragment_talk_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TalkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is inflated unattached, so layout parameters that depend on
        // a parent are not applied to the root.
        return (TalkListBinding) DataBindingUtil.<TalkListBinding>inflate(inflater, MessageResources.LayoutIds.message_fragment_talk_list, null, false, bindingComponent);
    }

    public static TalkListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalkListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to create for the already inflated
        // view.
        return (TalkListBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_fragment_talk_list);
    }
}
