/*
 * Connects the inflated app_item_guide_2_pager views to GuideTwoPagerBinding. The static table
 * gives seven view ids slots 1 to 7, and mapBindings fills an eight-slot array with the root at
 * slot 0. The private constructor hands each ImageView to the superclass by slot, then clears the
 * root tag and calls invalidateAll(). That sets the one rebind bit and schedules a single
 * executeBindings() pass that clears it.
 */
package cn.alvezo.im.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.R;

/**
 * Has no variables and no observed fields. executeBindings() only clears the flags, so no view is changed after
 * inflation.
 */
public class GuideTwoPagerBindingImpl extends GuideTwoPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes read in the private constructor;
        // ivPhoneDecor at 2 becomes phoneDecor, and ivBottomBorder at 5 becomes bottomBorder.
        viewsWithIds.put(R.id.ivPhone, 1);
        viewsWithIds.put(R.id.ivPhoneDecor, 2);
        viewsWithIds.put(R.id.ivLeftBorder, 3);
        viewsWithIds.put(R.id.ivRightBorder, 4);
        viewsWithIds.put(R.id.ivBottomBorder, 5);
        viewsWithIds.put(R.id.ivBottomSlogan, 6);
        viewsWithIds.put(R.id.ivSlogan, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;


    /**
     * All bits are set at first; the constructor's invalidateAll() narrows the value to 0x1.
     */
    private long dirtyFlags = -1;
    public GuideTwoPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private GuideTwoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the ImageViews are found by id through viewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing anything, because this binding has no
        // variable fields.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false here, since 0 local fields are given to the superclass and no observable
        // is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings() report false after one pass; there is nothing else to
        // apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
