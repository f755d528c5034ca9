/*
 * Binds the mute count-down layout's four views. It records which variables changed as bits in
 * mDirtyFlags and pushes only those changes on a rebind. Each setter stores its value, sets its
 * bit under the lock, notifies observers and requests a rebind. executeBindings then snapshots and
 * clears the bits, reads the affected variables and updates showPanelButton's listener,
 * countText's text and hidePanelButton's listener and visibility. Bit 4 stands for a full refresh
 * and is part of every mask tested, so invalidateAll makes the next pass rewrite every view.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.room.BR;

public class MuteCountDownBindingImpl extends MuteCountDownBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView showPanelButton;
    @android.support.annotation.NonNull
    private final android.widget.TextView countText;
    @android.support.annotation.NonNull
    private final android.widget.ImageView hidePanelButton;

    public MuteCountDownBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings returns one slot per bound view, indices 0 to 3, and the private constructor
        // unpacks them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MuteCountDownBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is ever registered with this
        // binding.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each view; setRootTag then puts
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.showPanelButton = (android.widget.ImageView) bindings[1];
        this.showPanelButton.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.hidePanelButton = (android.widget.ImageView) bindings[3];
        this.hidePanelButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 4 alone. Bit 4 still matches
        // every mask in executeBindings, so the first rebind applies every variable's default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.visible == variableId) {
            // The cast unboxes, so a null passed for visible throws NullPointerException.
            setVisible((boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Worked case: setText alone leaves mDirtyFlags at 0x8. In executeBindings, 0x8 & 0x18
            // is nonzero, so countText is updated. 0x8 & 0x11, 0x8 & 0x12 and 0x8 & 0x14 are all
            // zero, so neither image button is touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observable fields were registered; field-change callbacks therefore
        // never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A setter that runs after this point sets
            // its bit again and requests another pass, so its change is applied on the next rebind
            // rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = null;
        java.lang.String text = null;
        android.view.View.OnClickListener secondaryClickListener = null;
        boolean visible = false;
        // Each local starts at null, false or 0, but it reaches a view only inside a branch with
        // the same mask that first read its field, so a default never overwrites a view.
        int visibleViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {

                // read clickListener
                clickListener = mClickListener;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read text
                text = mText;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read secondaryClickListener
                secondaryClickListener = mSecondaryClickListener;
        }
        // A false value gives INVISIBLE, not GONE, so hidePanelButton keeps its space in the layout.
        // Bits 5 and 6 only record the branch taken.
        if ((dirtyFlags & 0x14L) != 0) {

                // read visible
                visible = mVisible;
            if((dirtyFlags & 0x14L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read visible ? VISIBLE : INVISIBLE
                visibleViewVISIBLEViewINVISIBLE = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            this.showPanelButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, text);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // hidePanelButton gets both the secondary listener and the visibility. While INVISIBLE it
            // receives no touches, though the listener stays set.
            this.hidePanelButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.hidePanelButton.setVisibility(visibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): secondaryClickListener
        flag 2 (0x4L): visible
        flag 3 (0x8L): text
        flag 4 (0x10L): null
        flag 5 (0x20L): visible ? VISIBLE : INVISIBLE
        flag 6 (0x40L): visible ? VISIBLE : INVISIBLE
    flag mapping end*/
}
