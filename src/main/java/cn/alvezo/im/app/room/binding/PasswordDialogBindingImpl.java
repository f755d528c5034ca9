/*
 * Implements the password dialog binding with one dirty bit for each listener and a third, 0x4,
 * for a full invalidate. Setting a listener stores it in the superclass field, marks its bit,
 * notifies the matching BR id and requests a rebind. executeBindings then clears the bits under
 * the lock and applies only what changed. No objects are observed, so onFieldChange reports no
 * change.
 */
package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.BR;

public class PasswordDialogBindingImpl extends PasswordDialogBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llContent has no binding expression, so it is located by id rather than by tag; the
        // superclass exposes it as llButtons.
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.llContent, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout llRoot;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivConfirm;

    public PasswordDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Five views: the root (0), ivClose (1), etPassword (2), ivConfirm (3) and the llContent
        // row (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasswordDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.etPassword.setTag(null);
        this.ivClose.setTag(null);
        this.llRoot = (android.widget.RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivConfirm = (android.widget.ImageView) bindings[3];
        this.ivConfirm.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask of executeBindings, so a full invalidate reapplies both
                // listeners and the length limit.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // An unknown id, or a null variable for an id that does not match, leaves both fields
        // untouched and returns false.
        boolean variableSet = true;
        // The id decides the field: BR.onCancelClick goes through setCancelClickListener, and
        // BR.onOkClick through setOkClickListener.
        if (BR.onCancelClick == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onOkClick == variableId) {
            setOkClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CancelClickListener) {
        // Bit 0x1 later moves this listener onto ivClose.
        this.onCancelClick = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCancelClick);
        super.requestRebind();
    }
    @Override
    public void setOkClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener OkClickListener) {
        // Stored as onOkClick with bit 0x2. executeBindings puts it on ivConfirm.
        this.onOkClick = OkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onOkClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because, with a local field count of 0, there are no observed
        // objects to report on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter called during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCancelClick = this.onCancelClick;
        android.view.View.OnClickListener onOkClick = this.onOkClick;
        // 0x5 is the cancel bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivClose.setOnClickListener(onCancelClick);
        }
        // 0x6 is the OK bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivConfirm.setOnClickListener(onOkClick);
        }
        // The six-character limit is a constant, so it is set only on a full invalidate, including
        // the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etPassword, 6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
