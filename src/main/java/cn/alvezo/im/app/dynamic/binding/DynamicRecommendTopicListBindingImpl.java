/*
 * Implements the recommended-topic section binding, whose only mapped child besides the root is
 * the RecyclerView found by its id. The three setters store their values without setting dirty
 * bits or requesting a rebind. executeBindings only takes and clears the flags under the lock and
 * writes to no view. The single path that marks this binding dirty is onFieldChange: a change
 * reported on local field 0 with BindingIds.indexChanged sets bit 1 and returns true. The
 * constructor calls invalidateAll, which sets bit 8 and requests a pass.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.model.bean.DynamicIndexBean;

public class DynamicRecommendTopicListBindingImpl extends DynamicRecommendTopicListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    // Bit set of variables changed since the last binding pass
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed at bindings[1], which the constructor passes to the
        // superclass as recyclerView.
        sViewsWithIds.put(DynamicResources.Id.recyclerViewTopic, 1);
    }

    public DynamicRecommendTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DynamicRecommendTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot, local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-invalidation bit; hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are matched one at a time and an unknown id returns false. A value of the wrong type
        // fails its cast with ClassCastException.
        if (BindingIds.topicClickListener == variableId) {
            setTopicClickListener((View.OnClickListener) variable);
        } else if (BindingIds.moreClickListener == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        } else {
            if (BindingIds.index != variableId) {
                return false;
            }
            setIndex((DynamicIndexBean) variable);
        }

        return true;
    }

    @Override
    public void setTopicClickListener(@Nullable View.OnClickListener topicClickListener) {
        // Only stores the listener; the flags and any pending rebind are left unchanged.
        this.topicClickListener = topicClickListener;
    }

    @Override
    public void setMoreClickListener(@Nullable View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void setIndex(@Nullable DynamicIndexBean index) {
        this.index = index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, with the changed object treated as a DynamicIndexBean; any other
        // slot returns false, so ViewDataBinding schedules no rebind for it.
        switch (localFieldId) {
            case 0:
                return onChangeIndex((DynamicIndexBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIndex(DynamicIndexBean DynamicIndexBean, int fieldId) {
        // Returning true tells ViewDataBinding the change matters, so it schedules a rebind. Any
        // other field id on the bean is ignored.
        if (fieldId == BindingIds.indexChanged) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock makes hasPendingBindings false once the pass has
            // run.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
