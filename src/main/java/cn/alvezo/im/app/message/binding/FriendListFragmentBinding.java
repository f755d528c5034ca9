/*
 * Gives typed access to the two views of the message_fragment_friend_list layout, a RefreshLayout
 * and the RecyclerView inside it, and creates bindings for that layout. The inflate overloads pass
 * the layout id to DataBindingUtil.inflate and cast the result. bind attaches to a view that is
 * already inflated. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass maps the views and calls the
 * protected constructor.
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

public abstract class FriendListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Subclasses pass in the views they have located, and the final fields keep them for the life
     * of the binding.
     */
    protected FriendListFragmentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView RecyclerView0
        , RefreshLayout RefreshLayout1
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = RecyclerView0;
        this.refreshLayout = RefreshLayout1;
    }
    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FriendListFragmentBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_fragment_friend_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the root comes back unattached and the
     * caller must add it to a container itself.
     */
    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FriendListFragmentBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_fragment_friend_list, null, false, bindingComponent);
    }
    public static FriendListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of message_fragment_friend_list, and the cast assumes the binding
     * created for that view is of this type.
     */
    public static FriendListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FriendListFragmentBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.R.layout.message_fragment_friend_list);
    }
}
