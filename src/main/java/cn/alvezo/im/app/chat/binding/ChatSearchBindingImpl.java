/*
 * Binds the chat search screen: it locates the layout's ten views, keeps a back-click listener and
 * two visibility switches, and pushes them onto the views when a rebind runs. Each setter that
 * affects a view sets a bit in mDirtyFlags and calls requestRebind. executeBindings later takes
 * and clears those bits under the lock, and it updates only the views whose mask matches. Bit 4 is
 * the back listener, 8 is showHistory, 16 is showResult, and 32 is the full bit set by
 * invalidateAll, so the first pass after construction touches every bound view.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.im.app.chat.R2;

/**
 * 搜索主界面布局-使用AndroidDatabinding提供的绑定能力
 */
public class ChatSearchBindingImpl extends ChatSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array; views without an entry here are
     * found through their layout tags and fill slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final NestedScrollView hotContainer;
    @NonNull
    private final TextView historyTitle;
    @NonNull
    private final FrameLayout recentContainer;
    private long mDirtyFlags = -1L;

    public ChatSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 10 views indexed by
        // slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.etKeyword, 6);
        sViewsWithIds.put(R2.ViewIds.recyclerViewHot, 7);
        sViewsWithIds.put(R2.ViewIds.refreshLayoutSearch, 8);
        sViewsWithIds.put(R2.ViewIds.recyclerViewSearch, 9);
    }

    private ChatSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6, 7, 8 and 9 go to the superclass; the local field count 0 means no observable
        // objects are ever registered by this binding.
        super(bindingComponent, root, 0, (EditText) bindings[6], (RecyclerView) bindings[4], (RecyclerView) bindings[7], (RecyclerView) bindings[9], (RefreshLayout) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.hotContainer = (NestedScrollView) bindings[2];
        this.hotContainer.setTag(null);
        this.historyTitle = (TextView) bindings[3];
        this.historyTitle.setTag(null);
        this.recentContainer = (FrameLayout) bindings[5];
        this.recentContainer.setTag(null);
        this.historyList.setTag(null);
        this.setRootTag(root);
        // Sets the full bit, so the first executeBindings applies the back listener and every
        // visibility even if no setter is called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of OR-ing is enough because bit 32 is part of every mask
            // executeBindings tests (36, 40 and 48).
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare. A listener of the wrong type
        // throws ClassCastException, and a null passed for showHistory or showResult throws
        // NullPointerException when the Boolean is unboxed.
        if (BindingVariables.clearClick == variableId) {
            this.setOnClearClick((View.OnClickListener) variable);
        } else if (BindingVariables.searchClick == variableId) {
            this.setOnSearchClick((View.OnClickListener) variable);
        } else if (BindingVariables.backClick == variableId) {
            this.setOnBackClick((View.OnClickListener) variable);
        } else if (BindingVariables.showHistory == variableId) {
            this.setShowHistory((Boolean) variable);
        } else {
            if (BindingVariables.showResult != variableId) {
                return false;
            }
            this.setShowResult((Boolean) variable);
        }

        return true;
    }

    @Override
    public void setOnClearClick(@Nullable View.OnClickListener onClearClick) {
        this.onClearClick = onClearClick;
    }

    @Override
    public void setOnSearchClick(@Nullable View.OnClickListener onSearchClick) {
        this.onSearchClick = onSearchClick;
    }

    @Override
    public void setOnBackClick(@Nullable View.OnClickListener onBackClick) {
        this.onBackClick = onBackClick;
        synchronized (this) {
            // Bit 4 pairs with the full bit in mask 36, the only test that reapplies the
            // backButton listener.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.backClick);
        super.requestRebind();
    }

    @Override
    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
        synchronized (this) {
            // Bit 8 is read through mask 40, which drives hotContainer and recentContainer.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.showHistory);
        super.requestRebind();
    }

    @Override
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
        synchronized (this) {
            // Bit 16 is read through mask 48, which drives historyTitle and historyList.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingVariables.showResult);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int recentContainerVisibility = 0;
        int hotContainerVisibility = 0;
        int historyVisibility = 0;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a setter that runs during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener backClick = this.onBackClick;
        boolean showHistory = this.showHistory;
        boolean showResult = this.showResult;

        if ((dirtyFlags & 40L) != 0L) {
            if ((dirtyFlags & 40L) != 0L) {
                if (showHistory) {
                    dirtyFlags = dirtyFlags | 512L | 2048L;
                } else {
                    dirtyFlags = dirtyFlags | 256L | 1024L;
                }
            }

            // Example: with showHistory true, recentContainer is VISIBLE and hotContainer is GONE;
            // false swaps them, so exactly one of the two is shown.
            recentContainerVisibility = showHistory ? View.VISIBLE : View.GONE;
            hotContainerVisibility = showHistory ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 48L) != 0L) {
            if ((dirtyFlags & 48L) != 0L) {
                if (showResult) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // historyTitle and historyList share one value: both are VISIBLE when showResult is true
            // and both GONE otherwise.
            if (!showResult) {
                historyVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 36L) != 0L) {
            // Mask 36 is the back-click bit 4 plus the full bit 32. backButton receives the
            // back-click listener.
            this.backButton.setOnClickListener(backClick);
        }

        if ((dirtyFlags & 40L) != 0L) {
            this.hotContainer.setVisibility(hotContainerVisibility);
            this.recentContainer.setVisibility(recentContainerVisibility);
        }

        if ((dirtyFlags & 48L) != 0L) {
            this.historyTitle.setVisibility(historyVisibility);
            this.historyList.setVisibility(historyVisibility);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so no field change ever calls for a rebind.
        return false;
    }
}
