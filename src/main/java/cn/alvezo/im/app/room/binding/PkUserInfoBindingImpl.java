/*
 * Fills in the PK user-info binding. It maps four tagged views and stores each of three listeners
 * with its own dirty bit. In executeBindings it moves each listener onto one text view once that
 * listener's bit or the invalidate-all bit is set. The setters and executeBindings share
 * mDirtyFlags under the object lock, so any number of setter calls between passes collapse into
 * one rebind.
 */
package cn.alvezo.im.app.room.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PkUserInfoBindingImpl extends PkUserInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all four views are found through binding tags only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView avatarText;
    @NonNull
    private final android.widget.TextView cardText;
    @NonNull
    private final android.widget.TextView nameText;

    public PkUserInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PkUserInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarText = (android.widget.TextView) bindings[1];
        this.avatarText.setTag(null);
        this.cardText = (android.widget.TextView) bindings[2];
        this.cardText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 sits in all three masks (0x9, 0xa, 0xc), so this one bit refreshes every
                // listener on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first pass, since the field starts with
            // all bits set and invalidateAll leaves 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A non-listener value for a known id throws
        // ClassCastException, while null is accepted and clears that view's listener on the next
        // pass.
        if (cn.alvezo.im.app.room.BR.userCardClick == variableId) {
            setUserCardClick((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.userNameClick == variableId) {
            setUserNameClick((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.userAvatarClick == variableId) {
            setUserAvatarClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserCardClick(@Nullable android.view.View.OnClickListener UserCardClick) {
        this.mUserCardClick = UserCardClick;
        synchronized(this) {
            // Flag 0 drives only cardText (0x1 & 0x9); flags 1 and 2 likewise drive only nameText
            // and avatarText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.userCardClick);
        super.requestRebind();
    }
    @Override
    public void setUserNameClick(@Nullable android.view.View.OnClickListener UserNameClick) {
        this.mUserNameClick = UserNameClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.userNameClick);
        super.requestRebind();
    }
    @Override
    public void setUserAvatarClick(@Nullable android.view.View.OnClickListener UserAvatarClick) {
        this.mUserAvatarClick = UserAvatarClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.userAvatarClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a setter that runs during the
            // pass from losing its bit; that setter schedules a fresh pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener userCardClick = mUserCardClick;
        android.view.View.OnClickListener userNameClick = mUserNameClick;
        android.view.View.OnClickListener userAvatarClick = mUserAvatarClick;
        // Example: calling setUserNameClick and then setUserAvatarClick before a pass leaves 0x6.
        // cardText is then skipped, and both other views get their listeners in the same pass.
        if ((dirtyFlags & 0x9L) != 0) {

            this.cardText.setOnClickListener(userCardClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.nameText.setOnClickListener(userNameClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarText.setOnClickListener(userAvatarClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserCardClick
        flag 1 (0x2L): UserNameClick
        flag 2 (0x4L): UserAvatarClick
        flag 3 (0x8L): null
    flag mapping end*/
}
