/*
 * Concrete binding for the upload-tip dialog that keeps a two-bit dirty mask and, on rebind, sets
 * the stored click listener on the message text. setClickListener stores the listener, marks its
 * bit, notifies and requests a rebind. executeBindings takes and clears the mask under the lock
 * before applying it.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

public class UploadTipDialogBindingImpl extends UploadTipDialogBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; mapBindings gets two slots, with the root at 0 and
     * the message text at 1.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView messageText;
    // variables
    private long mDirtyFlags = -1L;

    public UploadTipDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UploadTipDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the parent, which exposes none.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);

        this.setRootTag(root);

        // 标记所有变量为待绑定。
        this.invalidateAll();
    }

    /**
     * 0x2 is in the only mask tested in executeBindings(), so this triggers a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // The confirmListener id is routed to setClickListener, which notifies with that same id;
        // any other id changes nothing and returns false.
        if (BR.confirmListener == variableId) {
            this.setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is the click listener and 0x2 a full rebind; the field starts at -1 with
            // both set, and OR keeps a pending full rebind.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.confirmListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a listener set during binding leaves a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        // 0x3 is 0x1 | 0x2, so flags 0x1 from the setter or 0x2 from invalidateAll both reapply
        // the listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageText.setOnClickListener(clickListener);
        }
    }

    //region ---------- 必须重写父类的方法 ----------
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion ---------- 必须重写父类的方法 ----------
}
