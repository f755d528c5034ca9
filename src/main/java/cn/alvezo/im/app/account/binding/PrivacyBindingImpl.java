package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.account.BR;

/**
 * Dirty bits: 0x1 invisibleModeClickListener, 0x2 selected, 0x4 backClickListener, 0x8 full rebind. Each
 * setter ORs in its bit, and executeBindings updates only the views whose bits are set. The flags
 * start as -1 and the constructor narrows them to 0x8.
 */
public class PrivacyBindingImpl extends PrivacyBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final ImageView backImage;
    @android.support.annotation.NonNull
    private final ImageView invisibleModeSwitch;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PrivacyBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
        // Three bound views: index 0 is the root layout, 1 the back image and 2 the invisible-mode switch.
        // None is looked up by id.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
    }
    private PrivacyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.invisibleModeSwitch = (ImageView) bindings[2];
        this.invisibleModeSwitch.setTag(null);
        setRootTag(root_);
        // Runs last, after every view field is assigned, so the first binding pass touches all
        // three views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x8 on its own already rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns false for ids this layout does not declare. A null value for selected throws
        // NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (BR.secondClickListener == variableId) {
            setInvisibleModeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.firstClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvisibleModeClickListener(@android.support.annotation.Nullable View.OnClickListener InvisibleModeClickListener) {
        this.invisibleModeClickListener = InvisibleModeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // its bit for the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener InvisibleModeClickListener = invisibleModeClickListener;
        boolean Selected = selected;
        android.view.View.OnClickListener BackClickListener = backClickListener;

        // 0xc is the backClickListener bit 0x4 or the full-rebind bit 0x8. Likewise 0x9 is
        // 0x1|0x8 and 0xa is 0x2|0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backImage.setOnClickListener(BackClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.invisibleModeSwitch.setOnClickListener(InvisibleModeClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // selected drives only the invisible-mode switch's selected state.
            this.invisibleModeSwitch.setSelected(Selected);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so field changes never trigger a
        // rebind here.
        return false;
    }
}
