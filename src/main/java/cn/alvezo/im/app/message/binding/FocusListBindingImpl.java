/*
 * Concrete binding for the focus list layout. The constructor collects four views in one pass over
 * the tree, hands the two id-mapped ones to the base class and schedules a first binding. Shared
 * state is mDirtyFlags, a bit set guarded by synchronized(this). setClickListener and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the bits and
 * then applies the listener to the image view. With a single variable, setVariable accepts only
 * the clickListener id.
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

public class FocusListBindingImpl extends FocusListBinding {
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

    public FocusListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns an array of 4 entries, matching the highest slot index 3 read below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private FocusListBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (RecyclerView) bindings[3]
            , (RefreshLayout) bindings[2]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left by the layout now that the view is held in a field.
        this.linearLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root_);
        // Field initializers have set every dirty bit; invalidateAll narrows this to 0x2, which
        // still passes the 0x3 test, so the first pass installs the listener even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because 0x2 alone already selects every binding in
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
            // Example: once a pass has run the flags are 0, this makes them 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass sets the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // its bit again and gets a later pass rather than being lost.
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
