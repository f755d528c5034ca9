/*
 * Implements the check dialog binding with a 64-bit dirty mask. Each setter stores its value, ORs
 * in its bit under the object lock, notifies listeners and asks for a rebind. executeBindings
 * later takes and clears the mask in one locked step and pushes only the changed values to the
 * views. The two strings are formatted through string resources before they reach their text
 * views, and the two listeners go onto the cancel and confirm buttons. Bit 0x10 means a full
 * refresh: invalidateAll sets it, and the constructor calls invalidateAll so the first pass writes
 * every view.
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

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

public class CheckAuthDialogBindingImpl extends CheckAuthDialogBinding  {

    /**
     * Both are null because there are no included layouts and no view is found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView realNameTextView;
    @NonNull
    private final TextView idCardTextView;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final TextView confirmButton;

    public CheckAuthDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped and read back in this order: root, real-name text, ID text, cancel
        // button, confirm button. No view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckAuthDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view, now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.realNameTextView = (TextView) bindings[1];
        this.realNameTextView.setTag(null);
        this.idCardTextView = (TextView) bindings[2];
        this.idCardTextView.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks everything pending, so the first pass writes all four values rather than leaving
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it. Every mask in executeBindings
                // includes 0x10, so this bit alone refreshes all views, and it also discards the
                // all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one left by setting a value to what it already
            // was.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not bind leaves all state unchanged and makes the method return
        // false.
        boolean variableSet = true;
        if (BR.realName == variableId) {
            setRealName((String) variable);
        }
        else if (BR.secondClickListener == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else if (BR.firstClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        }
        else if (BR.idCard == variableId) {
            setIdCard((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealName(@Nullable String RealName) {
        this.realName = RealName;
        synchronized(this) {
            // The bit is set under the lock so that executeBindings, which reads and clears the
            // mask, cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.realName);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(@Nullable View.OnClickListener CancelClickListener) {
        this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener) {
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setIdCard(@Nullable String IdCard) {
        this.idCard = IdCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.idCard);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setter that runs afterwards sets
            // its bit again and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realName = this.realName;
        java.lang.String formatWalletRealNameTip0 = null;
        android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        java.lang.String idCard = this.idCard;
        java.lang.String formatWalletIdCardTip1 = null;

        // Example: after setIdCard alone the mask is 0x8. Then 0x8 & 0x11 is 0, so the real-name
        // text is skipped, while 0x8 & 0x18 is nonzero, so only the ID text is rebuilt.
        if ((dirtyFlags & 0x11L) != 0) {



                // read realName
                formatWalletRealNameTip0 = realNameTextView.getResources().getString(AccountResources.StringRes.account_format_wallet_real_name_tip, realName);
        }
        // Formats the current ID value into the account_format_wallet_id_card_tip resource, using
        // the view's own resources.
        if ((dirtyFlags & 0x18L) != 0) {



                // read idCard
                formatWalletIdCardTip1 = idCardTextView.getResources().getString(AccountResources.StringRes.account_format_wallet_id_card_tip, idCard);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Goes through the binding adapter, which skips setText when the new text matches what
            // the view already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realNameTextView, formatWalletRealNameTip0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardTextView, formatWalletIdCardTip1);
        }
        // 0x12 is the cancel listener bit or a full refresh. Setting a null listener removes the
        // previous one.
        if ((dirtyFlags & 0x12L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        // 0x14 is the confirm listener bit or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched (zero local fields), so there is never a field change
        // to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): realName
        flag 1 (0x2L): cancelClickListener
        flag 2 (0x4L): confirmClickListener
        flag 3 (0x8L): idCard
        flag 4 (0x10L): null
    flag mapping end*/
}
