/*
 * Declares the bindable icon and title of the bottom operation item layout. Getters are concrete
 * here, and setters are left abstract so the concrete binding can mark each value dirty and
 * schedule a rebind. All static inflate and bind overloads resolve to DataBindingUtil with the
 * same layout resource, and the variants without a component use DataBindingUtil's default one. No
 * view fields are exposed here.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemBottomOperationBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Drawable icon;
  @Bindable
  protected String title;
  // getters and setters

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  protected ItemBottomOperationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // Methods and others

  @NonNull
  public static ItemBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemBottomOperationBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_bottom_operation_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBottomOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemBottomOperationBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_bottom_operation_list, null, false, bindingComponent);
  }

  public static ItemBottomOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBottomOperationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemBottomOperationBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_item_bottom_operation_list);
  }
}
