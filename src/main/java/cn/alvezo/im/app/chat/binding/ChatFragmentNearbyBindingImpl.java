/*
 * Concrete binding for chat_fragment_nearby. Its constructor locates two views, hands them to the
 * abstract parent and marks the binding dirty. The parent declares no bindable variables, so
 * setVariable stores nothing, onFieldChange reports no change, and executeBindings only clears the
 * dirty flag. That flag is shared with invalidateAll and hasPendingBindings under the object lock.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.valdevia.library.refresh.RefreshLayout;

public class ChatFragmentNearbyBindingImpl extends ChatFragmentNearbyBinding {

  //<editor-fold desc="view">
  private long mDirtyFlags = -1L;
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // The view with this id goes to slot 1 of the array that mapBindings fills. Slot 0 holds the
    // view later cast to RefreshLayout.
    sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.recyclerViewUser, 1);
  }
  //</editor-fold>

  //<editor-fold desc="lifecircle">
  public ChatFragmentNearbyBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    // mapBindings walks the view tree under root_ and returns an array of 2 slots for the private
    // constructor to unpack.
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 2, sIncludes, sViewsWithIds));
  }
  private ChatFragmentNearbyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slot 1 is cast to RecyclerView and slot 0 to RefreshLayout. A view of another type in either
    // slot throws ClassCastException.
    super(bindingComponent, root_, 0
      , (RecyclerView) bindings[1]
      , (RefreshLayout) bindings[0]
    );
    // Drops the tag on the refresh layout, which mapBindings has already placed in the array.
    this.refreshLayout.setTag(null);
    setRootTag(root_);
    // Replaces the initial -1L with a single bit, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  //</editor-fold>

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  //<editor-fold desc="setter">

  // variable <---------------------------------------------------------------------------------->
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
    // Returns true for any variable id and ignores the value.
    return true;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  //</editor-fold>
}
