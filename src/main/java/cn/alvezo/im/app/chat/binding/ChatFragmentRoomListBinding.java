/*
 * Gives typed access to the chat_fragment_room_list layout, which has a RefreshLayout and a
 * RecyclerView. Static factories either inflate that layout or wrap a view already inflated from
 * it. Each factory routes to DataBindingUtil with the layout id and casts the returned binding to
 * this type. A concrete subclass assigns the two final view fields through the protected
 * constructor, and they do not change afterwards.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;

public abstract class ChatFragmentRoomListBinding extends ViewDataBinding {

  @android.support.annotation.NonNull
  public final RecyclerView recyclerView;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayout;

  /**
   * localFieldCount is handed to ViewDataBinding as the count of observable fields to watch. The
   * subclass passes 0. Both view references are set once here.
   */
  protected ChatFragmentRoomListBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , RecyclerView recyclerView
    , RefreshLayout refreshLayout
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
   * registered with setDefaultComponent.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentRoomListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot true the inflated tree becomes a child of root. With false, root only
   * supplies layout params, and the caller must add the view itself.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentRoomListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentRoomListBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_room_list, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ChatFragmentRoomListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, so the top view has no layout params from a container until one
   * adds it.
   */
  @android.support.annotation.NonNull
  public static ChatFragmentRoomListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentRoomListBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_room_list, null, false, bindingComponent);
  }
  /**
   * Binds a view that already exists instead of inflating one. It expects a view from
   * chat_fragment_room_list, because that layout id decides which binding is created.
   */
  public static ChatFragmentRoomListBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChatFragmentRoomListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatFragmentRoomListBinding)bind(bindingComponent, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_fragment_room_list);
  }
}
