/*
 * Binds a pick-list row: the user's avatar and name, plus a check icon shown only while the row is
 * selected. Each setter stores its value, sets its dirty bit and asks for a rebind.
 * executeBindings later copies the fields and pushes only the parts whose bits are set. userInfo
 * is also registered as an observed field, so a whole-object change notice on it marks it dirty
 * again.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.widget.PictureView;

public class GameRoomPickListBindingImpl extends GameRoomPickListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView checkIcon;

    public GameRoomPickListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views by index 0 to 3: root layout, avatar, name and check
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GameRoomPickListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot; setUserInfo uses slot 0 to observe userInfo.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (cn.alvezo.library.widget.PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[3];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and every mask in executeBindings includes it, so
                // all views refresh on the next pass.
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
        // The cast unboxes to boolean, so a null passed for BR.selected throws a
        // NullPointerException.
        if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((cn.alvezo.library.repository.bean.RoomV2UserInfoBean) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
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
    public void setUserInfo(@Nullable RoomV2UserInfoBean UserInfo) {
        // Moves observation from the old userInfo to the new one under slot 0, so later change
        // notices from the new object reach onFieldChange.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        RoomV2UserInfoBean userInfo = this.userInfo;

        int checkIconVisibility = 0;
        java.lang.String userInfoName = null;
        java.lang.String userInfoAvatar = null;

        // 0x6 is selected (0x2) or invalidate-all (0x4). For example, after setSelected(true)
        // alone the flags are 0x2, so the icon becomes VISIBLE and the user data is left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // An unselected row keeps the check icon's space and only makes it invisible.
            checkIconVisibility = selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // 0x5 is userInfo (0x1) or invalidate-all; a null userInfo leaves name and avatar null,
        // and those nulls are still written to the views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (userInfo != null) {
                    // read userInfo.name
                    userInfoName = userInfo.name;
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.avatar;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, userInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.checkIcon.setVisibility(checkIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): selected
        flag 2 (0x4L)}: 
    */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((RoomV2UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(RoomV2UserInfoBean UserInfo, int fieldId) {
        // Only the whole-object notice BR._all marks userInfo dirty; a notice for a single field
        // id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
