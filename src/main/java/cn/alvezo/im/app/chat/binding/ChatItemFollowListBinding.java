/*
 * Gives typed access to the chat_item_follow_list layout: a single RoomRippleView, plus a
 * @Bindable UserInfoBean with a getter and an abstract setter. Static factories inflate the layout
 * or wrap an existing view through DataBindingUtil and cast the result to this type. The view
 * reference is final and set by the protected constructor. A subclass must implement setUserInfo
 * to store the bean and push it into the views.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.follow.RoomRippleView;
import cn.alvezo.library.repository.bean.UserInfoBean;

public abstract class ChatItemFollowListBinding extends ViewDataBinding {

  @android.databinding.Bindable
  protected UserInfoBean userInfo;

  @android.support.annotation.NonNull
  public final RoomRippleView rippleView;

  /**
   * localFieldCount is handed to ViewDataBinding as the count of observable fields; rippleView is
   * assigned once here.
   */
  protected ChatItemFollowListBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , RoomRippleView rippleView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.rippleView = rippleView;
  }


  /**
   * Returns the bean last given to setUserInfo, or null before any call.
   */
  @android.support.annotation.Nullable
  public UserInfoBean getUserInfo() {
    return userInfo;
  }

  /**
   * Uses DataBindingUtil's default component, null unless setDefaultComponent registered one.
   */
  @android.support.annotation.NonNull
  public static ChatItemFollowListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToRoot true adds the inflated tree to root. False lets root supply only layout params.
   */
  @android.support.annotation.NonNull
  public static ChatItemFollowListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatItemFollowListBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_follow_list, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static ChatItemFollowListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the item view has no layout params until a container adds it.
   */
  @android.support.annotation.NonNull
  public static ChatItemFollowListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatItemFollowListBinding)android.databinding.DataBindingUtil
      .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_follow_list, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from chat_item_follow_list instead of inflating a new one.
   */
  public static ChatItemFollowListBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChatItemFollowListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ChatItemFollowListBinding)bind(bindingComponent, view, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_follow_list);
  }
  /**
   * The subclass decides how the bean maps onto the views. The getter returns whatever was last
   * stored here.
   */
  public abstract void setUserInfo(@android.support.annotation.Nullable UserInfoBean userInfo);
}
