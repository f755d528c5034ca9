/*
 * Binds a region row: the region name goes to a TextView, and the selected flag drives that
 * TextView's selected state and an ImageView's visibility. Each setter sets its own bit in
 * mDirtyFlags: 0x1 for the region, 0x2 for selected, and 0x4 for invalidate all. executeBindings
 * refreshes only the views whose inputs changed. The region object is also registered as an
 * observable in slot 0, so its own notifications can mark the name dirty.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.RegionInfoBean;

public class ItemRegionListBindingImpl extends ItemRegionListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;

  public ItemRegionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRegionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes a local field count of 1, reserving slot 0 for the regionInfo registration made in
    // setRegionInfo.
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.regionInfo == variableId) {
      setRegionInfo((RegionInfoBean) variable);
    } else if (BR.selected == variableId) {
      // The Object is cast to boolean by unboxing, so passing null for BR.selected throws
      // NullPointerException.
      setSelected((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRegionInfo(@Nullable RegionInfoBean regionInfo) {
    // Moves the slot-0 listener from the previous region object to the new one before storing it.
    updateRegistration(0, regionInfo);
    this.regionInfo = regionInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.regionInfo);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeRegionInfo((RegionInfoBean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRegionInfo(RegionInfoBean RegionInfoBean, int fieldId) {
    // Only a BR.all notification from the region marks the name dirty and returns true.
    // Notifications for a single property return false, so they do not refresh the name.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RegionInfoBean regionInfo = this.regionInfo;
    boolean selected = this.selected;
    java.lang.String regionInfoRegionName = null;
    int selectedViewBINDING_1 = 0;

    // 0x5 means the region changed or everything was invalidated. A null region leaves the name
    // null, which clears the text.
    if ((dirtyFlags & 0x5L) != 0) {

      if (regionInfo != null) {
        // read regionInfo.regionName
        regionInfoRegionName = regionInfo.regionName;
      }
    }
    // 0x6 means selected changed or everything was invalidated. For example, setSelected(true)
    // alone gives 0x2, so only the selected state and the icon are updated and the name text is
    // left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      if (selected) {
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }

      // read selected ? View.VISIBLE : View.GONE
      selectedViewBINDING_1 = ((selected) ? (View.VISIBLE) : (View.GONE));
    }


    if ((dirtyFlags & 0x5L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, regionInfoRegionName);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // When selected is true, the text is marked selected and the icon is VISIBLE. When it is
      // false, the text is unselected and the icon is GONE.
      this.mboundView1.setSelected(selected);
      this.mboundView2.setVisibility(selectedViewBINDING_1);
    }
  }
}
