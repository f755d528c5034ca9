/*
 * Implements the order list binding with a two-bit dirty mask: 0x1 for the back listener and 0x2
 * for a full rebind. setBackClickListener records 0x1 and requests a rebind. executeBindings takes
 * and clears the mask and, when either bit is set, puts the listener on the image view at slot 1.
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

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The refresh layout and recycler view are found by id and go to slots 2 and 3. Slots 0
        // and 1 are the root and the image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.refreshLayoutOrder, 2);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.recyclerViewOrder, 3);
    }

    /**
     * All bits are set until invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;



    public ActivityOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private ActivityOrderListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount 0 means no object is observed, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (RefreshLayout) bindings[2]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask with 0x2 still rewrites the listener, because 0x2 is part of the
            // 0x3 check.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only backClickListener is accepted; any other id returns false. A value that is not a
        // View.OnClickListener throws ClassCastException.
        boolean variableSet = true;
        if (BR.backClickListener == variableId) {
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setter call during this pass sets 0x1 again for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener backClickListener = this.backClickListener;


        // Example: after setBackClickListener, the mask is 0x1, 0x1 & 0x3 is nonzero, and the
        // stored listener is applied even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            imageView.setOnClickListener(backClickListener);
        }
    }

}
