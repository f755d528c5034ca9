/*
 * Connects the inflated app_item_guide_3_pager views to GuideThreePagerBinding. The static table
 * maps five view ids to slots 1 to 5, and mapBindings fills a six-slot array with the root at slot
 * 0. The private constructor passes each ImageView to the superclass by slot, clears the root tag
 * and calls invalidateAll(). That call sets bit 0x1 and requests a single executeBindings() pass,
 * which clears it.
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
public class GuideThreePagerBindingImpl extends GuideThreePagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These slots must agree with the indexes in the private constructor; ivPhone at 1 becomes
        // phone, and ivRightBorder at 4 becomes rightBorder.
        viewsWithIds.put(R.id.ivPhone, 1);
        viewsWithIds.put(R.id.ivPhoneDecor, 2);
        viewsWithIds.put(R.id.ivLeftBorder, 3);
        viewsWithIds.put(R.id.ivRightBorder, 4);
        viewsWithIds.put(R.id.ivSlogan, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;


    /**
     * Every bit is set at first, until invalidateAll() in the constructor replaces the value with
     * 0x1.
     */
    private long dirtyFlags = -1;
    public GuideThreePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private GuideThreePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the five ImageViews are reached by id through
        // viewsWithIds.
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
        // Reports success for any id without storing a value, since this binding has no variable
        // fields.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false here, because 0 local fields are passed to the superclass and nothing is
        // observed.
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
