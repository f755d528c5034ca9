/*
 * Concrete binding for the sound-effect dialog. It keeps a four-bit dirty mask, and on rebind
 * gives the image view the cancel listener and the icon view the click listener and selected
 * state. Each setter stores its value, sets its bit, notifies by BR id and requests a rebind.
 * executeBindings takes and clears the mask under the lock and updates only the views whose masks
 * overlap it.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.room.BR;

public class SoundEffectDialogBindingImpl extends SoundEffectDialogBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; mapBindings gets three slots, read as the root,
     * image and icon views.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    private final RelativeLayout contentLayout;
    @android.support.annotation.NonNull
    private final ImageView iconView;
    // variables
    private long mDirtyFlags = -1L;

    public SoundEffectDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The image view from slot 1 must go through super first, since the parent constructor assigns
     * the imageView field whose tag the next line clears.
     */
    private SoundEffectDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);

        this.setRootTag(root);

        // 标记所有变量为待绑定。
        this.invalidateAll();
    }

    /**
     * 0x8 is part of every mask in executeBindings(), so this alone rebinds all three values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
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
        // An unknown id changes nothing and returns false.
        if (BR.clickListener == variableId) {
            this.setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.selected == variableId) {
            // The cast unboxes the value, so passing null here throws NullPointerException.
            this.setSelected((boolean) variable);
        } else if (BR.closeListener == variableId) {
            this.setCancelListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is the click listener, beside 0x2 for selected, 0x4 for the cancel listener
            // and 0x8 for a full rebind; the field starts at -1 with all set.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setCancelListener(@android.support.annotation.Nullable android.view.View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.closeListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step keeps a change made during binding for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = this.clickListener;
        // selected
        boolean selected = this.selected;
        // cancelListener
        View.OnClickListener cancelListener = this.cancelListener;


        // 0xc is 0x4 | 0x8; for example flags 0x2 from setSelected alone skip this block and the
        // next one and run only the third.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconView.setSelected(selected);
        }
    }

    //region ---------- 必须重写父类的方法 ----------
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion ---------- 必须重写父类的方法 ----------
}
