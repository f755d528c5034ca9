/*
 * Binds a RoomInfoBean to the hot room item. imageView1 shows only for a password-protected room,
 * imageView2 only when there is no room, and picture only when there is one, carrying the owner's
 * avatar. The room and its owner are observed in slots 1 and 0, so a change reported on either
 * under BindingVariables.all sets a dirty bit just as setRoomInfo does. executeBindings recomputes
 * the three visibilities only when the room itself changed or all was invalidated, and it reloads
 * the avatar when the room or the owner changed.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomHotItemBindingImpl extends RoomHotItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all four come from binding tags in slots 0 to 3, hence the
        // count of 4 below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView1;
    @NonNull
    private final ImageView imageView2;

    public RoomHotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoomHotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for roomInfo.owner and 1 for roomInfo, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (PictureView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView1 = (ImageView) bindings[2];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[3];
        this.imageView2.setTag(null);
        // picture is already held by the parent class, so here its tag is only cleared.
        this.picture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks, 0x6 and 0x7, so it forces both the visibility trio
                // and the avatar to refresh.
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
        if (BindingVariables.roomInfo == variableId) {
            setRoomInfo((RoomInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomInfo(@Nullable RoomInfoBean roomInfo) {
        // Registers before storing so that changes on the new room reach onChangeRoomInfo; this
        // replaces whatever slot 1 was watching.
        updateRegistration(1, roomInfo);
        this.roomInfo = roomInfo;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new room refreshes visibilities and the avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.roomInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots passed to updateRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfoBean) object, fieldId);
            case 1 :
                return onChangeRoomInfo((RoomInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfoBean UserInfo, int fieldId) {
        // Only the catch-all id marks the binding dirty; a notification for a single property id
        // returns false and leaves the views alone. For example, an owner change sets 0x1: 0x1 &
        // 0x7 is nonzero, so the avatar reloads, while 0x1 & 0x6 is 0, so the visibilities stay as
        // they are.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomInfo(RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.alvezo.library.repository.bean.RoomInfoBean roomInfo = this.roomInfo;
        java.lang.String roomInfoOwnerAvatar = null;
        cn.alvezo.library.repository.bean.UserInfoBean roomInfoOwner = null;
        boolean roomInfoIsPasswordProtected = false;
        int roomInfoIsPasswordProtectedViewVISIBLEViewGONE = 0;
        int roomInfoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int roomInfoJavaLangObjectNotNullViewVISIBLEViewGONE = 0;

        // Mask 0x7 covers an owner change, a room change and a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

            // The visibilities depend on the room only, so an owner-only change (0x1) skips this
            // block.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With roomInfo null, isPasswordProtected stays false, so imageView1 ends up
                    // GONE.
                    if (roomInfo != null) {
                        // read roomInfo.isPasswordProtected()
                        roomInfoIsPasswordProtected = roomInfo.isPasswordProtected();
                    }
                // The bits 0x8 to 0x100 mark only which branch was taken, and they go into the
                // local copy only; nothing later in this method reads them.
                if((dirtyFlags & 0x6L) != 0) {
                    if(roomInfoIsPasswordProtected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read roomInfo == null
                    boolean roomInfoJavaLangObjectNull = (roomInfo) == (null);
                    // read roomInfo != null
                    boolean roomInfoJavaLangObjectNotNull = (roomInfo) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(roomInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(roomInfoJavaLangObjectNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read roomInfo.isPasswordProtected() ? View.VISIBLE : View.GONE
                    roomInfoIsPasswordProtectedViewVISIBLEViewGONE = ((roomInfoIsPasswordProtected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read roomInfo == null ? View.VISIBLE : View.GONE
                    roomInfoJavaLangObjectNullViewVISIBLEViewGONE = ((roomInfoJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read roomInfo != null ? View.VISIBLE : View.GONE
                    roomInfoJavaLangObjectNotNullViewVISIBLEViewGONE = ((roomInfoJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The owner is read whenever any of the three bits is set, so an owner-only change
                // still reads the current roomInfo.owner.
                if (roomInfo != null) {
                    // read roomInfo.owner
                    roomInfoOwner = roomInfo.owner;
                }
                // Points slot 0 at the current owner on each pass, so after roomInfo is replaced,
                // owner changes are watched on the new room's owner.
                updateRegistration(0, roomInfoOwner);


                if (roomInfoOwner != null) {
                    // read roomInfo.owner.avatar
                    roomInfoOwnerAvatar = roomInfoOwner.avatar;
                }
        }

        // GONE removes the view's space. For example, with roomInfo null: imageView1 GONE,
        // imageView2 VISIBLE, picture GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView1.setVisibility(roomInfoIsPasswordProtectedViewVISIBLEViewGONE);
            this.imageView2.setVisibility(roomInfoJavaLangObjectNullViewVISIBLEViewGONE);
            this.picture.setVisibility(roomInfoJavaLangObjectNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar is null whenever the room or its owner is null, and it is still passed
            // on.
            ResourceHelper.setPictureUrl(this.picture, roomInfoOwnerAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomInfo.owner
        flag 1 (0x2L): roomInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): roomInfo.isPasswordProtected() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): roomInfo.isPasswordProtected() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): roomInfo == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): roomInfo == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): roomInfo != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): roomInfo != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
