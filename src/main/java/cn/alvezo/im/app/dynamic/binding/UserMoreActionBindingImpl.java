/*
 * Drives the user more-actions dialog from six variables. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings then snapshots and
 * clears the bits and, for each mask, rebinds only the affected views. blocked decides which of
 * blockView and unblockView is visible, showDivider decides the visibility of both headerView and
 * dividerView, and the four listeners go to the header, report, block and unblock rows. The
 * constructor ends with invalidateAll, whose bit 0x40 is in every mask, so the first pass applies
 * all values.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.dynamic.BindingIds;

/**
 * Binds the header listener and visibility, the three action listeners, and the swap between the
 * block and unblock actions. reportView has no visibility binding.
 */
public class UserMoreActionBindingImpl extends UserMoreActionBinding {

    /**
     * There are no included layouts and, below, no id-only views, so all six views are found by
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView headerView;

    @NonNull
    private final View dividerView;

    @NonNull
    private final TextView reportView;

    @NonNull
    private final TextView blockView;

    @NonNull
    private final TextView unblockView;

    public UserMoreActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 header, 2 divider, 3 report, 4 block, 5 unblock.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private UserMoreActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are captured, and setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.headerView = (TextView) bindings[1];
        this.headerView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.reportView = (TextView) bindings[3];
        this.reportView.setTag(null);
        this.blockView = (TextView) bindings[4];
        this.blockView.setTag(null);
        this.unblockView = (TextView) bindings[5];
        this.unblockView.setTag(null);
        setRootTag(root);
        // This must follow the field assignments, because the scheduled pass touches every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since 0x40 alone selects every branch.
            mDirtyFlags = 0x40L;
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
        // Id-to-setter routing: showAction sets blocked, firstItemClickListener the report
        // listener, secondItemClickListener the block listener, and thirdItemClickListener the
        // unblock listener. Any other id returns false and changes nothing.
        if (BindingIds.showAction == variableId) {
            // Unboxing a null blocked or showDivider value throws NullPointerException.
            setBlocked((boolean) variable);
        } else if (BindingIds.firstItemClickListener == variableId) {
            setReportClickListener((View.OnClickListener) variable);
        } else if (BindingIds.secondItemClickListener == variableId) {
            setBlockClickListener((View.OnClickListener) variable);
        } else if (BindingIds.thirdItemClickListener == variableId) {
            setUnblockClickListener((View.OnClickListener) variable);
        } else if (BindingIds.showDivider == variableId) {
            setShowDivider((boolean) variable);
        } else if (BindingIds.headerClickListener == variableId) {
            setHeaderClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
        synchronized (this) {
            // Bits: 0x1 blocked, 0x2 report, 0x4 block, 0x8 unblock, 0x10 showDivider, 0x20
            // header.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.showAction);
        super.requestRebind();
    }

    @Override
    public void setReportClickListener(@Nullable View.OnClickListener reportClickListener) {
        this.reportClickListener = reportClickListener;
        synchronized (this) {
            // Report has only a listener bit, and no visibility depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.firstItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setBlockClickListener(@Nullable View.OnClickListener blockClickListener) {
        this.blockClickListener = blockClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.secondItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setUnblockClickListener(@Nullable View.OnClickListener unblockClickListener) {
        this.unblockClickListener = unblockClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.thirdItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            // One bit flips two views, because header and divider both take their visibility from
            // showDivider.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.showDivider);
        super.requestRebind();
    }

    @Override
    public void setHeaderClickListener(@Nullable View.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
        synchronized (this) {
            // This bit is separate from showDivider's, so the listener can change without touching
            // visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.headerClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter running during this pass
            // sets fresh bits and a later pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean blocked = this.blocked;
        View.OnClickListener reportClickListener = this.reportClickListener;
        View.OnClickListener blockClickListener = this.blockClickListener;
        View.OnClickListener unblockClickListener = this.unblockClickListener;
        boolean showDivider = this.showDivider;
        View.OnClickListener headerClickListener = this.headerClickListener;
        // The 0 defaults equal View.VISIBLE but never reach a view, because each visibility is
        // applied only under the same mask that computes it.
        int unblockVisibility = 0;
        int blockVisibility = 0;
        int headerVisibility = 0;
        if ((dirtyFlags & 0x41L) != 0) {
            if (blocked) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            }
            // blocked swaps 拉黑 for 取消拉黑
            unblockVisibility = blocked ? View.VISIBLE : View.GONE;
            // With blocked true, 取消拉黑 is VISIBLE and 拉黑 GONE. So exactly one of
            // the two is ever visible.
            blockVisibility = blocked ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (showDivider) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // With showDivider false both are GONE. The header's listener stays bound either
            // way.
            headerVisibility = showDivider ? View.VISIBLE : View.GONE;
        }
        // For example, with showDivider false and a header listener set, both bits are dirty (0x10
        // | 0x20), and the listener is attached and the header hidden in the same pass.
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerView.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.headerView.setVisibility(headerVisibility);
            this.dividerView.setVisibility(headerVisibility);
        }
        // Each listener mask is its own bit plus 0x40, for example 0x42 for report, so changing
        // one listener leaves the others alone.
        if ((dirtyFlags & 0x42L) != 0) {
            this.reportView.setOnClickListener(reportClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.blockView.setOnClickListener(blockClickListener);
        }
        // For example, setBlocked(true) sets 0x1, so mask 0x41 matches: blockView becomes GONE and
        // unblockView VISIBLE. Masks 0x44 and 0x48 do not match, so both listeners stay as they
        // were.
        if ((dirtyFlags & 0x41L) != 0) {
            this.blockView.setVisibility(blockVisibility);
            this.unblockView.setVisibility(unblockVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.unblockView.setOnClickListener(unblockClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing outside the setters triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): blocked
        flag 1 (0x2L): reportClickListener
        flag 2 (0x4L): blockClickListener
        flag 3 (0x8L): unblockClickListener
        flag 4 (0x10L): showDivider
        flag 5 (0x20L): headerClickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
