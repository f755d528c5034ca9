/*
 * Concrete binding for chat_fragment_search_user whose only dynamic work is putting clickHandler
 * on ivIcon. setClickHandler sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags under the
 * object lock. executeBindings snapshots and clears the bits and reassigns the listener when
 * either bit is set. The three public views are found by id, while the container and icon take the
 * first two array slots.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;

public class ChatFragmentSearchUserBindingImpl extends ChatFragmentSearchUserBinding {

  //<editor-fold desc="view">
  private long mDirtyFlags = -1L;
  @android.support.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Kept private because only executeBindings uses them; they are not in sViewsWithIds, so they
   * fill slots 0 and 1.
   */
  @android.support.annotation.NonNull
  private final LinearLayout layoutContainer;

  @android.support.annotation.NonNull
  private final ImageView ivIcon;

  @android.support.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Id lookups fill slots 2, 3 and 4 of the 5-slot array.
    sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.etContent, 2);
    sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.refreshLayoutUser, 3);
    sViewsWithIds.put(cn.alvezo.im.app.chat.R2.ViewIds.recyclerViewUser, 4);
  }
  //</editor-fold>

  //<editor-fold desc="lifecircle">
  public ChatFragmentSearchUserBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
    // The 5 passed here is the array size, one slot per mapped view.
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, sIncludes, sViewsWithIds));
  }
  private ChatFragmentSearchUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slot 2 is the EditText, slot 4 the RecyclerView and slot 3 the RefreshLayout. A different
    // view type there throws ClassCastException.
    super(bindingComponent, root_, 0
      , (EditText) bindings[2]
      , (RecyclerView) bindings[4]
      , (RefreshLayout) bindings[3]
    );
    this.layoutContainer = (LinearLayout) bindings[0];
    // Tags are cleared only on the two views not located by id.
    this.layoutContainer.setTag(null);
    this.ivIcon = (ImageView) bindings[1];
    this.ivIcon.setTag(null);
    setRootTag(root_);
    // Sets 0x2, which mask 0x3 includes, so the first pass gives ivIcon the current handler, null
    // if setClickHandler has not run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  //<editor-fold desc="setter">

  // variable <---------------------------------------------------------------------------------->
  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
    // Only the clickHandler id is accepted and other ids return false. A value that is not a
    // View.OnClickListener throws ClassCastException, and null clears the listener.
    boolean variableSet = true;
    if (cn.alvezo.im.app.chat.BindingVariables.clickHandler == variableId) {
        setClickHandler((View.OnClickListener) variable);
    }
    else {
       variableSet = false;
    }
    return variableSet;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // handler <------------------------------------------------------------------------------------>
  @Override
  public void setClickHandler(@android.support.annotation.Nullable android.view.View.OnClickListener clickHandler) {
    // Sets bit 0x1 and notifies observers. The listener reaches ivIcon at the next rebind, not
    // immediately.
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.clickHandler);
    super.requestRebind();
  }
  //</editor-fold>

  @Override
  protected void executeBindings() {
    // Zeroing under the lock keeps a concurrent setClickHandler's bit for a later pass instead of
    // losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    // For example, setClickHandler(h) leaves dirty at 0x1, and 0x1 & 0x3 is nonzero, so ivIcon
    // gets h. With dirty at 0, nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivIcon.setOnClickListener(clickHandler);
    }
  }
}
