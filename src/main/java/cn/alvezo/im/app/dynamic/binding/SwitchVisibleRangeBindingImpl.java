/*
 * Binds the visible-range dialog's three option rows: one click listener shared by all three, and
 * a checked drawable at each row's end that reflects visibleRange. Setters store a value, set
 * their bit in mDirtyFlags and request a rebind. executeBindings reads and clears the bits,
 * evaluates DynamicConstants' isPublicRange, isPartialRange and isPrivateRange once per pass, and
 * applies only the parts whose bits are set. The constructor's invalidateAll sets bit 0x4, which
 * every mask includes, so the first pass binds everything and also tags the rows 0, 1 and 2.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.model.DynamicConstants;

public class SwitchVisibleRangeBindingImpl extends SwitchVisibleRangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no id-only views, so mapBindings finds the four views through their binding
        // tags alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView firstCheckView;

    @NonNull
    private final TextView secondCheckView;

    @NonNull
    private final TextView thirdCheckView;

    public SwitchVisibleRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, and 1 to 3 are the option rows in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private SwitchVisibleRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable fields, so onFieldChange is never asked to rebind.
        super(bindingComponent, root, 0
        );
        // Each binding tag is cleared after lookup, and executeBindings later puts the values 0, 1
        // and 2 into the row tags.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheckView = (TextView) bindings[1];
        this.firstCheckView.setTag(null);
        this.secondCheckView = (TextView) bindings[2];
        this.secondCheckView.setTag(null);
        this.thirdCheckView = (TextView) bindings[3];
        this.thirdCheckView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the invalidate bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.visibleRange == variableId) {
            // This casts to Integer and then unboxes, so a null value throws NullPointerException
            // and a non-Integer value throws ClassCastException; unknown ids return false.
            setVisibleRange((Integer) variable);
        } else if (BindingIds.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibleRange(int visibleRange) {
        this.visibleRange = visibleRange;
        synchronized (this) {
            // Bit 0x1 pairs with 0x4 in mask 0x5, so a range change rebinds only the drawables,
            // not the listeners or tags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.visibleRange);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 pairs with 0x4 in mask 0x6, which rebinds the shared listener on all three
            // rows.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags inside the lock means a setter racing this pass sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleRange = this.visibleRange;
        // Each drawable stays null unless its predicate holds, and applying null removes any
        // earlier checked icon.
        android.graphics.drawable.Drawable javaLangObjectNullCheckedViewDrawableCastAndroidGraphicsDrawableDrawable = null;
        android.graphics.drawable.Drawable thirdCheckViewThirdCheckViewAndroidGraphicsDrawableDrawableToInt = null;
        boolean portFlag2 = false;
        boolean portFlag3 = false;
        boolean portFlag0 = false;
        View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable javaLangObjectNullCheckedSecondCheckViewSecondCheckViewAndroidGraphicsDrawableDrawableToInt = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // The mapping is: private range to thirdCheckView, partial range to secondCheckView,
            // public range to firstCheckView. The three predicates are evaluated independently, so
            // if more than one holds, more than one row shows the check.
            portFlag2 = DynamicConstants.isPrivateRange(visibleRange);
            portFlag3 = DynamicConstants.isPartialRange(visibleRange);
            portFlag0 = DynamicConstants.isPublicRange(visibleRange);
            if (portFlag2) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (portFlag3) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (portFlag0) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // For example, after setVisibleRange with a value for which only isPartialRange is true,
        // only secondCheckView gets the checked drawable, and firstCheckView and thirdCheckView
        // receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (portFlag2) {
                thirdCheckViewThirdCheckViewAndroidGraphicsDrawableDrawableToInt = getDrawableFromResource(thirdCheckView, DynamicResources.DrawableRes.dynamic_ic_visible_range_checked);
            }
            if (portFlag3) {
                javaLangObjectNullCheckedSecondCheckViewSecondCheckViewAndroidGraphicsDrawableDrawableToInt = getDrawableFromResource(secondCheckView, DynamicResources.DrawableRes.dynamic_ic_visible_range_checked);
            }
            if (portFlag0) {
                javaLangObjectNullCheckedViewDrawableCastAndroidGraphicsDrawableDrawable = getDrawableFromResource(firstCheckView, DynamicResources.DrawableRes.dynamic_ic_visible_range_checked);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The relative end slot and the absolute right slot both receive the same drawable,
            // and a null clears both.
            TextViewBindingAdapter.setDrawableEnd(this.firstCheckView, javaLangObjectNullCheckedViewDrawableCastAndroidGraphicsDrawableDrawable);
            TextViewBindingAdapter.setDrawableRight(this.firstCheckView, javaLangObjectNullCheckedViewDrawableCastAndroidGraphicsDrawableDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.secondCheckView, javaLangObjectNullCheckedSecondCheckViewSecondCheckViewAndroidGraphicsDrawableDrawableToInt);
            TextViewBindingAdapter.setDrawableRight(this.secondCheckView, javaLangObjectNullCheckedSecondCheckViewSecondCheckViewAndroidGraphicsDrawableDrawableToInt);
            TextViewBindingAdapter.setDrawableEnd(this.thirdCheckView, thirdCheckViewThirdCheckViewAndroidGraphicsDrawableDrawableToInt);
            TextViewBindingAdapter.setDrawableRight(this.thirdCheckView, thirdCheckViewThirdCheckViewAndroidGraphicsDrawableDrawableToInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves all three rows; onClick receives the clicked view, and the tags
            // set below differ per row.
            this.firstCheckView.setOnClickListener(clickListener);
            this.secondCheckView.setOnClickListener(clickListener);
            this.thirdCheckView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The tags are set only on an invalidate pass, after the constructor cleared the
            // binding tags, and do not depend on visibleRange.
            this.firstCheckView.setTag(Integer.valueOf(0));
            this.secondCheckView.setTag(Integer.valueOf(1));
            this.thirdCheckView.setTag(Integer.valueOf(2));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): visibleRange
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
