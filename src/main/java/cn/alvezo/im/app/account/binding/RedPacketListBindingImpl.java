/*
 * Concrete binding for the red packet list layout that applies a single value, the back click
 * listener, to the back ImageView. The public constructor maps the inflated view tree into a
 * four-slot array, and the private constructor casts those slots into fields and calls
 * invalidateAll so that a first binding pass runs. setBackClickListener stores the listener,
 * raises a dirty bit and requests a rebind. executeBindings later takes and clears mDirtyFlags
 * under the lock and applies the listener when any tracked bit is set.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;

/**
 * Binds only the click listener, and only to backButton. Bit 0 tracks the listener and bit 1
 * (0x2) is invalidate-all.
 */
public class RedPacketListBindingImpl extends RedPacketListBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots so that the private constructor can cast slot 2 to the
        // refresh layout and slot 3 to the recycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayoutPacket, 2);
        sViewsWithIds.put(R.id.recyclerViewPacket, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RedPacketListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: the root at 0, backButton at 1, the refresh layout at 2, the recycler at 3.
        // They must match the casts in the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1 bit; this is harmless because
            // 0x2 alone still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private RedPacketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (RefreshLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        // Records this binding on the root view, so a later bind on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only backClickListener is recognised; any other id returns false, telling the caller
        // that this layout lacks that variable.
        if (BR.backClickListener == variableId) {
            // Throws ClassCastException if the variable is not a View.OnClickListener.
            setBackClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules executeBindings to apply the listener.
        notifyPropertyChanged(BR.backClickListener);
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
            // Reading and clearing under one lock means a setter that runs during this pass raises
            // a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backClickListener = this.backClickListener;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is applied, as
        // null if none was set; after only setBackClickListener the flags are 0x1, which also
        // passes; a pass with flags 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
