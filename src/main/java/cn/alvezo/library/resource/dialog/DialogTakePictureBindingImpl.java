/*
 * Data binding for a take-picture dialog layout: a root layout and three text views for take
 * photo, pick photo and cancel. Each setter stores its value, marks its own dirty bit and requests
 * a rebind. executeBindings then reads and clears the bits under the lock and updates only the
 * views whose inputs changed. The full-invalidation bit 0x10 is in every mask, so it makes every
 * view update.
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

import cn.alvezo.library.resource.BindingVariables;

public class DialogTakePictureBindingImpl extends DialogTakePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRootLayout;

    @NonNull
    private final TextView mTakePhotoView;

    @NonNull
    private final TextView mPickPhotoView;

    @NonNull
    private final TextView mCancelView;

    /**
     * Bits are 0x1 cancelable, 0x2 pick-photo listener, 0x4 cancel listener, 0x8 take-photo
     * listener and 0x10 full invalidation. The field starts with all bits set, until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogTakePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are four views to collect; the private constructor reads them
        // from bindings[0] through bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogTakePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTakePhotoView = (TextView) bindings[1];
        this.mTakePhotoView.setTag(null);
        this.mPickPhotoView = (TextView) bindings[2];
        this.mPickPhotoView.setTag(null);
        this.mCancelView = (TextView) bindings[3];
        this.mCancelView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the visibility and all three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending single bits are replaced by 0x10, which every
            // mask in executeBindings already includes.
            this.mDirtyFlags = 16L;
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
        if (BindingVariables.cancelable == variableId) {
            // The value is unboxed, so the cancelable variable must be a non-null Boolean. An
            // unknown id returns false so the caller knows it was not taken.
            setCancelable(((Boolean) variable).booleanValue());
        }
        else if (BindingVariables.pickPhotoListener == variableId) {
            setPickPhotoListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.cancelListener == variableId) {
            setCancelListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.takePhotoListener == variableId) {
            setTakePhotoListener((android.view.View.OnClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setCancelable(boolean Cancelable) {
        this.cancelable = Cancelable;
        synchronized (this) {
            // Example: setCancelable(false) sets bit 0x1. The next executeBindings finds 0x1 &
            // 0x11 nonzero and sets the root layout to GONE. Since 0x1 & 0x18, 0x12 and 0x14 are
            // all zero, no listener is touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.cancelable);
        super.requestRebind();
    }

    @Override
    public void setPickPhotoListener(@Nullable android.view.View.OnClickListener PickPhotoListener) {
        this.pickPhotoListener = PickPhotoListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.pickPhotoListener);
        super.requestRebind();
    }

    @Override
    public void setCancelListener(@Nullable android.view.View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.cancelListener);
        super.requestRebind();
    }

    @Override
    public void setTakePhotoListener(@Nullable android.view.View.OnClickListener TakePhotoListener) {
        this.takePhotoListener = TakePhotoListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.takePhotoListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter that runs after
            // this point marks its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean currentCancelable = this.cancelable;
        android.view.View.OnClickListener currentPickPhotoListener = this.pickPhotoListener;
        android.view.View.OnClickListener currentCancelListener = this.cancelListener;
        android.view.View.OnClickListener currentTakePhotoListener = this.takePhotoListener;
        int cancelableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (currentCancelable) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The cancelable flag drives the root layout's visibility: true gives VISIBLE, false
            // gives GONE.
            cancelableViewVISIBLEViewGONE = currentCancelable ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.mRootLayout.setVisibility(cancelableViewVISIBLEViewGONE);
        }
        // The take-photo listener goes on the take-photo view; 0x18 is its bit or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mTakePhotoView.setOnClickListener(currentTakePhotoListener);
        }
        // 0x12 is the pick-photo bit or a full invalidation; the pick-photo view gets that listener.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mPickPhotoView.setOnClickListener(currentPickPhotoListener);
        }
        // 0x14 is the cancel bit or a full invalidation; the cancel view gets that listener.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mCancelView.setOnClickListener(currentCancelListener);
        }
    }
}
