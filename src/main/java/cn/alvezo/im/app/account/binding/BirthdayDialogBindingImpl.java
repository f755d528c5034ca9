/*
 * Implements the birthday dialog binding. mapBindings fills a six-slot array: slots 0 to 2 hold
 * the root layout and the two text views, and slots 3 to 5 hold the wheels listed in
 * sViewsWithIds. Each listener setter sets its own bit in dirtyFlags, notifies the property and
 * requests a rebind. executeBindings then takes and clears the flags under the object lock and
 * applies only the listeners whose bits, or the full-invalidation bit 0x4, are set.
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

public class BirthdayDialogBindingImpl extends BirthdayDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each wheel id to its slot in the mapBindings array, so the year wheel lands in slot 3
     * and the day wheel in slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 0x1 for cancel, 0x2 for confirm and 0x4 for a full rebind; starting at -1 makes
     * hasPendingBindings true before any setter runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvCancel;
    @NonNull
    private final TextView tvConfirm;

    static {
        sViewsWithIds.put(AccountResources.IdRes.wheelViewYear, 3);
        sViewsWithIds.put(AccountResources.IdRes.wheelViewMonth, 4);
        sViewsWithIds.put(AccountResources.IdRes.wheelViewDay, 5);
    }

    /**
     * Six is the slot count, covering indices 0 through 5 used below.
     */
    public BirthdayDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6,
                sIncludes, sViewsWithIds));
    }

    private BirthdayDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in reverse, as 5, 4, 3, to match the superclass order of day, month,
        // year.
        super(component, view, 0
                , (WheelView) bindings[5]
                , (WheelView) bindings[4]
                , (WheelView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapBindings.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvConfirm = (TextView) bindings[2];
        this.tvConfirm.setTag(null);

        // Stores this binding on the root view so a later bind call on the same root can retrieve
        // it.
        setRootTag(view);
        // Schedules the first executeBindings with 0x4 set, so both text views get their
        // listeners, null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 with just 0x4, which both masks in
            // executeBindings include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.cancelClickListener == variableId) {
            setCancelClickListener((View.OnClickListener) value);
        } else if (BR.confirmClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        synchronized (this) {
            // Locked because executeBindings reads and clears the same field under this monitor.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }

    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing the field means a setter running during execution
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener cancelClickListener = this.cancelClickListener;
        View.OnClickListener confirmClickListener = this.confirmClickListener;

        // 0x5 is the cancel bit plus 0x4; after only setConfirmClickListener the flags are 0x2, so
        // 0x2 & 0x5 is 0 and tvCancel is skipped, while 0x2 & 0x6 is 2 and tvConfirm is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvCancel.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvConfirm.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so returning false means no field change ever triggers
        // a rebind.
        return false;
    }

}
