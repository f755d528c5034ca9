/*
 * Binds the account_fragment_gift_ranking layout, which declares no variables, so the binding only
 * exposes the ranking RecyclerView and the root RefreshLayout. Instances come from the static
 * inflate or bind factories. These hand the layout resource to DataBindingUtil with the default or
 * a given DataBindingComponent and cast the result.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;

public abstract class GiftRankingFragmentBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final RecyclerView rankingList;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayout;

  /**
   * The implementation passes 0 for _localFieldCount, because there is no observable variable to
   * track.
   */
  protected GiftRankingFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rankingList, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingList = rankingList;
    this.refreshLayout = refreshLayout;
  }

  @android.support.annotation.NonNull
  public static GiftRankingFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless one was
    // set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static GiftRankingFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for account_fragment_gift_ranking, so
    // this cast holds only while that layout maps to this type.
    return (GiftRankingFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_gift_ranking, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static GiftRankingFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static GiftRankingFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a hierarchy itself.
    return (GiftRankingFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_gift_ranking, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from account_fragment_gift_ranking, when a binding is needed
   * without inflating again.
   */
  public static GiftRankingFragmentBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static GiftRankingFragmentBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (GiftRankingFragmentBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_fragment_gift_ranking);
  }
}
