/*
 * Declares the binding for the account_dialog_exchange_tip layout. It holds title and message
 * strings and cancel and confirm click listeners in protected fields, and a subclass implements
 * their setters. Getters only return those fields, so they give the last value set even before a
 * binding pass has shown it. Static inflate overloads create the views through DataBindingUtil
 * with the default component unless one is passed. The bind overloads wrap a view already inflated
 * from that layout.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;

public abstract class ExchangeTipDialogBinding extends ViewDataBinding {
  /**
   * The implementation writes this to the title view as given, with no formatting. Null is
   * accepted.
   */
  @Bindable
  protected String titleText;

  @Bindable
  protected View.OnClickListener cancelClickListener;

  /**
   * Written to the message view as given on the next binding pass.
   */
  @Bindable
  protected String messageText;

  @Bindable
  protected View.OnClickListener confirmClickListener;

  /**
   * localFieldCount counts observed fields; the implementation passes 0.
   */
  protected ExchangeTipDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return this.titleText;
  }

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

  @Nullable
  public View.OnClickListener getCancelClickListener() {
    return this.cancelClickListener;
  }

  public abstract void setMessageText(@Nullable String messageText);

  @Nullable
  public String getMessageText() {
    return this.messageText;
  }

  public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

  @Nullable
  public View.OnClickListener getConfirmClickListener() {
    return this.confirmClickListener;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true.
   */
  @NonNull
  public static ExchangeTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExchangeTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ExchangeTipDialogBinding) DataBindingUtil.<ExchangeTipDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_exchange_tip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExchangeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, which leaves attaching the view to the caller.
   */
  @NonNull
  public static ExchangeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ExchangeTipDialogBinding)DataBindingUtil.<ExchangeTipDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_exchange_tip, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from account_dialog_exchange_tip, using the default component.
   */
  public static ExchangeTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExchangeTipDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ExchangeTipDialogBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_dialog_exchange_tip);
  }
}
