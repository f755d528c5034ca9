/*
 * Connects the member list screen's views to five values: a flag that picks which of two icons
 * shows, a text shown in the title, and click handlers for the back, search and clear icons. The
 * constructor pulls views out of the inflated layout once. It hands the three widgets found by id
 * to the superclass and keeps the five tagged views here. Setters and executeBindings share
 * dirtyFlags, and construction ends with invalidateAll so the first pass writes every view.
 */
package cn.alvezo.im.app.room.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

/**
 * Binds the normal member list layout. Each setter stores its value, sets one dirty bit and
 * requests a rebind, and executeBindings then updates only the views whose masks match those bits.
 */
public class NormalMemberListBindingImpl extends NormalMemberListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the search box, refresh layout and list land
     * in slots 5, 6 and 7, after the tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R2.id.etKeyword, 5);
        sViewsWithIds.put(R2.id.refreshLayoutMember, 6);
        sViewsWithIds.put(R2.id.recyclerViewMember, 7);
    }
    
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Gets onBackClick when bit 0x2 or 0x20 is pending; titleText below gets keyword under 0x4 or
     * 0x20.
     */
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * searchIcon and clearIcon have their visibility driven by checkable under mask 0x21, and each
     * also takes its own click handler.
     */
    @NonNull
    private final android.widget.ImageView searchIcon;
    @NonNull
    private final android.widget.ImageView clearIcon;
    
    // one bit per variable; 0x20 forces a full rebind
    private long dirtyFlags = -1;
    /**
     * Eight slots cover the indexes 0 to 7 read by the private constructor.
     */
    public NormalMemberListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        
    }
    
    /**
     * Each cast throws ClassCastException if the layout holds a different widget type at that
     * slot; a local field count of 0 tells the superclass to observe no fields.
     */
    private NormalMemberListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (cn.valdevia.library.refresh.RefreshLayout) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[3];
        this.searchIcon.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[4];
        this.clearIcon.setTag(null);
        // Links this binding to the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Replaces the all-ones start value with the single full-rebind bit and schedules the
        // first pass, so every view gets its initial value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because every mask in executeBindings includes 0x20, so any
        // bits already pending are covered.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from construction until a pass clears it or after any setter
        // marks a change.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare and leaves all state untouched.
        boolean variableSet = true;
        // A Boolean is required here. A null value throws on unboxing, and a wrong type throws
        // ClassCastException.
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.checkable == variableId) {
            setCheckable((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.keyword == variableId) {
            setKeyword((String) variable);
        }
        else if (BR.onCancelClick == variableId) {
            // BR.onCancelClick feeds the clear icon's handler and BR.onEditClick below feeds the
            // search icon's.
            setOnClearClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onEditClick == variableId) {
            setOnSearchClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckable(boolean checkable) {
        this.mCheckable = checkable;
        // The lock makes the OR atomic against the copy-and-clear in executeBindings, so a bit set
        // here cannot be wiped before a pass sees it.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkable);
        // requestRebind schedules a later pass instead of binding now, so several setters called
        // together merge into one executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches titleText only. Example: with no other bits pending, 0x4 & 0x24 is nonzero
     * but 0x4 & 0x21 is zero, so icon visibility is left alone.
     */
    @Override
    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }
    @Override
    public void setOnClearClick(@Nullable android.view.View.OnClickListener onClearClick) {
        this.mOnClearClick = onClearClick;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCancelClick);
        super.requestRebind();
    }
    @Override
    public void setOnSearchClick(@Nullable android.view.View.OnClickListener onSearchClick) {
        this.mOnSearchClick = onSearchClick;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onEditClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields whose change
        // could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checkable = this.mCheckable;
        android.view.View.OnClickListener onBackClick = this.mOnBackClick;
        String keyword = this.mKeyword;
        android.view.View.OnClickListener onClearClick = this.mOnClearClick;
        // Both start at 0, the value of View.VISIBLE, but they are applied only under mask 0x21,
        // where they are always recomputed first.
        int clearIconVisibility = 0;
        android.view.View.OnClickListener onSearchClick = this.mOnSearchClick;
        int searchIconVisibility = 0;

        // Bit 0x1 or 0x20 recomputes visibility. When checkable is true, clearIcon shows and
        // searchIcon is gone; when false, the reverse. Exactly one of the two icons is visible.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if(checkable) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }            clearIconVisibility = checkable ? android.view.View.VISIBLE : android.view.View.GONE;            searchIconVisibility = checkable ? android.view.View.GONE : android.view.View.VISIBLE;        }
        // A null handler passed to setOnClickListener detaches whatever listener the back icon
        // had.
        if ((dirtyFlags & 0x22L) != 0) {
            this.backIcon.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, keyword);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // searchIcon takes onSearchClick (bit 0x10), while clearIcon below takes onClearClick
            // (bit 0x8).
            this.searchIcon.setOnClickListener(onSearchClick);
        }
        // Example: after only setCheckable(true), dirty is 0x1, so searchIcon becomes GONE and
        // clearIcon VISIBLE while the title and all three listeners stay untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            this.searchIcon.setVisibility(searchIconVisibility);
            this.clearIcon.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.clearIcon.setOnClickListener(onClearClick);
        }
    }
}
