/*
 * Defines the typed binding for one red-packet list row: a bindable RedPacketRecord with an
 * abstract setter, a getter, and static factories that either inflate the layout
 * account_item_red_packet_list or bind a view that already exists. Every overload without a
 * component passes DataBindingUtil's default component to the overload that takes one.
 * ItemRedPacketListBindingImpl supplies the setter and the view updates.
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
import cn.alvezo.library.repository.bean.RedPacketRecord;

public abstract class ItemRedPacketListBinding extends ViewDataBinding {

  /**
   * Holds the record shown by the row. It can be null, in which case the subclass clears the texts
   * and hides the conditional views.
   */
  @Bindable
  protected RedPacketRecord redPacket;

  protected ItemRedPacketListBinding(DataBindingComponent component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  public abstract void setRedPacket(@Nullable RedPacketRecord redPacket);

  @Nullable
  public RedPacketRecord getRedPacket() {
    return redPacket;
  }

  @NonNull
  public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. Whether the root view is added to root depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_red_packet_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_red_packet_list, null, false, component);
  }

  public static ItemRedPacketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRedPacketListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from this same layout, which yields a binding of this
    // type.
    return (ItemRedPacketListBinding) bind(component, view, AccountResources.LayoutRes.account_item_red_packet_list);
  }
}
