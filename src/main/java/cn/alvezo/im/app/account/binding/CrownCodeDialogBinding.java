/*
 * Declares the binding for the account_dialog_crown_code layout. It exposes a wheel view as a
 * public final field and holds cancel and confirm click listeners whose setters a subclass
 * implements. The wheel comes from the mapped views at construction, and no bindable value drives
 * it, so anything it shows must be set on it directly. Static inflate overloads go through
 * DataBindingUtil with the default component unless one is given. The bind overloads wrap a view
 * already inflated from that layout.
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

import com.contrarywind.view.WheelView;

import cn.alvezo.im.app.account.AccountResources;

public abstract class CrownCodeDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. No binding expression updates it, so callers work with it
   * directly.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * Attached to the confirm button on the next binding pass.
   */
  @Bindable
  protected View.OnClickListener confirmClickListener;

  @Bindable
  protected View.OnClickListener cancelClickListener;

  /**
   * wheelView arrives already mapped from the layout; it is not looked up here.
   */
  protected CrownCodeDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      WheelView wheelView) {
    super(bindingComponent, root, localFieldCount);
    this.wheelView = wheelView;
  }

  public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

  @Nullable
  public View.OnClickListener getConfirmClickListener() {
    return this.confirmClickListener;
  }

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

  @Nullable
  public View.OnClickListener getCancelClickListener() {
    return this.cancelClickListener;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true.
   */
  @NonNull
  public static CrownCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CrownCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (CrownCodeDialogBinding) DataBindingUtil.<CrownCodeDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_crown_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CrownCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static CrownCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (CrownCodeDialogBinding)DataBindingUtil.<CrownCodeDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_crown_code, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from account_dialog_crown_code, using the default component.
   */
  public static CrownCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CrownCodeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (CrownCodeDialogBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_dialog_crown_code);
  }
}
