/*
 * Concrete binding for the level-info layout. It maps ten view slots, hands eight of them to the
 * base class, and keeps the root layout and the back button itself. State is a dirty-bit word
 * guarded by this object's monitor: setClickListener sets bit 0x1, invalidateAll sets 0x2, and
 * each of them then requests a rebind. executeBindings takes and clears the bits and, if either
 * bit was set, puts the current listener on the back button. No observable fields are tracked, so
 * onFieldChange reports no change.
 */
package cn.alvezo.im.app.account.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.account.BR;

public class LevelInfoBindingImpl extends LevelInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indices for views found by id. Slots 0 and 1, the root layout and
        // back button, have no entry here and are filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.toolbarLevel, 2);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.flAvatar, 3);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.pictureViewAvatar, 4);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.tvCurrentLevel, 5);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.tvLevelCurrent, 6);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.tvLevelNext, 7);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.tvLevelProgress, 8);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.recyclerViewRule, 9);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;

    public LevelInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the back button, and 2 to 9 the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LevelInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observables are bound. The casts rely on the slot
        // indices in sViewsWithIds, for example the toolbar at slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (cn.alvezo.library.widget.PictureView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        // Links the root view to this binding so that a later bind call on it can find this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass, so the back button receives the listener even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a 0x1 left by setClickListener, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickListener belongs to this layout. Any other id returns false, so the caller
        // knows the variable was not applied.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock. executeBindings reads it after taking its flag
        // snapshot, so whatever was assigned last by then is what gets bound.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock: a setter that runs after this sets a fresh bit and
        // requests another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after only setClickListener, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the listener is applied. A null listener removes the previous one.
        if ((dirtyFlags & 0x3L) != 0) {
                this.backButton.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
