/*
 * Connects four dialog variables to their views. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies observers and requests a rebind; executeBindings later reads and clears
 * those bits and pushes only the changed values onto the views. The views come from mapBindings in
 * the public constructor: the superclass receives closeButton and the id-only content layout, and
 * this class keeps the root, remindToggle and confirmButton. invalidateAll, called once from the
 * constructor, sets the bit that every mask in executeBindings includes, so the first pass binds
 * all four values.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;

/**
 * Binds four variables onto the dialog's views. closeClickListener goes to the superclass's
 * closeButton, remindClickListener to remindToggle, praised to remindToggle's selected state, and
 * confirmClickListener to confirmButton.
 */
public class SuperPraiseDialogBindingImpl extends SuperPraiseDialogBinding {

    /**
     * There are no included layouts, so mapBindings looks up only the tagged views and the id
     * table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // llContent has an id but no binding expression, so mapBindings places it by id into slot
        // 4 of the bindings array, the slot the private constructor passes to the superclass as
        // its LinearLayout.
        sViewsWithIds.put(DynamicResources.IdRes.llContent, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * This one view carries both the remind listener and the praised selected state.
     */
    @NonNull
    private final TextView remindToggle;

    @NonNull
    private final ImageView confirmButton;

    public SuperPraiseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 closeButton, 2 remindToggle, 3 confirmButton, 4 the llContent
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private SuperPraiseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
        );
        // Each binding tag is cleared once its view is captured, and setRootTag then marks the
        // root with this binding.
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remindToggle = (TextView) bindings[2];
        this.remindToggle.setTag(null);
        this.confirmButton = (ImageView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because the pass it schedules
        // dereferences all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 0x10 alone is enough: every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters and executeBindings use, so a bit set
        // by a setter on another thread is seen.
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
        // The variable ids do not follow the setter names: secondClickListener feeds remindToggle,
        // thirdClickListener confirmButton, and firstClickListener closeButton. Any other id
        // returns false so the caller can tell the variable was not applied, and a null praised
        // value throws when it is unboxed.
        if (BindingIds.secondClickListener == variableId) {
            setRemindClickListener((View.OnClickListener) variable);
        } else if (BindingIds.praised == variableId) {
            setPraised((boolean) variable);
        } else if (BindingIds.thirdClickListener == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        } else if (BindingIds.firstClickListener == variableId) {
            setCloseClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemindClickListener(@Nullable View.OnClickListener remindClickListener) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new listener.
        this.remindClickListener = remindClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setPraised(boolean praised) {
        // In executeBindings, true marks remindToggle selected and false clears the selection; no
        // other view reads praised.
        this.praised = praised;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.praised);
        super.requestRebind();
    }

    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.firstClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing the flags under one lock means a setter called
            // during the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener remindClickListener = this.remindClickListener;
        boolean praised = this.praised;
        View.OnClickListener confirmClickListener = this.confirmClickListener;
        View.OnClickListener closeClickListener = this.closeClickListener;
        // Each mask is one variable's bit plus the invalidate bit. For example, 0x18 =
        // closeClickListener (0x8) | 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.remindToggle.setOnClickListener(remindClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.remindToggle.setSelected(praised);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never forces a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): remindClickListener
        flag 1 (0x2L): praised
        flag 2 (0x4L): confirmClickListener
        flag 3 (0x8L): closeClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
