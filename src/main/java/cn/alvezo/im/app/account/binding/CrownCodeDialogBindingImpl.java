/*
 * Implements the crown code dialog binding with a three-bit dirty mask. Each setter stores a
 * listener, ORs in its bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings takes and clears the mask in one locked step. It then attaches only the
 * listeners whose own bit, or the full-refresh bit 0x4, is set. The wheel is the only view found
 * by id; the root and both buttons are found through their binding tags.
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

import com.contrarywind.view.WheelView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

public class CrownCodeDialogBindingImpl extends CrownCodeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the wheel's id to slot 3, after the three tagged views; the constructor casts that
        // slot to WheelView.
        sViewsWithIds.put(AccountResources.IdRes.wheelViewCrown, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final TextView confirmButton;

    public CrownCodeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: root, cancel button, confirm button, and wheel. The wheel goes to
        // the superclass, and the rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CrownCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WheelView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag once the view is stored in a field.
        this.rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        // Records this binding on the root view, so later lookups on it return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 alone. Both masks in executeBindings include 0x4, so the next pass
                // attaches both listeners, and this also replaces the all-ones start value.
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
        // The mapping runs the other way from the check and exchange dialogs here:
        // firstClickListener sets the cancel listener and secondClickListener sets the confirm
        // listener. The setters notify the same ids.
        if (BR.firstClickListener == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else if (BR.secondClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClickListener(@Nullable View.OnClickListener CancelClickListener) {
        this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost while executeBindings clears the mask.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener) {
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask together. A setter that runs later sets its bit again and
            // requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setConfirmClickListener alone the mask is 0x2. Then 0x2 & 0x5 is 0 and
        // 0x2 & 0x6 is 2, so only the confirm button is updated.
        android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;

        // 0x5 is the cancel listener bit or a full refresh. A null listener removes the previous
        // one from the button.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        // 0x6 is the confirm listener bit or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this path never reports a change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelClickListener
        flag 1 (0x2L): confirmClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
