package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

/**
 * Dirty bits are 0x1 allClickListener, 0x2 filterType, 0x4 filterClickListener, 0x8
 * maleClickListener and 0x10 full invalidation. Every view update tests its property bit together
 * with 0x10.
 */
public class GameStageMemberFilterBindingImpl extends GameStageMemberFilterBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit. Because every mask in executeBindings includes
            // 0x10, this alone reapplies every view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Property setters

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // An unknown id returns false. A value of the wrong type fails on the cast, and a null
        // filterType fails on unboxing to int.
        boolean variableSet = true;
        if (BR.allClickListener == variableId) {
            setAllClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.filterType == variableId) {
            setFilterType((Integer) variable);
        } else if (BR.filterClickListener == variableId) {
            setFilterClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.maleClickListener == variableId) {
            setMaleClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView filterAllText;
    @android.support.annotation.NonNull
    private final View dividerTop;
    @android.support.annotation.NonNull
    private final TextView filterMaleText;
    @android.support.annotation.NonNull
    private final View dividerBottom;
    @android.support.annotation.NonNull
    private final TextView filterFemaleText;

    public GameStageMemberFilterBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Six slots, the root plus five children at indexes 0 to 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameStageMemberFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the view was located by during mapping, so it does not stay on the view.
        this.rootLayout.setTag(null);
        this.filterAllText = (TextView) bindings[1];
        this.filterAllText.setTag(null);
        this.dividerTop = (View) bindings[2];
        this.dividerTop.setTag(null);
        this.filterMaleText = (TextView) bindings[3];
        this.filterMaleText.setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        this.filterFemaleText = (TextView) bindings[5];
        this.filterFemaleText.setTag(null);
        // Associates this binding with root, then schedules the first full pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAllClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener allClickListener) {
        this.allClickListener = allClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.allClickListener);
        super.requestRebind();
    }

    @Override
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.filterType);
        super.requestRebind();
    }

    @Override
    public void setFilterClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.filterClickListener);
        super.requestRebind();
    }

    @Override
    public void setMaleClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener maleClickListener) {
        this.maleClickListener = maleClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.maleClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs during this pass then marks a
        // fresh bit for the next pass instead of being erased here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener allClickListener = this.allClickListener;
        int filterType = this.filterType;
        android.view.View.OnClickListener filterClickListener = this.filterClickListener;
        android.view.View.OnClickListener maleClickListener = this.maleClickListener;
        boolean filterTypeInteger0 = false;
        boolean filterTypeInteger1 = false;
        int filterAllTextVisibility = 0;
        int filterMaleTextVisibility = 0;

        // 0x12 is the filterType bit 0x2 or the full bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            // read filterType == 0
            filterTypeInteger0 = (filterType) == (0);
            // read filterType == 1
            filterTypeInteger1 = (filterType) == (1);
            if ((dirtyFlags & 0x12L) != 0) {
                if (filterTypeInteger0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (filterTypeInteger1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read filterType == 0 ? View.GONE : View.VISIBLE
            filterMaleTextVisibility = (filterTypeInteger0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read filterType == 1 ? View.GONE : View.VISIBLE
            filterAllTextVisibility = (filterTypeInteger1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0x14 is the filterClickListener bit 0x4 or the full bit.
        if ((dirtyFlags & 0x14L) != 0) {
            this.filterAllText.setOnClickListener(filterClickListener);
        }
        // Each divider follows the text next to it. filterType 0 hides filterMaleText and
        // dividerBottom, and 1 hides filterAllText and dividerTop. Any other value, for example 2,
        // leaves all four VISIBLE. filterFemaleText visibility is never changed here.
        if ((dirtyFlags & 0x12L) != 0) {
            this.filterAllText.setVisibility(filterAllTextVisibility);
            this.dividerTop.setVisibility(filterAllTextVisibility);
            this.filterMaleText.setVisibility(filterMaleTextVisibility);
            this.dividerBottom.setVisibility(filterMaleTextVisibility);
        }
        // 0x11 is the allClickListener bit 0x1 or the full bit.
        if ((dirtyFlags & 0x11L) != 0) {
            this.filterMaleText.setOnClickListener(allClickListener);
        }
        // 0x18 is the maleClickListener bit 0x8 or the full bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.filterFemaleText.setOnClickListener(maleClickListener);
        }
    }

}
