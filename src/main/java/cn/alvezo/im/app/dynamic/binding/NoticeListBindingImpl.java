/*
 * Wires two click listeners onto the two image views of a notice list screen, and hands the
 * refresh layout and recycler view to the superclass. Each setter stores its listener, sets bit 1
 * (refresh) or bit 2 (back) and requests a rebind; bit 4 marks a full rebind. executeBindings
 * clears the bits and re-attaches only the listener whose mask matches. A null listener is written
 * through, which clears that view's click handler.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;

public class NoticeListBindingImpl extends NoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by view id rather than by binding tag. They are used only in the
        // superclass constructor call.
        sViewsWithIds.put(DynamicResources.Id.refreshLayoutNotice, 3);
        sViewsWithIds.put(DynamicResources.Id.recyclerViewNotice, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView mImageFirst;
    @NonNull
    private final ImageView mImageSecond;

    // dirty flag
    private long mDirtyFlags = -1L;

    public NoticeListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: 0 to 2 are the bound views kept here, and 3 and 4 are the id-mapped views
        // from sViewsWithIds.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private NoticeListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (RecyclerView) bindings[4]
                , (RefreshLayout) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        mImageFirst = (ImageView) bindings[1];
        mImageFirst.setTag(null);
        mImageSecond = (ImageView) bindings[2];
        mImageSecond.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 5 and 6, so a full rebind re-attaches both listeners.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unknown ids return false and leave all state unchanged. A value of the wrong type fails
        // the cast.
        if (BindingIds.onRefreshClickListener == variableId) {
            setOnRefreshClickListener((OnClickListener) variable);
        } else if (BindingIds.onBackClickListener == variableId) {
            setOnBackClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnRefreshClickListener(@Nullable OnClickListener onRefreshClickListener) {
        this.mOnRefreshClickListener = onRefreshClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.onRefreshClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnBackClickListener(@Nullable OnClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.onBackClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListener onRefreshClickListener = this.mOnRefreshClickListener;
        OnClickListener onBackClickListener = this.mOnBackClickListener;
        // Mask 6 is back (2) plus full (4). Example: setOnBackClickListener(l) alone gives
        // dirtyFlags 2, so only mImageFirst gets l and mImageSecond keeps its current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mImageFirst.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 5 is refresh (1) plus full (4). This view therefore changes only on a
            // refresh-listener set or a full rebind.
            this.mImageSecond.setOnClickListener(onRefreshClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the super call), so there is no field id to
        // react to.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
