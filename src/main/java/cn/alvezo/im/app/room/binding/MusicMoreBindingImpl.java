/*
 * Binds two option text views in the music-more window to two click handlers. BR.secondOptionClick
 * stores secondClickHandler under bit 0x1 and drives the second text. BR.firstOptionClick stores
 * clickHandler under bit 0x2 and drives the first. executeBindings clears the bits under the lock
 * and reapplies only the listeners whose bit, or the 0x4 full-refresh bit, is set.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.room.BR;

public class MusicMoreBindingImpl extends MusicMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are picked out by id, so mapBindings fills its 3 slots only from the tagged
        // root and the two text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mFirstView;
    @NonNull
    private final TextView mSecondView;

    public MusicMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 and no extra views: the superclass receives nothing beyond the root.
     */
    private MusicMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFirstView = (TextView) bindings[1];
        this.mFirstView.setTag(null);
        this.mSecondView = (TextView) bindings[2];
        this.mSecondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4, which both masks include, so the first pass
                // sets both listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves both handlers unchanged.
        if (BR.secondOptionClick == variableId) {
            setSecondClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.firstOptionClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondClickHandler(@Nullable android.view.View.OnClickListener SecondClickHandler) {
        this.secondClickHandler = SecondClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondOptionClick);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstOptionClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener secondClickHandler = this.secondClickHandler;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // split flags for partial sets
        long flagSet5 = dirtyFlags & 0x5L;
        // Example: flags 0x2 from setClickHandler give 0x2 & 0x6 = 2 and 0x2 & 0x5 = 0, so only
        // the first view's listener changes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mFirstView.setOnClickListener(clickHandler);
        }
        if ((flagSet5) != 0) {
            this.mSecondView.setOnClickListener(secondClickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondClickHandler
        flag 1 (0x2L): clickHandler
        flag mapping end*/
}
