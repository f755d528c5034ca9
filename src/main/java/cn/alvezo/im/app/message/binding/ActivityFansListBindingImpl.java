/*
 * Concrete binding for the fans list layout. It maps four views, records in a bit mask which bound
 * values have changed, and applies only those when the rebind runs. A setter stores the new value,
 * sets a dirty bit under the instance lock and requests a rebind. executeBindings takes and clears
 * the mask under the same lock, then pushes the click listener to the ImageView. Bit 0x1 marks a
 * listener change and 0x2 a full rebind.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;

public class ActivityFansListBindingImpl extends ActivityFansListBinding  {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The refresh and recycler views are found by view id and stored at slots 2 and 3 of the
        // bindings array. Slots 0 and 1 hold the root and the image view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(MessageResources.ViewIds.refreshLayoutFriend, 2);
        viewsWithIds.put(MessageResources.ViewIds.recyclerViewFriend, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final ImageView imageView;
    
    private long dirtyFlags = -1L;
    public ActivityFansListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the root view and returns a four-slot array, indexed the way the
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ActivityFansListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass applies the listener even when it
        // is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: any earlier bits are replaced by the full-rebind bit,
            // which every mask below already includes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BindingVariables.clickListener and BindingVariables.imageClickListener are accepted; other
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId
                || BindingVariables.imageClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under clickListener, the id of the bindable property.
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is copied and cleared under the lock. A setter that runs during the pass
            // then sets its bit in the fresh mask and gets its own rebind.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 fires on a listener change or a full rebind. For example, after construction the
        // mask is 0x2, so the listener is written even while it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so there are no field changes to
        // react to.
        return false;
    }
}
