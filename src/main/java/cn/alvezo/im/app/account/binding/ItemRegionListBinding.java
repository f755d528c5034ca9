/*
 * Defines the typed binding for one region list row, with two bindable inputs: a RegionInfoBean
 * and a selected flag. Each input has an abstract setter, which ItemRegionListBindingImpl
 * implements, and a plain getter. The static inflate overloads load the layout
 * account_item_region_list, and bind attaches to a view that already exists. Overloads without a
 * component use DataBindingUtil's default component.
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
import cn.alvezo.library.repository.bean.RegionInfoBean;

public abstract class ItemRegionListBinding extends ViewDataBinding {

  /**
   * Holds the region shown in the row. The subclass observes this object, so a whole-object change
   * notification from it refreshes the name.
   */
  @Bindable
  protected RegionInfoBean regionInfo;
  /**
   * Holds the selection state, false by default. The subclass uses it to set the text's selected
   * state and the check icon's visibility.
   */
  @Bindable
  protected boolean selected;

  protected ItemRegionListBinding(DataBindingComponent component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  public abstract void setRegionInfo(@Nullable RegionInfoBean regionInfo);

  @Nullable
  public RegionInfoBean getRegionInfo() {
    return regionInfo;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return selected;
  }

  @NonNull
  public static ItemRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast narrows the generic return of DataBindingUtil.inflate to this binding type.
    return (ItemRegionListBinding) DataBindingUtil
        .inflate(inflater, AccountResources.LayoutRes.account_item_region_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the root
    // view.
    return (ItemRegionListBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_item_region_list, null, false,
        component);
  }

  public static ItemRegionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRegionListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast works only for a view that was inflated from account_item_region_list.
    return (ItemRegionListBinding) bind(component, view, AccountResources.LayoutRes.account_item_region_list);
  }
}
