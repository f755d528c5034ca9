/*
 * Implements DialogAlertBinding by holding five views of dialog_alert and copying the bindable
 * variables into them. The views are a root LinearLayout, a title TextView, a cancel TextView, a
 * divider View and a confirm TextView. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object's lock
 * and writes only the views whose inputs changed. Bit 0x20 means a full rebind; invalidateAll sets
 * it at the end of construction, so the first pass writes every view.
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

public class DialogAlertBindingImpl extends cn.alvezo.library.resource.dialog.DialogAlertBinding  {

    /**
     * Both lookups are null, so mapBindings has no included layouts and no id-only views to
     * resolve, only the five tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    // one bit per variable, 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns an array of 5 slots, indexed 0 to 4, which the private constructor casts
     * to the concrete view types.
     */
    public DialogAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because no observable objects are bound. Each view's tag is cleared
     * once it is captured, the root is tagged with this binding, and invalidateAll schedules the
     * first full pass.
     */
    private DialogAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than OR-ing into them; every mask tested in
                // executeBindings includes 0x20, so all views are rewritten on the next pass.
                mDirtyFlags = 0x20L;
        }
        // Asks the base class to schedule executeBindings, rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings has not yet
            // consumed the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.alvezo.library.resource.BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.confirmListener == variableId) {
            setConfirmListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.cancelText == variableId) {
            setCancelText((String) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.cancelListener == variableId) {
            setCancelListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.confirmText == variableId) {
            setConfirmText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Bits per variable are title 0x1, confirmListener 0x2, cancelText 0x4, cancelListener 0x8
        // and confirmText 0x10; every setter follows this same store, mark, notify, rebind order.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the title id changed;
        // this happens before the views are actually updated.
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.title);
        super.requestRebind();
    }
    @Override
    public void setConfirmListener(@Nullable View.OnClickListener ConfirmListener) {
        this.confirmListener = ConfirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.confirmListener);
        super.requestRebind();
    }
    @Override
    public void setCancelText(@Nullable String CancelText) {
        this.cancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.cancelText);
        super.requestRebind();
    }
    @Override
    public void setCancelListener(@Nullable View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.cancelListener);
        super.requestRebind();
    }
    @Override
    public void setConfirmText(@Nullable String ConfirmText) {
        this.confirmText = ConfirmText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.confirmText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags together under the lock means a setter running during this
        // pass sets a fresh bit and triggers another pass, instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String title = this.title;
        android.view.View.OnClickListener confirmListener = this.confirmListener;
        java.lang.String cancelText = this.cancelText;
        android.view.View.OnClickListener cancelListener = this.cancelListener;
        java.lang.String confirmText = this.confirmText;
        // These defaults stay 0 (View.VISIBLE) when the branch below is skipped. They are then
        // never written, because every visibility write is guarded by 0x34 or a mask inside it.
        boolean confirmTextEmpty = false;
        boolean cancelTextEmpty = false;
        int confirmViewVisibility = 0;
        int cancelViewVisibility = 0;
        int dividerVisibility = 0;

        // 0x34 covers cancelText 0x4, confirmText 0x10 and full rebind 0x20; the divider depends
        // on both texts, so a change to either recomputes all three. Only null counts as empty: a
        // non-null text of any length keeps its button visible. Example: cancelText null and
        // confirmText "OK" give cancel GONE, confirm VISIBLE, divider GONE.
        if (((dirtyFlags & 0x34L) != 0)) {

                // read confirmText == null
                confirmTextEmpty = (confirmText) == (null);
                // read cancelText == null
                cancelTextEmpty = (cancelText) == (null);

                // a button without text is hidden
                confirmViewVisibility = ((confirmTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                cancelViewVisibility = ((cancelTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // the divider is shown only between two visible buttons
                dividerVisibility = ((cancelTextEmpty || confirmTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x24 is cancelText or full rebind; the cancel view's visibility and text are written
        // together so they never disagree.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView2.setVisibility(cancelViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cancelText);
        }
        // The divider uses the combined mask 0x34 because its visibility reads both texts.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView3.setVisibility(dividerVisibility);
        }
        // 0x30 is confirmText or full rebind, mirroring the cancel view above.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setVisibility(confirmViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, confirmText);
        }
        // Listener masks are cancelListener 0x28, confirmListener 0x22 and title 0x21. A null
        // listener is still applied, which clears any listener set earlier.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView4.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind; only the setters and
        // invalidateAll do.
        return false;
    }
}
