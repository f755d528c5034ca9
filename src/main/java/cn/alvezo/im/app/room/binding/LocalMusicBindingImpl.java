/*
 * Keeps backButton's click handler in step with backClickListener. The setter stores the value,
 * sets bit 0x1 under the lock and requests a rebind. executeBindings takes and clears the bits and
 * reassigns the listener when bit 0x1 or the invalidateAll bit 0x2 is set. The list and refresh
 * views are found by id and left to the caller.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Its only bindable value, backClickListener, is applied to backButton.
 */
public class LocalMusicBindingImpl extends LocalMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold the views found by id, and slots 0 and 1 come from tags, which gives
        // the four-slot array.
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.refreshLayoutMusic, 2);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.recyclerViewMusic, 3);
    }
    // views

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView backButton;

    public LocalMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the array size, so every index cast in the private constructor must stay within 0
        // to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private LocalMusicBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (cn.valdevia.library.refresh.RefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because executeBindings tests 0x3. It also replaces the
                // all-ones start value.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a value that is not a click listener fails the cast.
        if (cn.alvezo.im.app.room.BR.backClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings cannot clear the bit unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.backClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together keeps a setter that runs during the pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // backClickListener
        android.view.View.OnClickListener backClickListener = this.backClickListener;

        // Runs when the listener changed (0x1) or on a full invalidation (0x2). A null listener
        // therefore clears any earlier one on backButton.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
