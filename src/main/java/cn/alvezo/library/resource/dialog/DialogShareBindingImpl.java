/*
 * Implements DialogShareBinding by capturing six views of dialog_share and attaching each option
 * listener to its own TextView, while handing the tip TextView, found by id, to the base class.
 * Each setter stores its listener, sets one dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock and resets only the listeners whose bit, or the full-rebind
 * bit 0x20, is set. The bits do not follow option order: one is 0x1, three 0x2, two 0x4, four 0x8
 * and five 0x10.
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

public class DialogShareBindingImpl extends cn.alvezo.library.resource.dialog.DialogShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the tvTip view in slot 6, after the root and five option views in slots 0 to 5,
        // so mapBindings is asked for 7 slots.
        sViewsWithIds.put(cn.alvezo.library.resource.ResourceIds.id.tvTip, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // one bit per variable, 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] goes to the base constructor as the tip view; slots 0 to 5 are captured
        // below and their tags cleared.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x20 alone; every mask in executeBindings includes
                // 0x20, so all five listeners are reapplied.
                mDirtyFlags = 0x20L;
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
        // Returns true while any bit, including 0x20, is still waiting for executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast; an id not matched here
        // returns false and changes nothing.
        if (cn.alvezo.library.resource.BindingVariables.optionOneListener == variableId) {
            setOptionOneListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.optionThreeListener == variableId) {
            setOptionThreeListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.optionTwoListener == variableId) {
            setOptionTwoListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.optionFourListener == variableId) {
            setOptionFourListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.library.resource.BindingVariables.optionFiveListener == variableId) {
            setOptionFiveListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionOneListener(@Nullable View.OnClickListener OptionOneListener) {
        this.optionOneListener = OptionOneListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.optionOneListener);
        super.requestRebind();
    }
    @Override
    public void setOptionThreeListener(@Nullable View.OnClickListener OptionThreeListener) {
        this.optionThreeListener = OptionThreeListener;
        synchronized(this) {
            // Option three owns bit 0x2, not 0x4, so its view is tested with mask 0x22 in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.optionThreeListener);
        super.requestRebind();
    }
    @Override
    public void setOptionTwoListener(@Nullable View.OnClickListener OptionTwoListener) {
        this.optionTwoListener = OptionTwoListener;
        synchronized(this) {
            // Option two owns bit 0x4, tested with mask 0x24; swapping these bits without swapping
            // the masks would update the wrong view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.optionTwoListener);
        super.requestRebind();
    }
    @Override
    public void setOptionFourListener(@Nullable View.OnClickListener OptionFourListener) {
        this.optionFourListener = OptionFourListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.optionFourListener);
        super.requestRebind();
    }
    @Override
    public void setOptionFiveListener(@Nullable View.OnClickListener OptionFiveListener) {
        this.optionFiveListener = OptionFiveListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.library.resource.BindingVariables.optionFiveListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter called during this pass
        // leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener optionOneListener = this.optionOneListener;
        android.view.View.OnClickListener optionThreeListener = this.optionThreeListener;
        android.view.View.OnClickListener optionTwoListener = this.optionTwoListener;
        android.view.View.OnClickListener optionFourListener = this.optionFourListener;
        android.view.View.OnClickListener optionFiveListener = this.optionFiveListener;
        // Example: calling only setOptionThreeListener leaves flags 0x2, so only the 0x22 test is
        // nonzero and only mboundView3 is touched. A null listener is applied as well, clearing
        // the earlier one.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView1.setOnClickListener(optionOneListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Option two, bit 0x4, goes on mboundView2.
            this.mboundView2.setOnClickListener(optionTwoListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView3.setOnClickListener(optionThreeListener);
        }
        // Option four, bit 0x8, goes on mboundView4, and option five, bit 0x10, on mboundView5.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView4.setOnClickListener(optionFourListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView5.setOnClickListener(optionFiveListener);
        }
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change requests a rebind; only the setters and
        // invalidateAll do.
        return false;
    }
}
