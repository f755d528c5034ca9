/*
 * Implements the exchange tip dialog binding with a five-bit dirty mask. Each setter stores its
 * value, ORs in its bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings takes and clears the mask in one locked step. It writes the title and message
 * text to their views unchanged and attaches the two button listeners. It touches only the views
 * whose own bit, or the full-refresh bit 0x10, is set.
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

public class ExchangeTipDialogBindingImpl extends ExchangeTipDialogBinding  {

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
    private final TextView titleTextView;
    @NonNull
    private final TextView messageTextView;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final TextView confirmButton;

    public ExchangeTipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped and read back in this order: root, title, message, cancel button,
        // confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExchangeTipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.messageTextView = (TextView) bindings[2];
        this.messageTextView.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[4];
        this.confirmButton.setTag(null);
        // Records this binding on the root view, so later lookups on it return this instance.
        setRootTag(root);
        // Marks everything pending, so the first pass writes all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x10 alone. Every mask in executeBindings includes it, so the next pass
                // refreshes all views, and it also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, even one left by setting a value to what it
            // already was.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not bind leaves state unchanged and makes the method return
        // false.
        boolean variableSet = true;
        if (BR.messageText == variableId) {
            setMessageText((String) variable);
        }
        else if (BR.secondClickListener == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else if (BR.firstClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageText(@Nullable String MessageText) {
        this.messageText = MessageText;
        synchronized(this) {
            // Set under the lock so this bit cannot be lost while executeBindings clears the mask.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.messageText);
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
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask together. A setter that runs later sets its bit again and
            // requests another pass, so no change is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = this.messageText;
        android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        java.lang.String titleText = this.titleText;

        // Example: setTitleText alone leaves 0x8. Then 0x8 & 0x18 is nonzero, so the title is
        // written, while 0x8 & 0x11, 0x12 and 0x14 are all zero, so the other views stay as they
        // are.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, messageText);
        }
        // 0x12 is the cancel listener bit or a full refresh.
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
        // No observable fields are watched, so no field change is ever handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageText
        flag 1 (0x2L): cancelClickListener
        flag 2 (0x4L): confirmClickListener
        flag 3 (0x8L): titleText
        flag 4 (0x10L): null
    flag mapping end*/
}
