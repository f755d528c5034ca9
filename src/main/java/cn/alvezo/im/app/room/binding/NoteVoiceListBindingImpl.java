/*
 * Binds one voice-list entry: executeBindings puts the user's display name and avatar into the
 * name view and PictureView and mirrors the checked flag in the check icon's selected state.
 * Setters store a value, OR a bit into mDirtyFlags (0x1 user, 0x2 checked, 0x4 full rebind) and
 * request a rebind, and the pass refreshes only the views whose mask matches. The user object is
 * also observed through slot 0, so a whole-object change on it marks 0x1 the same way setUserInfo
 * does.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;

public class NoteVoiceListBindingImpl extends NoteVoiceListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    private final android.widget.ImageView ivCheck;
    @NonNull
    private final android.widget.TextView tvName;

    public NoteVoiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoteVoiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the user; the checked flag is a plain boolean and is never
        // observed.
        super(bindingComponent, root, 1
            , (cn.alvezo.library.widget.PictureView) bindings[1]
            );
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivCheck = (android.widget.ImageView) bindings[2];
        this.ivCheck.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((RoomV2UserInfoBean) variable);
        }
        else if (BR.checked == variableId) {
            // The cast unboxes, so the value passed for checked must be a non-null Boolean.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable RoomV2UserInfoBean userInfo) {
        // Moves the slot-0 listener to the new user, or drops it when the user is null, before the
        // field is replaced.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((RoomV2UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(RoomV2UserInfoBean userInfo, int fieldId) {
        // Only the _all notification counts; a change naming one property of the user returns
        // false and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together under the lock keeps changes made during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoDisplayName = null;
        java.lang.String userInfoAvatarUrl = null;
        cn.alvezo.library.repository.bean.RoomV2UserInfoBean userInfo = this.userInfo;
        boolean checked = this.checked;

        // Example: after only setChecked the bits are 0x2, this yields 0, and the user getters are
        // not called.
        long userInfoDirtyFlags = ((dirtyFlags & 0x5L) != 0) ? dirtyFlags & 0x5L : 0;
        if (userInfoDirtyFlags != 0) {

                // if (userInfo != null)
                if (userInfo != null) {
                    // read userInfo.avatarUrl
                    userInfoAvatarUrl = userInfo.avatar;
                    // read userInfo.getDisplayName()
                    userInfoDisplayName = userInfo.getDisplayName();
                }
        }

        // 0x6 is checked or full rebind. checked drives the check icon's selected state, not a
        // CheckBox.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivCheck.setSelected(checked);
        }
        // A null user leaves name and avatar URL null, and both null values are still handed to
        // the views.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoDisplayName);
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureView, userInfoAvatarUrl);
        }
    }
}
