/*
 * Implements the quit dialog binding, where eleven dirty bits (one per variable plus
 * invalidate-all) gate which listener and visibility updates the next pass applies. Listeners go
 * straight onto views, while hasOwner, isAdmin and isMute combine into visibilities. Without an
 * owner, the title shows and every owner-dependent view is hidden. With an owner, the close, exit
 * and divider views show, plus one of the user/confirm pair chosen by isAdmin and one of the
 * back/private pair chosen by isMute. Setters mark bits under the object lock, and executeBindings
 * takes and clears them in one locked step before computing.
 */
package cn.alvezo.im.app.room.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class QuitDialogBindingImpl extends QuitDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all twelve views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView confirmText;
    @NonNull
    private final android.widget.TextView cancelText;
    @NonNull
    private final android.widget.TextView closeText;
    @NonNull
    private final android.view.View titleDivider;
    @NonNull
    private final android.widget.TextView exitText;
    @NonNull
    private final android.view.View exitDivider;
    @NonNull
    private final android.widget.TextView backText;
    @NonNull
    private final android.widget.TextView privateText;
    @NonNull
    private final android.view.View bottomDivider;
    @NonNull
    private final android.widget.TextView userText;

    public QuitDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root layout and eleven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuitDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        // Slots 10 and 11 hold the confirm and cancel texts; slot order follows the layout tags,
        // not the field order.
        this.confirmText = (android.widget.TextView) bindings[10];
        this.confirmText.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[11];
        this.cancelText.setTag(null);
        this.closeText = (android.widget.TextView) bindings[2];
        this.closeText.setTag(null);
        this.titleDivider = (android.view.View) bindings[3];
        this.titleDivider.setTag(null);
        this.exitText = (android.widget.TextView) bindings[4];
        this.exitText.setTag(null);
        this.exitDivider = (android.view.View) bindings[5];
        this.exitDivider.setTag(null);
        this.backText = (android.widget.TextView) bindings[6];
        this.backText.setTag(null);
        this.privateText = (android.widget.TextView) bindings[7];
        this.privateText.setTag(null);
        this.bottomDivider = (android.view.View) bindings[8];
        this.bottomDivider.setTag(null);
        this.userText = (android.widget.TextView) bindings[9];
        this.userText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, which is included in every mask in executeBindings, so it
                // forces each listener and visibility to be recomputed and applied.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.alvezo.im.app.room.BR.onCancelClick == variableId) {
            setOnCancelClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onConfirmClick == variableId) {
            setOnConfirmClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onExitClick == variableId) {
            setOnExitClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onUserClick == variableId) {
            setOnUserClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.hasOwner == variableId) {
            // The boolean cast unboxes, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setHasOwner((boolean) variable);
        }
        else if (cn.alvezo.im.app.room.BR.isAdmin == variableId) {
            setIsAdmin((boolean) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onPrivateClick == variableId) {
            setOnPrivateClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onCloseClick == variableId) {
            setOnCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.isMute == variableId) {
            setIsMute((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCancelClick(@Nullable android.view.View.OnClickListener OnCancelClick) {
        this.mOnCancelClick = OnCancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onCancelClick);
        super.requestRebind();
    }
    @Override
    public void setOnConfirmClick(@Nullable android.view.View.OnClickListener OnConfirmClick) {
        this.mOnConfirmClick = OnConfirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onConfirmClick);
        super.requestRebind();
    }
    @Override
    public void setOnExitClick(@Nullable android.view.View.OnClickListener OnExitClick) {
        this.mOnExitClick = OnExitClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onExitClick);
        super.requestRebind();
    }
    @Override
    public void setOnUserClick(@Nullable android.view.View.OnClickListener OnUserClick) {
        this.mOnUserClick = OnUserClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onUserClick);
        super.requestRebind();
    }
    @Override
    public void setHasOwner(boolean HasOwner) {
        this.mHasOwner = HasOwner;
        synchronized(this) {
            // hasOwner (0x10) feeds every visibility mask (0x410, 0x430, 0x610), so changing it
            // alone recomputes all owner-dependent views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.hasOwner);
        super.requestRebind();
    }
    @Override
    public void setIsAdmin(boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            // isAdmin (0x20) appears only in 0x430, so it changes the confirm and user text
            // visibilities and nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.isAdmin);
        super.requestRebind();
    }
    @Override
    public void setOnPrivateClick(@Nullable android.view.View.OnClickListener OnPrivateClick) {
        this.mOnPrivateClick = OnPrivateClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onPrivateClick);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClick(@Nullable android.view.View.OnClickListener OnCloseClick) {
        this.mOnCloseClick = OnCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onCloseClick);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onBackClick);
        super.requestRebind();
    }
    @Override
    public void setIsMute(boolean IsMute) {
        this.mIsMute = IsMute;
        synchronized(this) {
            // isMute (0x200) appears only in 0x610, so it touches just the back and private texts.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.isMute);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together keeps any bit set by a setter during the pass; that
            // setter's own rebind request runs another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCancelClick = mOnCancelClick;
        android.view.View.OnClickListener onConfirmClick = mOnConfirmClick;
        android.view.View.OnClickListener onExitClick = mOnExitClick;
        android.view.View.OnClickListener onUserClick = mOnUserClick;
        boolean hasOwner = mHasOwner;
        boolean isAdmin = mIsAdmin;
        android.view.View.OnClickListener onPrivateClick = mOnPrivateClick;
        android.view.View.OnClickListener onCloseClick = mOnCloseClick;
        android.view.View.OnClickListener onBackClick = mOnBackClick;
        boolean isMute = mIsMute;
        // These defaults equal View.VISIBLE (0) but are never applied as they stand, because each
        // visibility is written only under the same mask that computed it.
        int noOwnerVisibility = 0;
        int ownerVisibility = 0;
        boolean notAdmin = false;
        boolean notMute = false;
        boolean showUserText = false;
        boolean showConfirmText = false;
        boolean showBackText = false;
        boolean showPrivateText = false;
        int confirmTextVisibility = 0;
        int userTextVisibility = 0;
        int backTextVisibility = 0;
        int privateTextVisibility = 0;

        // 0x630 covers hasOwner, isAdmin, isMute and invalidate-all, so a pass caused only by
        // listener changes skips all visibility work.
        if ((dirtyFlags & 0x630L) != 0) {
            if ((dirtyFlags & 0x410L) != 0) {
                if(hasOwner) {
                        // Bits from 0x800 upward exist only in this local copy, marking which
                        // branch was taken; they are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                    }
            }
            if ((dirtyFlags & 0x430L) != 0) {
                if(hasOwner) {
                        // 0x40000 is the bit the isAdmin negation below waits for, so notAdmin is
                        // computed only in a pass where 0x430 matched and hasOwner is true.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if(hasOwner) {
                        // 0x100000 gates the isMute negation in the same way.
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    }
            }
            // The two owner visibilities are complements: hasOwner true gives the title GONE and
            // the owner views VISIBLE.
            if ((dirtyFlags & 0x410L) != 0) {
                    // read hasOwner ? View.GONE : View.VISIBLE
                noOwnerVisibility = ((hasOwner) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read hasOwner ? View.VISIBLE : View.GONE
                ownerVisibility = ((hasOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the negations are only read when hasOwner is set
        if ((dirtyFlags & 0x1040000L) != 0 && (dirtyFlags & 0x40000L) != 0) {
            // When the guard fails, either hasOwner is false or 0x430 did not match, and in both
            // cases notAdmin's false default never reaches a view.
            notAdmin = !isAdmin;
        }
        if ((dirtyFlags & 0x500000L) != 0 && (dirtyFlags & 0x100000L) != 0) {
            notMute = !isMute;
        }
        // Example: hasOwner true and isAdmin false give showUserText true and showConfirmText
        // false, so userText shows and confirmText is hidden. isAdmin true swaps them, and
        // hasOwner false hides both.
        if ((dirtyFlags & 0x430L) != 0) {
                // read hasOwner ? !isAdmin : false
            showUserText = ((hasOwner) ? (notAdmin) : (false));
                // read hasOwner ? isAdmin : false
            showConfirmText = ((hasOwner) ? (isAdmin) : (false));
            if((dirtyFlags & 0x430L) != 0) {
                if(showUserText) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                    }
            }
            if((dirtyFlags & 0x430L) != 0) {
                if(showConfirmText) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                    }
            }
            confirmTextVisibility = ((showConfirmText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            userTextVisibility = ((showUserText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: hasOwner true and isMute true give showBackText false and showPrivateText true,
        // so privateText shows and backText is hidden. hasOwner false hides both.
        if ((dirtyFlags & 0x610L) != 0) {
                // read hasOwner ? !isMute : false
            showBackText = ((hasOwner) ? (notMute) : (false));
                // read hasOwner ? isMute : false
            showPrivateText = ((hasOwner) ? (isMute) : (false));
            if((dirtyFlags & 0x610L) != 0) {
                if(showBackText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                    }
            }
            if((dirtyFlags & 0x610L) != 0) {
                if(showPrivateText) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                    }
            }
            backTextVisibility = ((showBackText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            privateTextVisibility = ((showPrivateText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The close listener goes on both titleText and closeText, so whichever of the two is
            // visible for the current owner state handles the tap.
            this.titleText.setOnClickListener(onCloseClick);
            this.closeText.setOnClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // titleText always takes the opposite visibility of the five owner views.
            this.titleText.setVisibility(noOwnerVisibility);
            this.closeText.setVisibility(ownerVisibility);
            this.titleDivider.setVisibility(ownerVisibility);
            this.exitText.setVisibility(ownerVisibility);
            this.exitDivider.setVisibility(ownerVisibility);
            this.bottomDivider.setVisibility(ownerVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // confirmText receives the private-click listener. The pairings below are fixed in the
            // same way: cancelText gets the user listener, exitText cancel, backText confirm,
            // privateText back and userText exit.
            this.confirmText.setOnClickListener(onPrivateClick);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            // Both visibilities come from the same hasOwner and isAdmin inputs, so they are
            // written together under 0x430.
            this.confirmText.setVisibility(confirmTextVisibility);
            this.userText.setVisibility(userTextVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.cancelText.setOnClickListener(onUserClick);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.exitText.setOnClickListener(onCancelClick);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.backText.setOnClickListener(onConfirmClick);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The back/private pair is written together under 0x610 for the same reason, sharing
            // the hasOwner and isMute inputs.
            this.backText.setVisibility(backTextVisibility);
            this.privateText.setVisibility(privateTextVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Mask 0x500 is onBackClick plus invalidate-all.
            this.privateText.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.userText.setOnClickListener(onExitClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCancelClick
        flag 1 (0x2L): onConfirmClick
        flag 2 (0x4L): onExitClick
        flag 3 (0x8L): onUserClick
        flag 4 (0x10L): hasOwner
        flag 5 (0x20L): isAdmin
        flag 6 (0x40L): onPrivateClick
        flag 7 (0x80L): onCloseClick
        flag 8 (0x100L): onBackClick
        flag 9 (0x200L): isMute
        flag 10 (0x400L): null
    flag mapping end*/
}
