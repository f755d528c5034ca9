/*
 * Concrete binding for the chat brow item: it wires seven views and tracks three variables in a
 * bit mask. On rebind it applies to the picture view only what changed: its visibility, its click
 * listener and its picture address. Each setter stores its value, sets its bit under the lock and
 * requests a rebind, and executeBindings snapshots and clears the mask, then tests one mask per
 * view property. Bit 0x8 stands for a full rebind and is part of every mask.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.alvezo.library.widget.PictureView;

public class ItemChatBrowBindingImpl extends ItemChatBrowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five views are found by id, into slots 2 to 6. Slot 0, the root LinearLayout, and slot 1,
    // the PictureView, are not in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.tvContent, 2);
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.ivBrowPicture, 3);
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.ivBrowFirst, 4);
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.ivBrowSecond, 5);
    sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.ivBrowThird, 6);
  }
  // views
  @NonNull
  private final LinearLayout layoutRoot;
  @NonNull
  private final PictureView picture;

  public ItemChatBrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemChatBrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, so index 4 comes first and index
    // 2, the content text, comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.picture = (cn.alvezo.library.widget.PictureView) bindings[1];
    this.picture.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This sets only the full-rebind bit, which masks 0x9, 0xa and 0xc all contain, so the
        // first rebind after construction applies every property.
        mDirtyFlags = 0x8L;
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
      if (cn.alvezo.im.app.room.BR.selected == variableId) {
          setSelected((boolean) variable);
      }
      else if (cn.alvezo.im.app.room.BR.clickListener == variableId) {
          setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (cn.alvezo.im.app.room.BR.pictureUrl == variableId) {
          setPictureUrl((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.selected);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPictureUrl(@Nullable String pictureUrl) {
        this.pictureUrl = pictureUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.pictureUrl);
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
    boolean selected = this.selected;
    android.view.View.OnClickListener clickListener = this.clickListener;
    String pictureUrl = this.pictureUrl;
    // Starts at 0, which is View.VISIBLE, and changes only when selected is true.
    int pictureVisibility = 0;

    if ((dirtyFlags & 0x9L) != 0) {
        // Example: setSelected(true) leaves the flags at 0x1, and 0x1 & 0x9 is nonzero, so the
        // picture becomes GONE. A later setSelected(false) takes the same branch, and the
        // visibility stays VISIBLE.
        if (selected) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
        // the picture is hidden while selected
        if (selected) {
                pictureVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.picture.setVisibility(pictureVisibility);
    }
    // A null listener is passed through as well, which replaces any listener set earlier.
    if ((dirtyFlags & 0xaL) != 0) {
      this.picture.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Runs for a pictureUrl change or a full rebind, and the value, which may be null, is handed
      // over as is.
      cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.picture, pictureUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selected
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): pictureUrl
      flag 3 (0x8L): null
      flag 4 (0x10L): selected ? View.GONE : View.VISIBLE
      flag 5 (0x20L): selected ? View.GONE : View.VISIBLE
    flag mapping end*/
}
