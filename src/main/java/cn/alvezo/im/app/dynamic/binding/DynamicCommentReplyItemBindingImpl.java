/*
 * Binds a comment reply item: a root layout and one text whose click listener comes from the
 * onReplyClick variable. The setter stores the listener, sets bit 0x1, notifies the property and
 * requests a rebind. invalidateAll sets 0x2, and executeBindings applies the listener when either
 * bit is pending.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;

/**
 * <p>动态评论回复绑定类实现</p>
 */
public class DynamicCommentReplyItemBindingImpl extends DynamicCommentReplyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mBoundView0;
    @NonNull
    private final TextView mBoundView1;

    // dirty bits: 0x1 reply click listener, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public DynamicCommentReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both views come from layout tags, the root in slot 0 and the text in slot 1, since no
        // view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DynamicCommentReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mBoundView0 = (LinearLayout) bindings[0];
        mBoundView0.setTag(null);
        mBoundView1 = (TextView) bindings[1];
        mBoundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because bit 0x2 alone already makes executeBindings
            // reapply the listener.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Any other id returns false and leaves the listener unchanged; a value that is not a
        // listener for this id throws ClassCastException.
        if (BindingIds.onReplyClick == variableId) {
            setOnReplyClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnReplyClick(@Nullable View.OnClickListener OnReplyClick) {
        this.onReplyClick = OnReplyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.onReplyClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a setOnReplyClick during the pass
            // sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onReplyClick = this.onReplyClick;
        // Example: the first pass after construction sees 0x2 and applies the listener even while
        // it is still null, which leaves the text without a click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBoundView1.setOnClickListener(onReplyClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
