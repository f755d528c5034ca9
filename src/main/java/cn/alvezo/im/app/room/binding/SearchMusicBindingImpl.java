/*
 * Attaches three click listeners to the search screen's back icon, search text and clear icon. A
 * setter stores its listener, ORs its bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and reattaches each listener whose bit, or the full-rebind bit,
 * is set. No observable objects are registered, so field changes never cause work.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

/**
 * Bits of mDirtyFlags: 0x1 back listener, 0x2 search listener, 0x4 clear listener, 0x8 full
 * rebind. Each mask is the listener bit plus 0x8, for example 0x9 = 0x1 | 0x8.
 */
public class SearchMusicBindingImpl extends SearchMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The four id-only views fill binding slots 4 to 7; slots 0 to 3 are the search bar and
        // the three clickable views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R2.id.etContent, 4);
        viewsWithIds.put(R2.id.llClearKeyword, 5);
        viewsWithIds.put(R2.id.recyclerViewKeyword, 6);
        viewsWithIds.put(R2.id.recyclerViewPlaylist, 7);
    }
    // views
    @NonNull
    private final LinearLayout llSearchBar;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final TextView tvSearch;
    @NonNull
    private final ImageView ivClearIcon;
    // variables
    private long mDirtyFlags = -1L;

    public SearchMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SearchMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[7]
        );
        this.llSearchBar = (android.widget.LinearLayout) bindings[0];
        this.llSearchBar.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvSearch = (android.widget.TextView) bindings[2];
        this.tvSearch.setTag(null);
        this.ivClearIcon = (android.widget.ImageView) bindings[3];
        this.ivClearIcon.setTag(null);

        setRootTag(root);
        // The first pass therefore sets all three listeners, null ones included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, because bit 0x8 is in every mask and alone
            // forces all three listeners to be reapplied.
            mDirtyFlags = 8;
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
        // Unknown ids return false and leave every listener unchanged.
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        boolean variableSet = true;
        // For example, setVariable(BR.clearClickListener, l) reaches setSearchClickListener and
        // sets 0x2. The next pass then attaches l to tvSearch, because 0x2 & 0xa is not 0.
        if (BR.searchClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.clearClickListener == variableId) {
            setSearchClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.playlistClickListener == variableId) {
            setClearClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchClickListener);
        super.requestRebind();
    }
    @Override
    public void setSearchClickListener(@Nullable android.view.View.OnClickListener SearchClickListener) {
        this.mSearchClickListener = SearchClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clearClickListener);
        super.requestRebind();
    }
    @Override
    public void setClearClickListener(@Nullable android.view.View.OnClickListener ClearClickListener) {
        this.mClearClickListener = ClearClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playlistClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter running during the pass
        // marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        android.view.View.OnClickListener searchClickListener = mSearchClickListener;
        android.view.View.OnClickListener clearClickListener = mClearClickListener;
        // With dirtyFlags 0x8 from invalidateAll, all three masks, 0x9, 0xa and 0xc, match.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivBack.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvSearch.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivClearIcon.setOnClickListener(clearClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
