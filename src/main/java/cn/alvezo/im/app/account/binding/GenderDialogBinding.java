/*
 * Declares the binding for the account_dialog_gender layout. It holds female and male click
 * listeners plus an int gender value in protected fields, and a subclass implements their setters.
 * Getters only return those fields, so they give the last value stored. Static inflate overloads
 * create the views through DataBindingUtil with the default component unless one is passed. The
 * bind overloads wrap a view already inflated from that layout.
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

public abstract class GenderDialogBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener femaleClickListener;

  @Bindable
  protected View.OnClickListener maleClickListener;

  /**
   * A primitive, so it is never null; it reads 0 until a setter stores a value.
   */
  @Bindable
  protected int gender;

  /**
   * localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected GenderDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setFemaleClickListener(@Nullable View.OnClickListener femaleClickListener);

  @Nullable
  public View.OnClickListener getFemaleClickListener() {
    return this.femaleClickListener;
  }

  public abstract void setMaleClickListener(@Nullable View.OnClickListener maleClickListener);

  @Nullable
  public View.OnClickListener getMaleClickListener() {
    return this.maleClickListener;
  }

  /**
   * Takes a plain int, and this class puts no limit on its range.
   */
  public abstract void setGender(int gender);

  public int getGender() {
    return this.gender;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true.
   */
  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (GenderDialogBinding) DataBindingUtil.<GenderDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_gender, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (GenderDialogBinding)DataBindingUtil.<GenderDialogBinding>inflate(inflater, AccountResources.LayoutRes.account_dialog_gender, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from account_dialog_gender, using the default component.
   */
  public static GenderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GenderDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (GenderDialogBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_dialog_gender);
  }
}
