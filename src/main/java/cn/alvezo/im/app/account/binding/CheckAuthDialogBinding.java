/*
 * Declares the binding contract for the account_dialog_check_auth layout. It holds two bindable
 * strings and two click listeners in protected fields, and a subclass implements the setters that
 * mark them dirty and rebind. Getters return those fields, so they give the last value set even
 * before a binding pass has shown it. Static inflate overloads build the view tree through
 * DataBindingUtil, using the default binding component unless one is passed. The bind overloads
 * wrap a view that was already inflated from that layout.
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

public abstract class CheckAuthDialogBinding extends ViewDataBinding {
  /**
   * The implementation does not show this value as raw text: it first formats it into a string
   * resource. Null is accepted.
   */
  @Bindable
  protected String realName;

  @Bindable
  protected String idCard;

  @Bindable
  protected View.OnClickListener cancelClickListener;

  @Bindable
  protected View.OnClickListener confirmClickListener;

  /**
   * localFieldCount tells the base class how many observable fields are watched; the
   * implementation passes 0.
   */
  protected CheckAuthDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setRealName(@Nullable String realName);

  @Nullable
  public String getRealName() {
    return this.realName;
  }

  public abstract void setIdCard(@Nullable String idCard);

  @Nullable
  public String getIdCard() {
    return this.idCard;
  }

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

  @Nullable
  public View.OnClickListener getCancelClickListener() {
    return this.cancelClickListener;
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
  public static CheckAuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckAuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (CheckAuthDialogBinding) DataBindingUtil.<CheckAuthDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_check_auth, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CheckAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so any parent layout params are not applied and the caller must
   * attach the returned root view.
   */
  @NonNull
  public static CheckAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (CheckAuthDialogBinding)DataBindingUtil.<CheckAuthDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_check_auth, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from account_dialog_check_auth, using the default component.
   */
  public static CheckAuthDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CheckAuthDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (CheckAuthDialogBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_dialog_check_auth);
  }
}
