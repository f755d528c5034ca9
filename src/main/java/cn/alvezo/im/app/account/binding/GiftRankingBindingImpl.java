/*
 * Binds a layout of a back icon, two text tabs and a ViewPager. Three click listeners and a
 * selected index are stored by their setters, and each setter marks its own dirty bit and requests
 * a rebind. executeBindings later pushes only the changed values onto the views. setVariable
 * routes generic variable ids to those setters, and invalidateAll marks everything for a full
 * rebind. The dirtyFlags word is shared between the setters, which change it under the object
 * lock, and executeBindings, which takes and clears it in one locked step.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * Concrete gift ranking binding. The back icon gets the back listener and each tab its own
 * listener. selectedIndex picks which tab is selected.
 */
public class GiftRankingBindingImpl extends GiftRankingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the ViewPager is looked up by its id. mapBindings stores it at slot 4 of the
        // bindings array, which is the slot the private constructor hands to the superclass, while
        // the other views are found through their binding tags.
        sViewsWithIds.put(AccountResources.IdRes.viewPagerRanking, 4);
    }
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final ImageView backView;
    @NonNull
    private final TextView firstTabView;
    @NonNull
    private final TextView secondTabView;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the rebind-everything bit.
     */
    private long dirtyFlags = -1;

    public GiftRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array: the root is at slot 0, and the back icon, the
        // two tabs and the ViewPager are at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GiftRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[4]);
        this.rootContainer = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker from each view once it has been captured,
        // and setRootTag then ties this binding to the root view.
        this.rootContainer.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.firstTabView = (TextView) bindings[2];
        this.firstTabView.setTag(null);
        this.secondTabView = (TextView) bindings[3];
        this.secondTabView.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the views get their listeners and selection state even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the rebind-everything bit. The other bits are 0x1 back, 0x2 first tab,
            // 0x4 second tab and 0x8 selectedIndex.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout, and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.primaryClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.secondaryClickListener == variableId) {
            setFirstTabClickListener((View.OnClickListener) variable);
        } else if (BR.tertiaryClickListener == variableId) {
            setSecondTabClickListener((View.OnClickListener) variable);
        } else if (BR.selectedIndex == variableId) {
            // A null value here fails when the Integer is unboxed for the int setter.
            setSelectedIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        // The field is written before its bit is set under the lock, so a bind that takes the bit
        // also reads the new value.
        this.backClickListener = backClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setFirstTabClickListener(@Nullable View.OnClickListener firstTabClickListener) {
        this.firstTabClickListener = firstTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondTabClickListener(@Nullable View.OnClickListener secondTabClickListener) {
        this.secondTabClickListener = secondTabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tertiaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener backClickListener = this.backClickListener;
        View.OnClickListener firstTabClickListener = this.firstTabClickListener;
        View.OnClickListener secondTabClickListener = this.secondTabClickListener;
        int selectedIndex = this.selectedIndex;
        // Each mask pairs one field's bit with 0x10, e.g. 0x11 is the back listener changed or
        // everything invalidated.
        long dirtyFlagsBack = dirtyFlags & 0x11L;
        long dirtyFlagsFirstTab = dirtyFlags & 0x12L;
        long dirtyFlagsSecondTab = dirtyFlags & 0x14L;
        long dirtyFlagsSelected = dirtyFlags & 0x18L;

        boolean selectedFirst = false;
        boolean selectedSecond = false;
        // Only an index of 0 or 1 selects a tab, so a value such as 2 or -1 leaves both tabs
        // unselected.
        if (dirtyFlagsSelected != 0) {
            selectedFirst = selectedIndex == 0;
            selectedSecond = selectedIndex == 1;
        }
        if (dirtyFlagsBack != 0) {
            backView.setOnClickListener(backClickListener);
        }
        if (dirtyFlagsFirstTab != 0) {
            firstTabView.setOnClickListener(firstTabClickListener);
        }
        // Both tabs are always set together, so selecting one tab clears the other.
        if (dirtyFlagsSelected != 0) {
            firstTabView.setSelected(selectedFirst);
            secondTabView.setSelected(selectedSecond);
        }
        if (dirtyFlagsSecondTab != 0) {
            secondTabView.setOnClickListener(secondTabClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
