/*
 * Concrete blacklist binding that pushes the click handler onto the icon view. Its state lives in
 * the mDirtyFlags bit set, where 0x1 marks a new click handler and 0x2 marks a full invalidation.
 * The setter and invalidateAll each set their bit and request a rebind. executeBindings later
 * takes and clears the bits, then applies the listener when either bit is set. All flag reads and
 * writes happen under the instance lock, so a setter that races a rebind leaves its bit for the
 * next pass.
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
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * 黑名单
 */
public class ActivityBlacklistBindingImpl extends ActivityBlacklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null; // view includes
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings places the views found by these ids at slots 2 and 3; the constructor reads
        // the root layout and the icon from slots 0 and 1.
        sViewsWithIds.put(AccountResources.IdRes.refreshLayoutBlacklist, 2);
        sViewsWithIds.put(AccountResources.IdRes.recyclerViewBlacklist, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    private
    @NonNull
    final ImageView iconView;

    public ActivityBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in index order: root layout, icon, refresh layout, recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBlacklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (RefreshLayout) bindings[2]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        iconView = (ImageView) bindings[1];
        iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any id other than BR.backClickListener, so callers can tell the
        // variable does not belong to this layout.
        boolean status = true;
        if (BR.backClickListener == variableId) {
            setClickHandler((View.OnClickListener) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a handler set while bindings run
            // marks a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }

        View.OnClickListener clickHandler = this.clickHandler;

        // Right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the icon gets
        // the current handler, possibly null; after setClickHandler the flags are 0x1 and the same
        // test passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setOnClickListener(clickHandler);
        }
    }
}
