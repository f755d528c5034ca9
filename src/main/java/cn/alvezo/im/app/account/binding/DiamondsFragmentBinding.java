/*
 * Declares the bound variables and view references for the account_fragment_diamonds layout.
 * Getters are defined here, and the setters are left abstract for the implementing subclass, which
 * marks views dirty and rebinds them. Callers get an instance from the static inflate or bind
 * factories, which pass the layout resource to DataBindingUtil and cast the result. The caller
 * then pushes listeners, selection flags, the diamond count text and the level info into it.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.library.repository.bean.RechargeLevelInfoBean;

public abstract class DiamondsFragmentBinding extends ViewDataBinding {
  /**
   * Only the subclass setters write the bindable fields, and the getters below return them
   * unchanged. A getter therefore returns null or false until the matching setter has run.
   */
  @android.databinding.Bindable
  protected View.OnClickListener upgradeClick;

  @android.databinding.Bindable
  protected View.OnClickListener wechatClick;

  @android.databinding.Bindable
  protected boolean wechatSelected;

  @android.databinding.Bindable
  protected View.OnClickListener alipayClick;

  @android.databinding.Bindable
  protected boolean alipaySelected;

  @android.databinding.Bindable
  protected View.OnClickListener rechargeClick;

  @android.databinding.Bindable
  protected View.OnClickListener exchangeClick;

  /**
   * Shown in its view exactly as given, with no number formatting on the binding side.
   */
  @android.databinding.Bindable
  protected String diamondCount;

  /**
   * The subclass observes this bean, so when the bean signals that all of its properties changed,
   * the views rebind without calling the setter again.
   */
  @android.databinding.Bindable
  protected RechargeLevelInfoBean levelInfo;

  /**
   * These views carry an id in the layout, and the subclass constructor hands them in from its
   * mapped bindings array.
   */
  @android.support.annotation.NonNull
  public final ImageView currentLevelIcon;

  @android.support.annotation.NonNull
  public final ImageView nextLevelIcon;

  @android.support.annotation.NonNull
  public final ImageView levelProgressIcon;

  @android.support.annotation.NonNull
  public final RecyclerView rechargeList;

  @android.support.annotation.NonNull
  public final RefreshLayout refreshLayout;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the diamonds
   * implementation passes 1, and that slot holds levelInfo.
   */
  protected DiamondsFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView currentLevelIcon, ImageView nextLevelIcon, ImageView levelProgressIcon,
      RecyclerView rechargeList, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLevelIcon = currentLevelIcon;
    this.nextLevelIcon = nextLevelIcon;
    this.levelProgressIcon = levelProgressIcon;
    this.rechargeList = rechargeList;
    this.refreshLayout = refreshLayout;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getUpgradeClick() {
    return upgradeClick;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getWechatClick() {
    return wechatClick;
  }

  public boolean getWechatSelected() {
    return wechatSelected;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getAlipayClick() {
    return alipayClick;
  }

  public boolean getAlipaySelected() {
    return alipaySelected;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getRechargeClick() {
    return rechargeClick;
  }

  @android.support.annotation.Nullable
  public View.OnClickListener getExchangeClick() {
    return exchangeClick;
  }

  @android.support.annotation.Nullable
  public String getDiamondCount() {
    return diamondCount;
  }

  @android.support.annotation.Nullable
  public RechargeLevelInfoBean getLevelInfo() {
    return levelInfo;
  }

  /**
   * The subclass setters store the value and, for the variables used in its binding pass, set a
   * dirty bit and request a rebind.
   */
  public abstract void setUpgradeClick(@android.support.annotation.Nullable View.OnClickListener upgradeClick);

  public abstract void setLevelInfo(@android.support.annotation.Nullable RechargeLevelInfoBean levelInfo);

  public abstract void setDiamondCount(@android.support.annotation.Nullable String diamondCount);

  public abstract void setWechatSelected(boolean wechatSelected);

  public abstract void setWechatClick(@android.support.annotation.Nullable View.OnClickListener wechatClick);

  public abstract void setAlipaySelected(boolean alipaySelected);

  public abstract void setAlipayClick(@android.support.annotation.Nullable View.OnClickListener alipayClick);

  public abstract void setRechargeClick(@android.support.annotation.Nullable View.OnClickListener rechargeClick);

  public abstract void setExchangeClick(@android.support.annotation.Nullable View.OnClickListener exchangeClick);

  @android.support.annotation.NonNull
  public static DiamondsFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which stays null unless one was
    // set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DiamondsFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for account_fragment_diamonds, so this
    // cast holds only while that layout maps to this binding type.
    return (DiamondsFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_diamonds, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static DiamondsFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DiamondsFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a view hierarchy itself.
    return (DiamondsFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_fragment_diamonds, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from account_fragment_diamonds, when a binding is needed without
   * inflating again.
   */
  public static DiamondsFragmentBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DiamondsFragmentBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (DiamondsFragmentBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_fragment_diamonds);
  }
}
