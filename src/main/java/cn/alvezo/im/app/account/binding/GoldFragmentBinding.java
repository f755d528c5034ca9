/*
 * Declares the bindable click listeners and the gold info bean for the account_fragment_gold
 * layout, plus the root RefreshLayout. Getters are defined here, and setters are left abstract for
 * an implementing subclass. Callers get instances from the static inflate or bind factories, which
 * resolve the layout through DataBindingUtil and cast the result. The caller then sets the
 * listeners and the bean.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

public abstract class GoldFragmentBinding extends ViewDataBinding {
  /**
   * The getters return these bindable fields unchanged, and each stays null until its setter runs.
   */
  @android.databinding.Bindable
  protected View.OnClickListener exchangeClick;

  @android.databinding.Bindable
  protected View.OnClickListener withdrawClick;

  @android.databinding.Bindable
  protected View.OnClickListener recordClick;

  @android.databinding.Bindable
  protected UserGoldInfoBean goldInfo;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayout;

  /**
   * The root RefreshLayout is the only view reference this binding exposes.
   */
  protected GoldFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getExchangeClick() {
    return exchangeClick;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getWithdrawClick() {
    return withdrawClick;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getRecordClick() {
    return recordClick;
  }

  @android.support.annotation.Nullable
  public UserGoldInfoBean getGoldInfo() {
    return goldInfo;
  }

  /**
   * The implementing subclass decides what each setter does beyond storing the value, such as
   * marking views for a rebind.
   */
  public abstract void setExchangeClick(@android.support.annotation.Nullable View.OnClickListener exchangeClick);

  public abstract void setGoldInfo(@android.support.annotation.Nullable UserGoldInfoBean goldInfo);

  public abstract void setWithdrawClick(@android.support.annotation.Nullable View.OnClickListener withdrawClick);

  public abstract void setRecordClick(@android.support.annotation.Nullable View.OnClickListener recordClick);

  @android.support.annotation.NonNull
  public static GoldFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless one was
    // set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static GoldFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for account_fragment_gold, so this cast
    // holds only while that layout maps to this type.
    return (GoldFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_gold, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static GoldFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static GoldFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a hierarchy itself.
    return (GoldFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_gold, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from account_fragment_gold, when a binding is needed without
   * inflating again.
   */
  public static GoldFragmentBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static GoldFragmentBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (GoldFragmentBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_fragment_gold);
  }
}
