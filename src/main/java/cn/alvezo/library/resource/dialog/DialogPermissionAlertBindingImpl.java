/*
 * Implements DialogPermissionAlertBinding by attaching the two listeners to two TextViews and
 * passing a RecyclerView, found by id, to the base class. Each setter stores its listener, sets a
 * dirty bit (confirm 0x1, cancel 0x2) and requests a rebind. executeBindings takes and clears the
 * bits under the lock and reattaches only the listeners whose bit, or the full-rebind bit 0x4, is
 * set. The constructor ends with invalidateAll, so the first pass sets both listeners even while
 * they are null.
 */
package cn.alvezo.library.resource.dialog;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogPermissionAlertBindingImpl extends cn.alvezo.library.resource.dialog.DialogPermissionAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the recyclerViewPermission id to slot 3, after the three tagged views in slots 0 to
        // 2; that is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(cn.alvezo.library.resource.ResourceIds.id.recyclerViewPermission, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // one bit per variable, 0x4 requests a full rebind
    private long mDirtyFlags = -1L;

    public DialogPermissionAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPermissionAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast to RecyclerView and handed to the base constructor to fill its
        // public field before this class captures its own views.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone; both masks in executeBindings contain 0x4,
                // so both listeners are reapplied.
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
        // Matches only the two permission-prefixed ids; any other id returns false and leaves both
        // listeners unchanged.
        if (cn.alvezo.library.resource.BindingVariables.permissionConfirmListener == variableId) {
            setConfirmListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.permissionCancelListener == variableId) {
            setCancelListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmListener(@Nullable View.OnClickListener ConfirmListener) {
        this.confirmListener = ConfirmListener;
        synchronized(this) {
            // Confirm uses bit 0x1 and cancel uses 0x2, matching the masks 0x5 and 0x6 in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the permission-prefixed id, the same id setVariable uses for this
        // listener.
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.permissionConfirmListener);
        super.requestRebind();
    }
    @Override
    public void setCancelListener(@Nullable View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.permissionCancelListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a setter that runs during this
        // pass schedules a new one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener confirmListener = this.confirmListener;
        android.view.View.OnClickListener cancelListener = this.cancelListener;
        // 0x5 is the confirm bit or full rebind; the confirm listener goes on mboundView1. A null
        // listener clears the one set before.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(confirmListener);
        }
        // 0x6 is the cancel bit or full rebind; the cancel listener goes on mboundView2.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(cancelListener);
        }
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never trigger a rebind here; only the setters and
        // invalidateAll do.
        return false;
    }
}
