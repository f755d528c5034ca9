/*
 * Binds the withdraw account layout: the constructor locates the root, the submit text and two
 * edit texts, then schedules a full rebind. setVariable routes generic ids to the typed setters.
 * setConfirmClickListener and setEnabled each store their value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the lock and applies only the
 * changed values to the submit text.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * Binding for the withdraw account layout. Bits in mDirtyFlags: 0x2 confirm listener, 0x4 enabled,
 * 0x8 full invalidation.
 */
public class WithdrawAccountActivityBindingImpl extends WithdrawAccountActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 hold the root and the submit text, which are found by layout tags, so the
        // two edit texts located by id take slots 2 and 3 of the four that mapBindings fills.
        sViewsWithIds.put(AccountResources.IdRes.etAlipayNumber, 2);
        sViewsWithIds.put(AccountResources.IdRes.etRealName, 3);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the single
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvSubmit;

    public WithdrawAccountActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WithdrawAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSubmit = (TextView) bindings[1];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Ids are matched by their BR names, not the setter names. A null for enabled throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        if (BR.firstClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.cancelClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
    }

    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener) {
        this.confirmClickListener = ConfirmClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under one lock means a setter that runs during this pass
            // sets fresh bits and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        // get the value
        View.OnClickListener ConfirmClickListener = this.confirmClickListener;
        boolean enabled = this.enabled;

        // check
        boolean dirtyClick = (dirtyFlags & 0xAL) != 0;
        boolean dirtyEnabled = (dirtyFlags & 0xCL) != 0;

        if (dirtyEnabled) {
            this.tvSubmit.setEnabled(enabled);
        }
        if (dirtyClick) {
            this.tvSubmit.setOnClickListener(ConfirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
