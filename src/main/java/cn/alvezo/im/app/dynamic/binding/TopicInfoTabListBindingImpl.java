/*
 * Keeps a two-tab header in step with the bindable state. The tab index picks which label is
 * selected and which indicator shows, and the two listeners go on the left and right tab frames.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. invalidateAll, called from the constructor, marks all inputs so the
 * first pass applies all three values.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.dynamic.BindingIds;

public class TopicInfoTabListBindingImpl extends TopicInfoTabListBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llTabRoot;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout flLeftTab;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvLeftTab;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivLeftIndicator;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout flRightTab;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvRightTab;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivRightIndicator;

    public TopicInfoTabListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Seven is the number of views mapped, matching indices 0 to 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopicInfoTabListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.llTabRoot = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view is taken from the array; setRootTag then
        // records this binding on the root view.
        this.llTabRoot.setTag(null);
        this.flLeftTab = (android.widget.FrameLayout) bindings[1];
        this.flLeftTab.setTag(null);
        this.tvLeftTab = (android.widget.TextView) bindings[2];
        this.tvLeftTab.setTag(null);
        this.ivLeftIndicator = (android.widget.ImageView) bindings[3];
        this.ivLeftIndicator.setTag(null);
        this.flRightTab = (android.widget.FrameLayout) bindings[4];
        this.flRightTab.setTag(null);
        this.tvRightTab = (android.widget.TextView) bindings[5];
        this.tvRightTab.setTag(null);
        this.ivRightIndicator = (android.widget.ImageView) bindings[6];
        this.ivRightIndicator.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views show the field values before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks all inputs stale, and every mask in executeBindings includes it.
                // Plain assignment also replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BindingIds, and an unknown id returns false. The int cast unboxes an
        // Integer, so a value of any other type throws ClassCastException.
        if (BindingIds.tabIndex == variableId) {
            setTabIndex((int) variable);
        }
        else if (BindingIds.leftClickListener == variableId) {
            setLeftClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.rightClickListener == variableId) {
            setRightClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabIndex(int TabIndex) {
        this.TabIndex = TabIndex;
        synchronized(this) {
            // The bits are 0x1 for the tab index, 0x2 for the left listener and 0x4 for the right
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // The field is assigned before notifying, so observers that read getTabIndex see the new
        // value.
        notifyPropertyChanged(BindingIds.tabIndex);
        super.requestRebind();
    }
    @Override
    public void setLeftClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener LeftClickListener) {
        this.LeftClickListener = LeftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.leftClickListener);
        super.requestRebind();
    }
    @Override
    public void setRightClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RightClickListener) {
        this.RightClickListener = RightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.rightClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int TabIndex = this.TabIndex;
        android.view.View.OnClickListener LeftClickListener = this.LeftClickListener;
        android.view.View.OnClickListener RightClickListener = this.RightClickListener;
        int tabIndex0ViewVISIBLEViewGONE = 0;
        boolean tabIndex0 = false;
        boolean tabIndex1 = false;
        int tabIndex1ViewVISIBLEViewGONE = 0;

        // 0x9 is the tab index bit or the all bit. With TabIndex 1, tabIndex0 is false and
        // tabIndex1 is true: the left label is unselected with its indicator GONE, and the right
        // label is selected with its indicator VISIBLE. Any value other than 0 or 1 leaves both
        // labels unselected and both indicators GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read (TabIndex == (0))
                tabIndex0 = (TabIndex) == (0);
                // read (TabIndex) == (1)
                tabIndex1 = (TabIndex) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(tabIndex0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(tabIndex1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (tabIndex0) ? View.VISIBLE : View.GONE
                tabIndex0ViewVISIBLEViewGONE = ((tabIndex0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tabIndex1) ? View.VISIBLE : View.GONE
                tabIndex1ViewVISIBLEViewGONE = ((tabIndex1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xa is the left listener bit or the all bit; a null listener is passed through as set.
        if ((dirtyFlags & 0xaL) != 0) {
            this.flLeftTab.setOnClickListener(LeftClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvLeftTab.setSelected(tabIndex0);
            this.ivLeftIndicator.setVisibility((tabIndex0ViewVISIBLEViewGONE));
            this.tvRightTab.setSelected(tabIndex1);
            this.ivRightIndicator.setVisibility((tabIndex1ViewVISIBLEViewGONE));
        }
        // 0xc is the right listener bit or the all bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.flRightTab.setOnClickListener(RightClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
