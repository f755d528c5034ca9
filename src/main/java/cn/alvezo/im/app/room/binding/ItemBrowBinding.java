/*
 * Exposes the picture ImageView and name TextView of the brow list item as final fields, and
 * offers static factories that inflate that layout or bind to an existing root view. Inflate
 * overloads without a component forward DataBindingUtil's default one. Every path hands the same
 * layout resource to DataBindingUtil, which builds the concrete binding.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemBrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already located by the subclass and stay fixed for the life of the binding.
   */
  protected ItemBrowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPicture, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvName = tvName;
  }

  // Methods and others

  @NonNull
  public static ItemBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemBrowBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_brow_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemBrowBinding>inflate(inflater, cn.alvezo.im.app.room.R2.layout.room_item_brow_list, null, false, bindingComponent);
  }

  public static ItemBrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the brow list item layout, and the result is cast to this type,
   * so that layout must map to this binding.
   */
  public static ItemBrowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemBrowBinding)bind(bindingComponent, view, cn.alvezo.im.app.room.R2.layout.room_item_brow_list);
  }
}
