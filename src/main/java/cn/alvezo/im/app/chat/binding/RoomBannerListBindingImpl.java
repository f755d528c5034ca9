/*
 * Concrete binding for the room banner layout. The public constructor has mapBindings walk the
 * root view and fill a three-slot array: slot 0 is the root layout, and slots 1 and 2 are the
 * pager and indicator, matched through the viewIds table. This binding has no variables, so dirty
 * tracking is one flag that invalidateAll sets and executeBindings clears.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.resource.widget.ScrollerViewPager;
import cn.alvezo.library.widget.PercentLinearLayout;
import cn.alvezo.library.widget.ViewPagerIndicator;

public class RoomBannerListBindingImpl extends RoomBannerListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The numbers are slots in the array mapBindings fills for each view id; they must match
        // the indexes read in the private constructor.
        viewIds.put(R2.ViewIds.viewPagerBanner, 1);
        viewIds.put(R2.ViewIds.viewPagerIndicatorBanner, 2);
    }

    @NonNull
    private final PercentLinearLayout rootLayout;

    private long dirtyFlags = -1;

    public RoomBannerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private RoomBannerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScrollerViewPager) bindings[1]
                , (ViewPagerIndicator) bindings[2]);
        // Clears the tag on the root layout, then setRootTag attaches this binding to the root
        // view.
        rootLayout = (PercentLinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, since there are no variables or observed fields to track
            // separately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is not lost; there are no bindings to apply afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
