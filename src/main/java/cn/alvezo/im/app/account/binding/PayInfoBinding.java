/*
 * Declares the typed binding for the pay-info layout. It holds nine views as public final fields
 * and two click listeners as bindable properties. Its static factories inflate or bind that layout
 * through the data binding library, which returns the concrete subclass. The subclass implements
 * both setters and pushes the listeners onto views, while the getters here only return what the
 * last setter call stored.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;

/**
 * Data binding for the pay info layout.
 */
public abstract class PayInfoBinding extends ViewDataBinding {

  /**
   * Bindable, so the setter's notifyPropertyChanged call can name this property. It stays null
   * until setWeChatListener runs.
   */
  @android.databinding.Bindable
  protected View.OnClickListener weChatListener;
  @android.databinding.Bindable
  protected View.OnClickListener aliPayListener;

  /**
   * View references fixed once at construction in the order the subclass passes them. Nothing here
   * reassigns them.
   */
  @android.support.annotation.NonNull
  public final RadioButton btnAliPay;
  @android.support.annotation.NonNull
  public final RadioButton btnWeChat;
  @android.support.annotation.NonNull
  public final RadioGroup payTypeGroup;
  @android.support.annotation.NonNull
  public final RadioGroup radioGroup;
  @android.support.annotation.NonNull
  public final TextView tvMoney;
  @android.support.annotation.NonNull
  public final RadioButton type0;
  @android.support.annotation.NonNull
  public final RadioButton type1;
  @android.support.annotation.NonNull
  public final RadioButton type2;
  @android.support.annotation.NonNull
  public final RadioButton type3;
  /**
   * Called only by the concrete subclass, which finds each view in the inflated tree and passes it
   * in. localFieldCount is how many watched objects the base class tracks, and the pay-info
   * subclass passes zero.
   */
  protected PayInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , RadioButton btnAliPay, RadioButton btnWeChat, RadioGroup payTypeGroup, RadioGroup radioGroup
    , TextView tvMoney, RadioButton type0, RadioButton type1, RadioButton type2, RadioButton type3
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.btnAliPay = btnAliPay;
    this.btnWeChat = btnWeChat;
    this.payTypeGroup = payTypeGroup;
    this.radioGroup = radioGroup;
    this.tvMoney = tvMoney;
    this.type0 = type0;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  /**
   * The subclass also sets a dirty bit and schedules a rebind here. A null value clears the click
   * listener on its view at the next pass.
   */
  public abstract void setWeChatListener(@android.support.annotation.Nullable View.OnClickListener weChatListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getWeChatListener() {
    return weChatListener;
  }

  public abstract void setAliPayListener(@android.support.annotation.Nullable View.OnClickListener aliPayListener);

  @android.support.annotation.Nullable
  public View.OnClickListener getAliPayListener() {
    return aliPayListener;
  }

  @android.support.annotation.NonNull
  public static PayInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other inflate overloads end here or in the root-less one below. The layout resource
   * decides which binding class the library builds, and the cast relies on it being this one.
   */
  @android.support.annotation.NonNull
  public static PayInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (PayInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_pay_info, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static PayInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static PayInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent the view is inflated detached and without parent layout params, so the caller
    // must add getRoot() to a container itself.
    return (PayInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_pay_info, null, false, bindingComponent);
  }
  public static PayInfoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Binds a view that is already inflated instead of inflating a new one. The view must be the
   * root of this same layout.
   */
  public static PayInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (PayInfoBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_pay_info);
  }
}
