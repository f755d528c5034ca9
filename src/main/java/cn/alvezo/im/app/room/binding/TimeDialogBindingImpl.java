package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

/**
 * Dirty bits are 0x2 for the confirm listener and 0x4 for a full rebind. Starting at -1 marks every
 * bit pending.
 */
public class TimeDialogBindingImpl extends TimeDialogBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The wheels take slots 2 and 3, after the root layout at 0 and the confirm text at 1, so
        // four slots are requested.
        sViewsWithIds.put(R2.id.wheelViewMinute, 2);
        sViewsWithIds.put(R2.id.wheelViewSecond, 3);
    }

    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView confirmText;
    // variables
    private long mDirtyFlags = -1L;

    public TimeDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The wheels go to the parent as public fields, while the root layout and the confirm text stay
     * private here.
     */
    private TimeDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.contrarywind.view.WheelView) bindings[2]
                , (com.contrarywind.view.WheelView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText = (TextView) bindings[1];
        this.confirmText.setTag(null);

        this.setRootTag(root);

        // 标记所有变量为待绑定。
        this.invalidateAll();
    }

    /**
     * 0x4 is part of the only mask tested in executeBindings(), so this triggers a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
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

    /**
     * Ids this binding does not own return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.closeListener == variableId) {
            this.setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.confirmListener == variableId) {
            this.setConfirmListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    @Override
    public void setConfirmListener(@android.support.annotation.Nullable android.view.View.OnClickListener ConfirmListener) {
        // The field is written before its bit is set under the lock, so a pass that sees the bit
        // reads this value.
        this.confirmListener = ConfirmListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.confirmListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a concurrent setter's bit is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // confirmListener
        View.OnClickListener confirmListener = this.confirmListener;


        // The mask 0x6 is 0x2 | 0x4, so the confirm text takes the confirm listener when that
        // listener changed or on a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmText.setOnClickListener(confirmListener);
        }
    }

    //region ---------- 必须重写父类的方法 ----------
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion ---------- 必须重写父类的方法 ----------
}
