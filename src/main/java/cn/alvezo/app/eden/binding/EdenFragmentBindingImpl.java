/*
 * Concrete binding for the fragment layout that controls whether an overlay image shows above the
 * web view. The constructor takes the root FrameLayout, the overlay ImageView and the web view
 * from a bindings array by index, then forces a first rebind. setHideView stores the flag, marks
 * it dirty and requests a rebind. Later, executeBindings reads and clears the dirty bits under the
 * object lock and, when a tracked bit is set, makes the overlay GONE for true or VISIBLE for
 * false. The overlay's visibility is the only view state this class writes.
 */
package cn.alvezo.app.eden.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class EdenFragmentBindingImpl extends EdenFragmentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the web view's id at slot 2; slots 0 and 1 hold the container and overlay, which
        // mapBindings locates by the tags the constructor then clears.
        sViewsWithIds.put(cn.alvezo.app.eden.R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ImageView overlayView;

    public EdenFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot for each view the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EdenFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.alvezo.app.eden.widget.BridgeWebView) bindings[2]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared after lookup, and setRootTag then marks the root as bound to this
        // object.
        this.container.setTag(null);
        this.overlayView = (android.widget.ImageView) bindings[1];
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests mask 0x3, so the first pass
                // applies the current hideView (false by default, giving VISIBLE) even if
                // setHideView was never called.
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
        // Only the hideView id is handled; any other id leaves the state unchanged and returns
        // false.
        if (cn.alvezo.app.eden.BR.hideView == variableId) {
            setHideView((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideView(boolean HideView) {
        this.hideView = HideView;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next executeBindings pass updates the
            // overlay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.app.eden.BR.hideView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under the lock, so a setHideView call during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean hideView = false;
        int ImageViewVISIBLEImageViewGONE = 0;

        hideView = this.hideView;

        if ((dirtyFlags & 0x3L) != 0) {

                if (hideView) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }


        // Example: with flags 0x1 and hideView true the overlay becomes GONE; with hideView false
        // it becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (hideView) {
                ImageViewVISIBLEImageViewGONE = android.view.View.GONE;
            } else {
                ImageViewVISIBLEImageViewGONE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.overlayView.setVisibility(ImageViewVISIBLEImageViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideView
        flag 1 (0x2L): null
        flag 2 (0x4L): hideView ? View.GONE : View.VISIBLE
        flag 3 (0x8L): hideView ? View.GONE : View.VISIBLE
    flag mapping end*/
}
