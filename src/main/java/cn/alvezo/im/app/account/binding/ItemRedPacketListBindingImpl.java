/*
 * Fills a red-packet row's LinearLayout and five TextViews from a RedPacketRecord. setRedPacket
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits under the lock, reads the record's getters, and pushes the texts and
 * visibilities to the views. Bit 0x1 marks a new record and bit 0x2 a full invalidation. Every
 * view depends only on the record, so either bit triggers the same full update.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.RedPacketRecord;

public class ItemRedPacketListBindingImpl extends ItemRedPacketListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Pending-change mask: 0x1 means the record was set and 0x2 means invalidate all. The initial -1
   * is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;

  public ItemRedPacketListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 6 views from the root layout. The null sIncludes and sViewsWithIds mean there are no
    // included layouts and no views looked up by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemRedPacketListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes a local field count of 0 because no observable is watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on each view once it has been picked up into its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all views, even before any record is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the 0x2 left by invalidateAll before the first
      // pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.redPacket is accepted. Other ids return false and change nothing. A value that is
    // not a RedPacketRecord fails the cast with ClassCastException.
    if (BR.redPacket == variableId) {
      setRedPacket((RedPacketRecord) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRedPacket(@Nullable RedPacketRecord redPacket) {
    // The field is stored before the dirty bit is set, so the rebind that the bit triggers reads
    // the new record.
    this.redPacket = redPacket;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.redPacket);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the mask under the same lock the setters use. A setter that runs during
      // this pass then marks a fresh bit for the next pass, and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RedPacketRecord redPacket = this.redPacket;
    boolean redPacketDiamondType = false;
    String redPacketTimeText = null;
    boolean redPacketGoldType = false;
    String redPacketGoldText = null;
    java.lang.String redPacketDiamondText = null;
    boolean redPacketRefundType = false;
    java.lang.String redPacketDiamondCostText = null;
    java.lang.String redPacketTitle = null;
    int redPacketDiamondTextViewBINDING_1 = 0;
    int redPacketDiamondTextBINDING_2 = 0;
    int redPacketTimeTextViewBINDING_1 = 0;

    // 0x3 is true for either a new record (0x1) or a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      // For a null record every flag stays false and every string stays null. The texts are then
      // cleared and views 3, 4 and 5 become GONE.
      if (redPacket != null) {
        // read redPacket.diamondType
        redPacketDiamondType = redPacket.isDiamondType();
        // read redPacket.timeText
        redPacketTimeText = redPacket.getTimeText();
        // read redPacket.goldType
        redPacketGoldType = redPacket.isGoldType();
        // read redPacket.refundType
        redPacketRefundType = redPacket.isRefundType();
        // read redPacket.diamondText
        redPacketDiamondText = redPacket.getDiamondText();
        // read redPacket.title
        redPacketTitle = redPacket.getTitle();
        // read redPacket.diamondCostText
        redPacketDiamondCostText = redPacket.getDiamondCostText();
        // read redPacket.goldText
        redPacketGoldText = redPacket.getGoldText();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (redPacketDiamondType) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (redPacketGoldType) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (redPacketRefundType) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }


      // read redPacket.diamondType ? View.VISIBLE : View.GONE
      redPacketDiamondTextViewBINDING_1 = ((redPacketDiamondType) ? (View.VISIBLE) : (View.GONE));
      // read redPacket.goldType ? View.VISIBLE : View.GONE
      redPacketDiamondTextBINDING_2 = ((redPacketGoldType) ? (View.VISIBLE) : (View.GONE));
      // read redPacket.refundType ? View.VISIBLE : View.GONE
      redPacketTimeTextViewBINDING_1 = ((redPacketRefundType) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Writes the title, time, gold, diamond-cost and diamond texts to views 1 to 5 in that
      // order.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, redPacketTitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, redPacketTimeText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, redPacketGoldText);
      // Visibility comes from a different flag than the text for each of these views. View 3 shows
      // the gold text but is visible only when diamondType is true, view 4 follows goldType, and
      // view 5 follows refundType. For example, a record with goldType true and the other two
      // flags false shows only view 4.
      this.mboundView3.setVisibility(redPacketDiamondTextViewBINDING_1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, redPacketDiamondCostText);
      this.mboundView4.setVisibility(redPacketDiamondTextBINDING_2);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, redPacketDiamondText);
      this.mboundView5.setVisibility(redPacketTimeTextViewBINDING_1);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Returns false because nothing is registered for field changes, so no change notification
    // schedules a rebind.
    return false;
  }
}
