/*
 * Typed binding for the message_activity_friend_list layout. It exposes that layout's RecyclerView
 * and RefreshLayout as final public fields and keeps one bindable click listener, whose setter the
 * concrete subclass must implement. The inflate overloads delegate to DataBindingUtil.inflate with
 * the layout id, and the bind overloads delegate to ViewDataBinding's bind helper for an existing
 * view. Variants without a DataBindingComponent substitute the default component. Each cast
 * depends on the layout id mapping to a subclass of this class.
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

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.message.MessageResources;

public abstract class FriendListBinding extends ViewDataBinding {
    /**
     * Null until the subclass setter stores a listener; getClickListener returns whatever was last
     * stored.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * The subclass passes in views it found in the layout, so both public fields are fixed from
     * construction onward.
     */
    protected FriendListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ,RecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FriendListBinding)DataBindingUtil.<FriendListBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_friend_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FriendListBinding)DataBindingUtil.<FriendListBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_friend_list, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated from this layout; a view from another layout fails the
     * cast.
     */
    public static FriendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FriendListBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_friend_list);
    }
}
