/*
 * Concrete binding for the bottom operation item: it keeps the root, image and text views and
 * tracks in a bit mask which of the two variables changed. On rebind it pushes only the changed
 * values into the views. Setters set a bit and request a rebind, and executeBindings snapshots and
 * clears the mask, then tests it once per view.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemBottomOperationBindingImpl extends ItemBottomOperationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout layoutRoot;
  @NonNull
  private final ImageView iconView;
  @NonNull
  private final TextView titleView;

  public ItemBottomOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The private constructor casts the three slots as 0 root LinearLayout, 1 ImageView and 2
    // TextView, so this count must stay in step with those casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBottomOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for every variable, so the masks 0x5 and 0x6 in executeBindings both
        // match it, and a full rebind sets both icon and title.
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Unknown ids return false, so the caller can tell the variable is not part of this layout.
      if (cn.alvezo.im.app.room.BR.icon == variableId) {
          setIcon((Drawable) variable);
      }
      else if (cn.alvezo.im.app.room.BR.title == variableId) {
          setTitle((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.icon);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.title);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable iconJava = icon;
    String titleJava = title;
    // Example: after only setTitle, the flags are 0x2. Since 0x2 & 0x5 is 0, the image is
    // untouched, while 0x2 & 0x6 is 2, so the text is updated, even to null.
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconJava);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleJava);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): icon
      flag 1 (0x2L): title
    flag mapping end*/
}
