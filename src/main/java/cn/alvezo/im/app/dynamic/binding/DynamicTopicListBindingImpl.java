/*
 * Binds one topic entry of a list to its cover picture. setTopicItem stores the item and sets
 * dirty bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings passes the
 * item's cover, or null when there is no item, to ResourceHelper.setPictureUrl on the PictureView.
 * Both views are found through binding tags, so no id map is needed.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class DynamicTopicListBindingImpl extends DynamicTopicListBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are located through binding tags.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @android.support.annotation.NonNull
    private final FrameLayout container;
    @android.support.annotation.NonNull
    private final PictureView picture;
    private long mDirtyFlags = -1L;

    public DynamicTopicListBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two slots: 0 for the root container and 1 for the picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DynamicTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flags inside the lock keeps the check consistent with setters and
            // executeBindings, which change the flags under the same lock.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the topic id is accepted. Any other id returns false, so the caller knows the
        // variable was not set.
        if (BindingIds.topic == variableId) {
            setTopicItem((DynamicTopicItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopicItem(@android.support.annotation.Nullable DynamicTopicItemBean topicItem) {
        this.topicItem = topicItem;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.topic);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means an item set during the pass gets its own
        // later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String cover = null;
        DynamicTopicItemBean topicItem = this.topicItem;

        // Mask 3 covers the item bit and the full-rebind bit. After construction the flags are 2,
        // so if the first pass runs before any item is set, the picture is given a null cover.
        if ((dirtyFlags & 3) != 0 && topicItem != null) {
            cover = topicItem.cover;
        }

        if ((dirtyFlags & 3) != 0) {
            ResourceHelper.setPictureUrl(this.picture, cover);
        }
    }
}
