package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

/**
 * Dirty bits are 0x1 for the click listener and 0x2 for a full rebind.
 */
public class UploadTipDialogBindingImpl extends UploadTipDialogBinding {

    @android.support.annotation.ag
    private static final ViewDataBinding.b_2 sIncludes = null;
    @android.support.annotation.ag
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.af
    private final LinearLayout rootLayout;
    @android.support.annotation.af
    private final TextView messageText;
    // variables
    private long mDirtyFlags = -1L;

    public UploadTipDialogBindingImpl(@android.support.annotation.ag android.databinding.k bindingComponent, @android.support.annotation.af View root) {
        // Two slots are requested: 0 holds the root layout and 1 holds the message text.
        this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UploadTipDialogBindingImpl(android.databinding.k bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);

        this.a(root);

        // 标记所有变量为待绑定。
        this.f();
    }

    /**
     * 0x2 is in the only mask tested in e(), so this triggers a full rebind.
     */
    @Override
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ids other than confirmListener return false and change nothing.
     */
    @Override
    public boolean a(int variableId, @android.support.annotation.ag Object variable) {
        boolean variableSet = true;
        if (BR.confirmListener == variableId) {
            this.setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.ag android.view.View.OnClickListener ClickListener) {
        // The field is written before its bit is set under the lock, so a pass that sees the bit
        // reads the new listener.
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.a(BR.confirmListener);
        super.j();
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together, so a bit set by a concurrent setter waits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        // The mask 0x3 is 0x1 | 0x2: the listener changed, or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageText.setOnClickListener(clickListener);
        }
    }

    //region ---------- 必须重写父类的方法 ----------
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion ---------- 必须重写父类的方法 ----------
}
