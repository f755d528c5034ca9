/*
 * Fills a stage member row: avatar, name and sign text from the user, a click listener on the
 * avatar and another on the kick icon, and three status icons shown or removed by boolean flags.
 * Setters store a value, set one bit in mDirtyFlags and request a rebind. executeBindings takes a
 * copy of the bits, clears them, then updates only the views whose inputs changed. Bit 0x40 stands
 * for invalidate-all and is part of every mask. userInfo is also observed under local field slot
 * 0, so a whole-object change notice marks it dirty just as setUserInfo does.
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
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

public class GameStageMemberListBindingImpl extends GameStageMemberListBinding {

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
    private final TextView tagText;
    @NonNull
    private final ImageView kickIcon;
    @NonNull
    private final ImageView handIcon;
    @NonNull
    private final ImageView hostIcon;

    public GameStageMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven bound views, in order root, avatar, name, tag text, kick, hand and host icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameStageMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used only for observing userInfo.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (cn.alvezo.library.widget.PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[3];
        this.tagText.setTag(null);
        this.kickIcon = (android.widget.ImageView) bindings[4];
        this.kickIcon.setTag(null);
        this.handIcon = (android.widget.ImageView) bindings[5];
        this.handIcon.setTag(null);
        this.hostIcon = (android.widget.ImageView) bindings[6];
        this.hostIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single 0x40 bit, which every mask in executeBindings
                // contains, so the next pass rewrites every view.
                mDirtyFlags = 0x40L;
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
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        // The avatar listener is registered under the id avatarClickListener and userInfo under
        // userInfo; setVariable callers must use these ids.
        if (BR.avatarClickListener == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.kickClickListener == variableId) {
            setKickClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((cn.alvezo.library.repository.bean.RoomV2UserInfoBean) variable);
        }
        else if (BR.videoOn == variableId) {
            // The flag behind the kick icon is stored under BR.videoOn. A null value for any of
            // the three boolean ids fails on unboxing.
            setKickVisible((boolean) variable);
        }
        else if (BR.handRaised == variableId) {
            setHandRaised((boolean) variable);
        }
        else if (BR.host == variableId) {
            setHost((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarClickListener(@Nullable android.view.View.OnClickListener AvatarClickListener) {
        this.avatarClickListener = AvatarClickListener;
        synchronized(this) {
            // Bit 0x4 joins 0x40 in mask 0x44, which reattaches the listener on the avatar.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id as setVariable, so observers of avatarClickListener see avatar listener
        // changes.
        notifyPropertyChanged(BR.avatarClickListener);
        super.requestRebind();
    }
    @Override
    public void setKickClickListener(@Nullable android.view.View.OnClickListener KickClickListener) {
        this.kickClickListener = KickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.kickClickListener);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2UserInfoBean UserInfo) {
        // Observation moves from the previous user object to this one; passing null leaves slot 0
        // with nothing observed.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setKickVisible(boolean KickVisible) {
        this.kickVisible = KickVisible;
        synchronized(this) {
            // 0x10 pairs with 0x40 in mask 0x50 for the kick icon's visibility.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this flag must listen on BR.videoOn, the same id setVariable accepts for
        // it.
        notifyPropertyChanged(BR.videoOn);
        super.requestRebind();
    }
    @Override
    public void setHandRaised(boolean HandRaised) {
        this.handRaised = HandRaised;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handRaised);
        super.requestRebind();
    }
    @Override
    public void setHost(boolean Host) {
        this.host = Host;
        synchronized(this) {
            // Host owns bit 0x2 even though it is declared last, and mask 0x42 drives the host
            // icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the field cleared under the lock, so a setter that runs during
            // the view updates sets its bit again for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomV2UserInfoBean userInfo = this.userInfo;
        boolean host = this.host;
        android.view.View.OnClickListener avatarClickListener = this.avatarClickListener;
        android.view.View.OnClickListener kickClickListener = this.kickClickListener;
        boolean kickVisible = this.kickVisible;
        boolean handRaised = this.handRaised;
        java.lang.String userInfoSign = null;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoName = null;
        int tagTextVisibility = 0;
        boolean signEmpty = false;

        // 0x41 is userInfo or invalidate-all; with a null userInfo the name, avatar and sign stay
        // null and are still written to the views.
        if ((dirtyFlags & 0x41L) != 0) {

                if (userInfo != null) {
                    // read userInfo.sign
                    userInfoSign = userInfo.sign;
                    // read userInfo.name
                    userInfoName = userInfo.name;
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.avatar;
                }
            signEmpty = StringUtils.isEmpty(userInfoSign);
            if ((dirtyFlags & 0x41L) != 0) {
                if (signEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The sign line is GONE when StringUtils.isEmpty reports it empty, so it takes no
            // space. For example, a user with a sign shows the tag text, while a user whose sign
            // is empty collapses it.
            tagTextVisibility = signEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x42L) != 0) {

            if ((dirtyFlags & 0x42L) != 0) {
                if (host) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {
                if (kickVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                if (handRaised) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // Each status icon is VISIBLE when its flag is true and GONE otherwise, e.g. host false
        // with kickVisible true shows only the kick icon of those two.
        int hostIconVisibility = 0;
        int kickIconVisibility = 0;
        int handIconVisibility = 0;
        if ((dirtyFlags & 0x42L) != 0) {

            hostIconVisibility = host ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {

            kickIconVisibility = kickVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            handIconVisibility = handRaised ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The same avatar view gets its picture under mask 0x41, so the listener and the image
            // update independently of each other.
            this.avatarView.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, userInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, userInfoSign);
            // Text is written before visibility, so a sign hidden as empty still holds that empty
            // text.
            this.tagText.setVisibility(tagTextVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // A null listener here replaces whatever listener was attached before.
            this.kickIcon.setOnClickListener(kickClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.kickIcon.setVisibility(kickIconVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.handIcon.setVisibility(handIconVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.hostIcon.setVisibility(hostIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): host
        flag 2 (0x4L): avatarClickListener
        flag 3 (0x8L): kickClickListener
        flag 4 (0x10L): kickVisible
        flag 5 (0x20L): handRaised
        flag 6 (0x40L)}: 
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
        // id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
