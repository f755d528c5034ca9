/*
 * Implements the topic-list screen binding, which attaches a search listener and a cancel listener
 * to two icons in the header. Each setter stores its listener, sets its bit in mDirtyFlags under
 * the lock (0x1 for search, 0x2 for cancel), notifies observers and requests a rebind.
 * invalidateAll sets 0x4, the full-rebind bit. executeBindings takes and clears the flags, then
 * updates only the icons whose own bit or the full-rebind bit is set.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;

public class DynamicTopicListActivityBindingImpl extends DynamicTopicListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(DynamicResources.Id.etKeyword, 3);
        sViewsWithIds.put(DynamicResources.Id.refreshLayoutTopic, 4);
        sViewsWithIds.put(DynamicResources.Id.recyclerViewTopic, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView searchIcon;
    @NonNull
    private final ImageView cancelIcon;

    public DynamicTopicListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover every view this binding reads or passes to its parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DynamicTopicListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (RecyclerView) bindings[5]
                , (RefreshLayout) bindings[4]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.containerLayout.setTag(null);
        this.searchIcon = (ImageView) bindings[1];
        this.searchIcon.setTag(null);
        this.cancelIcon = (ImageView) bindings[2];
        this.cancelIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 appears in both masks in executeBindings, so the first pass after construction
            // sets both listeners, even when they are null.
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
        if (BindingIds.onClickListener == variableId) {
            setOnSearchClickListener((View.OnClickListener) variable);
        } else if (BindingIds.onCancelClickListener == variableId) {
            setOnCancelClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnSearchClickListener(@Nullable View.OnClickListener OnSearchClickListener) {
        this.mOnSearchClickListener = OnSearchClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnCancelClickListener(@Nullable View.OnClickListener OnCancelClickListener) {
        this.mOnCancelClickListener = OnCancelClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.onCancelClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock so that a setter running during the
        // pass gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onSearchClickListener = mOnSearchClickListener;
        android.view.View.OnClickListener onCancelClickListener = mOnCancelClickListener;
        // Mask 0x5 means the search bit or the full-rebind bit. For example, setting only the
        // cancel listener (0x2) leaves the search icon untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.searchIcon.setOnClickListener(onSearchClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelIcon.setOnClickListener(onCancelClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
