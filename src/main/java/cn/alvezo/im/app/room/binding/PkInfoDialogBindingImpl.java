/*
 * Connects three click listeners to the views of a PK info dialog layout and applies them lazily.
 * Each setter stores its listener, marks one bit in mDirtyFlags, notifies observers and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and re-sets only
 * the listeners whose bit, or the invalidate-all bit, is marked. The constructor maps fourteen
 * views once, hands ten of them to the superclass and keeps four for listener binding.
 */
package cn.alvezo.im.app.room.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PkInfoDialogBindingImpl extends PkInfoDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 are the views found by resource id, and mapBindings fills them from this
        // table; slots 0 to 3 come from the binding tags in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.pictureViewBlue, 4);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.ivBlueSuccess, 5);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.tvBlueUserName, 6);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.tvCountDownTime, 7);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.pictureViewRed, 8);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.ivRedSuccess, 9);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.tvRedUserName, 10);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.pkProgressView, 11);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.tvBlueScoreGrade, 12);
        sViewsWithIds.put(cn.alvezo.im.app.room.R2.id.tvRedScoreGrade, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView clickableText;
    @NonNull
    private final android.widget.LinearLayout leftLayout;
    @NonNull
    private final android.widget.LinearLayout rightLayout;

    public PkInfoDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the size of the slot array mapBindings returns: four tagged views plus the
        // ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PkInfoDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (cn.alvezo.library.widget.PictureView) bindings[4]
            , (cn.alvezo.library.widget.PictureView) bindings[8]
            , (cn.alvezo.im.app.room.pk.PKProgressView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag served only to find this view during mapBindings; clearing it leaves the view's
        // tag unset once binding is built.
        this.rootLayout.setTag(null);
        this.clickableText = (android.widget.TextView) bindings[1];
        this.clickableText.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[3];
        this.rightLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all three listeners, null
        // ones included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with flag 3
                // alone. Because flag 3 is part of every mask in executeBindings (0x9, 0xa, 0xc),
                // that single bit still refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any marked bit counts, so the result stays true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this binding does not own returns false so the caller can try another binding. A
        // value for a known id that is not a click listener throws ClassCastException.
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (cn.alvezo.im.app.room.BR.onPkCloseClick == variableId) {
            setOnRightClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onRightClick == variableId) {
            setOnLeftClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onLeftClick == variableId) {
            setOnCloseClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRightClick(@Nullable android.view.View.OnClickListener OnRightClick) {
        this.onRightClick = OnRightClick;
        synchronized(this) {
            // Flag 0 reaches only rightLayout: 0x1 & 0x9 is non-zero, while 0x1 & 0xa and 0x1 &
            // 0xc are zero.
            mDirtyFlags |= 0x1L;
        }
        // The notification uses the same BR id that setVariable routes to this setter, so
        // observers hear the layout's variable name rather than the setter's.
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onPkCloseClick);
        super.requestRebind();
    }
    @Override
    public void setOnLeftClick(@Nullable android.view.View.OnClickListener OnLeftClick) {
        this.onLeftClick = OnLeftClick;
        synchronized(this) {
            // Flag 1 reaches only leftLayout, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onRightClick);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClick(@Nullable android.view.View.OnClickListener OnCloseClick) {
        this.onCloseClick = OnCloseClick;
        synchronized(this) {
            // Flag 2 reaches only clickableText, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onLeftClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass is built with zero local fields,
        // so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs after this point sets its
        // bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener fields are read outside the lock. A listener stored between the flag copy
        // and this read may be applied now and then again on the next pass.
        android.view.View.OnClickListener onRightClick = this.onRightClick;
        android.view.View.OnClickListener onLeftClick = this.onLeftClick;
        android.view.View.OnClickListener onCloseClick = this.onCloseClick;
        // Example: after setOnRightClick alone, dirtyFlags is 0x1, so this block runs and the next
        // two are skipped; after invalidateAll it is 0x8 and all three run.
        if ((dirtyFlags & 0x9L) != 0) {

            this.rightLayout.setOnClickListener(onRightClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.leftLayout.setOnClickListener(onLeftClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.clickableText.setOnClickListener(onCloseClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRightClick
        flag 1 (0x2L): onLeftClick
        flag 2 (0x4L): onCloseClick
        flag 3 (0x8L): null
    flag mapping end*/
}
