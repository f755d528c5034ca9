/*
 * Binds one AuditRecord onto a seven-view list row. Setting the record or invalidating sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the instance lock. It then reads the record's sum, date and time texts and three boolean checks,
 * and writes formatted text and visibilities to the views. amountView and statusView are reached
 * through the superclass; the other views are held here. The constructor must assign every view
 * before it calls invalidateAll, because the first pass writes to all of them.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.AuditRecord;

public class ItemWithdrawRecordListBindingImpl extends ItemWithdrawRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null; // view includes
    @Nullable
    private static final SparseIntArray sViewsWithIds = null; // view ids

    /**
     * Bit 0x1 marks a new record and 0x2 a full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first pass clears them.
     */
    private long mDirtyFlags = -1;
    private
    @NonNull
    final RelativeLayout itemContainer;
    @NonNull
    private final TextView nameView;
    private
    @NonNull
    final TextView priceView;
    private
    @NonNull
    final TextView unitView;
    private
    @NonNull
    final TextView totalView;


    public ItemWithdrawRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into an array of 7 slots. With no includes and no
        // id map, the private constructor reads them back by fixed index 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 are handed to the superclass constructor; the other five slots fill this
        // class's final fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );

        itemContainer = (RelativeLayout) bindings[0];
        // Each tag is cleared once its view has been found by index, which leaves the tag free for
        // other uses.
        itemContainer.setTag(null);

        nameView = (TextView) bindings[2];
        nameView.setTag(null);

        priceView = (TextView) bindings[3];
        priceView.setTag(null);

        unitView = (TextView) bindings[4];
        unitView.setTag(null);

        totalView = (TextView) bindings[6];
        totalView.setTag(null);

        amountView.setTag(null);
        statusView.setTag(null);

        // setRootTag links the root view to this binding so the library can look the binding up
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so any earlier 0x1 is dropped. Nothing is lost,
            // because 0x2 alone still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so the local flags alone decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id other than the withdraw record returns false and leaves all state untouched.
        boolean status = true;
        if (BR.withdrawRecord == variableId) {
            // A value of another type throws ClassCastException here; null passes through and
            // clears the record.
            setWithdrawRecord((AuditRecord) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public void setWithdrawRecord(@Nullable AuditRecord withdrawRecord) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.withdrawRecord = withdrawRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdrawRecord);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying the flags and zeroing them under the lock means a setter that runs during this
        // pass sets fresh bits and schedules another pass, instead of losing its change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AuditRecord r = this.withdrawRecord;

        String mAmount = null;

        int mViewName = 0;
        int mViewPrice = 0;
        int mViewUnit = 0;

        String mTotal = null;
        String mStatus = null;


        boolean viewName = false;
        boolean viewPrice = false;
        boolean viewUnit = false;

        // Mask 0x3 covers the record bit and the full-rebind bit. For example, after
        // setWithdrawRecord alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null record every text stays null and all three booleans stay false, so all
            // three flagged views end up GONE.
            if (r != null) {
                // read withdrawRecord.sum
                mAmount = r.sum;

                viewName = r.needsAction();
                mTotal = r.getDateText();

                viewUnit = r.isCheckingAndOn();
                mStatus = r.getTimeText();

                viewPrice = r.isApproved();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewName) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewUnit) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewPrice) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // This runs even when the record is null, in which case the format receives a null
            // argument. The resource lookup goes through amountView.
            mAmount = amountView.getResources().getString(AccountResources.StringRes.account_format_rmb_symbol, mAmount);
            // For example, needsAction() false gives View.GONE.
            mViewName = viewName ? View.VISIBLE : View.GONE;
            // GONE is used rather than INVISIBLE, so a hidden view also gives up its layout space.
            mViewUnit = viewUnit ? View.VISIBLE : View.GONE;
            mViewPrice = viewPrice ? View.VISIBLE : View.GONE;

        }

        // Every view write shares the 0x3 mask, so any change rewrites all texts and visibilities
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            // nameView's visibility comes from needsAction(), priceView's from isApproved() and
            // unitView's from isCheckingAndOn().
            this.nameView.setVisibility(mViewName);

            this.priceView.setVisibility(mViewPrice);
            this.unitView.setVisibility(mViewUnit);

            // totalView shows getDateText(), amountView shows the formatted sum and statusView
            // shows getTimeText().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, mTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, mAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, mStatus);
        }
    }

}
