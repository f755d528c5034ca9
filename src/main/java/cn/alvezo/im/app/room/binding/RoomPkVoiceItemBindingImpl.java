/*
 * Renders one PK voice cell from a user-info value: the avatar URL goes to the picture, and the
 * display name goes to the title. setUserInfo and observer callbacks set bit 0x1 and request a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes the mask and rewrites both views when
 * either bit is present. The constructor maps three slots from binding tags, clears those tags and
 * forces the first full pass. The mask is guarded by synchronizing on the instance.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomPkVoiceItemBindingImpl extends RoomPkVoiceItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so all three views are located through their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final PictureView picture;
    @NonNull
    private final TextView title;
    /**
     * Bit 0x1 means userInfo changed and bit 0x2 means a full refresh. The initial -1 is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public RoomPkVoiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 3 is the slot count: 0 for the container, 1 for the picture and 2 for the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoomPkVoiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for userInfo.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit is inside the 0x3 mask, so the next pass rewrites both views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            // An unknown variable id falls through and returns false.
            setUserInfo((RoomV2UserInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable RoomV2UserInfoBean userInfo) {
        // Moves observer slot 0 to the new value before storing it, so its notifications arrive
        // with localFieldId 0.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((RoomV2UserInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfo(RoomV2UserInfoBean userInfo, int fieldId) {
        // Only a whole-object notification (BR._all) marks the cell dirty. A notification for a
        // single property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically. A change that arrives during the pass
            // therefore sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatar = null;
        RoomV2UserInfoBean userInfo = this.userInfo;
        java.lang.String userInfoDisplayName = null;

        // Reads happen only when bit 0x1 or 0x2 is set. The avatar comes from a field and the name
        // from getDisplayName(). A null userInfo leaves both as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.avatar;
                    // read userInfo.displayName
                    userInfoDisplayName = userInfo.getDisplayName();
                }
        }
        // Example: after setUserInfo, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both views
        // receive the values read above.
        if ((dirtyFlags & 0x3L) != 0) {
            ResourceHelper.setPictureUrl(this.picture, userInfoAvatar);
            TextViewBindingAdapter.setText(this.title, userInfoDisplayName);
        }
    }
}
