/*
 * Binds a revoked-message row: a LinearLayout root and one TextView that shows content. setContent
 * stores the string, raises bit 0x1 under the lock and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags and rewrites the text when either bit is
 * set, so the constructor's invalidateAll makes the first pass show the current content.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;

public class TalkRevokeListBindingImpl extends TalkRevokeListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView contentView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TalkRevokeListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two slots, 0 the root and 1 the content view, both found by binding tags since the id
        // map is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TalkRevokeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the view shows content even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; mask 0x3 in executeBindings contains it.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the content id is handled; any other id returns false and leaves the binding
        // unchanged.
        if (BindingVariables.content == variableId) {
            setContent((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters: the bit is raised under the lock before the rebind request, so the scheduled
     * pass sees it.
     */
    @Override
    public void setContent(@android.support.annotation.Nullable java.lang.String Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field content
        java.lang.String Content = this.content;
        // Mask 0x3 covers the content bit and the full-refresh bit. Example: setContent(null)
        // leaves flags 0x1, so the adapter is called with null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, Content);
        }
    }

    /**
     * No observable fields are registered, so no field change can arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
