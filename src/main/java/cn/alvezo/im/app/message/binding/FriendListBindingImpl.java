/*
 * Concrete binding for the friend list layout, with the same structure as the focus list binding.
 * The constructor maps four views in one traversal, gives the RecyclerView and RefreshLayout to
 * the base class and queues an initial bind. mDirtyFlags, locked on this, records pending work.
 * The listener setter and invalidateAll raise bits and request a rebind, and executeBindings
 * consumes the bits and sets the image view's click listener.
 */
package cn.alvezo.im.app.message.binding;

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
import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;

public class FriendListBindingImpl extends FriendListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MessageResources.ViewIds.refreshLayoutFriend, 2);
        sViewsWithIds.put(MessageResources.ViewIds.recyclerViewFriend, 3);
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ImageView imageView;

    public FriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 4 covers slots 0 through 3 used by the constructor below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private FriendListBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (RecyclerView) bindings[3]
            , (RefreshLayout) bindings[2]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // The binding tag is no longer needed once the view is referenced directly.
        this.linearLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root_);
        // The all-ones initial value is replaced by 0x2, the full-rebind flag, so the first
        // executeBindings applies the current listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses nothing, since 0x2 already passes every mask in
            // executeBindings.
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
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Example: with flags at 0 after a pass, they become 0x1, which passes the 0x3 test on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock so that a concurrent setter re-marks its
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
