/*
 * Binds the account_fragment_gift_list layout, which declares no variables, so the binding only
 * exposes the gift RecyclerView and the root RefreshLayout. Instances come from the static inflate
 * or bind factories. These pass the layout resource to DataBindingUtil with either the default or
 * a given DataBindingComponent, then cast the result.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

public abstract class GiftListFragmentBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final RecyclerView giftList;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayout;

  /**
   * The implementation passes 0 for _localFieldCount, because there is no observable variable to
   * track.
   */
  protected GiftListFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftList, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftList = giftList;
    this.refreshLayout = refreshLayout;
  }

  @android.support.annotation.NonNull
  public static GiftListFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless one was
    // set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static GiftListFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for account_fragment_gift_list, so this
    // cast holds only while that layout maps to this type.
    return (GiftListFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_gift_list, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static GiftListFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static GiftListFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a hierarchy.
    return (GiftListFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_gift_list, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from account_fragment_gift_list, when a binding is needed without
   * inflating again.
   */
  public static GiftListFragmentBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static GiftListFragmentBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (GiftListFragmentBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_fragment_gift_list);
  }
}
