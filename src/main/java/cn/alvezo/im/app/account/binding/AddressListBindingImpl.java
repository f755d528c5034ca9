/*
 * Attaches two click listeners from the owning screen to the back image and the add text of an
 * address list layout, and hands its refresh layout and recycler view to the base binding. Each
 * setter stores its listener, raises its dirty bit under the object lock and asks for a rebind.
 * executeBindings later takes and clears the bits in one locked step and sets only the listeners
 * whose bits are up. The constructor ends with invalidateAll so that the first pass sets both
 * listeners.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;

/**
 * Binds two click listeners. backClickListener owns bit 0x1, addClickListener owns bit 0x2, and
 * 0x4 is the full-invalidation bit.
 */
public class AddressListBindingImpl extends AddressListBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slots in the bindings
     * array: the refresh layout to 3 and the recycler view to 4.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.refreshLayoutAddress, 3);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.recyclerViewAddress, 4);
    }

    // views
    @android.support.annotation.NonNull
    private final LinearLayout layoutRoot;
    @android.support.annotation.NonNull
    private final ImageView ivBack;
    @android.support.annotation.NonNull
    private final TextView tvAdd;
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to the
     * full-invalidation bit, so pending bindings are reported from construction until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public AddressListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills a five-slot array: slots 0 to 2 hold the root, the back image and the
        // add text, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddressListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (RefreshLayout) bindings[3]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvAdd = (TextView) bindings[2];
        this.tvAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already makes both checks in
            // executeBindings pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised by a setter after the last pass, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        if (cn.alvezo.im.app.account.BR.addClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        } else if (cn.alvezo.im.app.account.BR.deleteClickListener == variableId) {
            setAddClickListener((android.view.View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setBackClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.addClickListener);
        super.requestRebind();
    }

    @Override
    public void setAddClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.account.BR.deleteClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (the constructor passes a count of 0), so no change is
        // ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the same lock means a setter running during this pass
            // raises its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are read into locals once, so both checks use the values current at the start
        // of this pass.
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener addClickListener = this.addClickListener;

        // 0x5 is the back bit plus the full-invalidation bit. The back listener goes on ivBack.
        if ((dirtyFlags & 0x5L) != 0) {
            // After only a back setter call the flags are 0x1: 0x1 & 0x5 is 1, so ivBack is
            // updated, while 0x1 & 0x6 is 0, so tvAdd is left as it is.
            this.ivBack.setOnClickListener(backClickListener);
        }
        // 0x6 is the add bit plus the full-invalidation bit. The add listener goes on tvAdd.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvAdd.setOnClickListener(addClickListener);
        }
    }
}
