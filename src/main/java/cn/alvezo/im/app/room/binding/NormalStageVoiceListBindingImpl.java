/*
 * Binds one stage voice-list row: executeBindings reads the voiceInfo model, its nested user and
 * the seat flags, and pushes avatar, name, level badge, visibility and selection state into the
 * views. Setters and change callbacks only OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings later takes those bits, clears them and updates only the view groups whose masks
 * they hit. Two observable slots are kept in step with the model, slot 1 for voiceInfo and slot 0
 * for the user read out of it, so a whole-object change on either leads back to a rebind.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;

/**
 * Dirty bits: 0x1 nested userInfo changed, 0x2 voiceInfo, 0x4 full rebind. Higher bits 0x8 to
 * 0x100 record branch results within one pass. Of these, 0x8 (available) gates the isSaying read.
 */
public class NormalStageVoiceListBindingImpl extends NormalStageVoiceListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the three id-only views to slots 6, 7 and 8 of the bindings array that mapBindings
     * fills; slots 0 to 5 are the views with bound expressions, read back by index in the private
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R2.id.rippleView, 6);
        sViewsWithIds.put(R2.id.ivMarqueeAperture, 7);
        sViewsWithIds.put(R2.id.browLayout, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivSpeaker;
    @NonNull
    private final android.widget.ImageView ivLevelBadge;
    @NonNull
    private final android.widget.ImageView ivIdleIcon;
    @NonNull
    private final android.widget.TextView tvName;

    public NormalStageVoiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NormalStageVoiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 tracks the nested user object and 1 tracks voiceInfo, the same
        // ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (cn.alvezo.im.app.room.model.widget.BrowLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (cn.alvezo.library.widget.PictureView) bindings[2]
            , (cn.alvezo.library.widget.RippleView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSpeaker = (android.widget.ImageView) bindings[1];
        this.ivSpeaker.setTag(null);
        this.ivLevelBadge = (android.widget.ImageView) bindings[3];
        this.ivLevelBadge.setTag(null);
        this.ivIdleIcon = (android.widget.ImageView) bindings[4];
        this.ivIdleIcon.setTag(null);
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvName.setTag(null);
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x4 lies inside both the 0x6 and
                // 0x7 masks and so alone drives every branch of executeBindings.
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
        // Returns false for any id other than voiceInfo, so a caller setting variables generically
        // can tell this layout does not use it.
        if (BR.voiceInfo == variableId) {
            setVoiceInfo((RoomV2VoiceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoiceInfo(@Nullable  RoomV2VoiceInfoBean voiceInfo) {
        // Registering before storing moves the slot-1 listener off the previous object and onto
        // the new one; with a null argument the slot is left without a listener.
        updateRegistration(1, voiceInfo);
        this.voiceInfo = voiceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voiceInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((RoomV2UserInfoBean) object, fieldId);
            case 1 :
                return onChangeVoiceInfo((RoomV2VoiceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(RoomV2UserInfoBean userInfo, int fieldId) {
        // Only a whole-object change notification (_all) dirties the row; a notification naming a
        // single property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceInfo(RoomV2VoiceInfoBean voiceInfo, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during the
            // pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean voiceInfo = this.voiceInfo;
        java.lang.String userInfoAvatarUrl = null;
        java.lang.String userInfoDisplayName = null;
        android.graphics.drawable.Drawable userInfoVipLevelDrawable = null;
        boolean voiceInfoAvailable = false;
        boolean voiceInfoNotAvailable = false;
        boolean voiceInfoSpeaking = false;
        int userInfoNullViewINVISIBLEViewVISIBLE = 0;
        int idleIconVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Availability is recomputed only when voiceInfo itself changed (0x6). A userInfo-only
            // change leaves voiceInfoAvailable false, but it is applied only under 0x6 as well.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read voiceInfo.isAvailable()
                    if (voiceInfo != null) {
                        voiceInfoAvailable = voiceInfo.isAvailable();
                    }
                    // A null voiceInfo counts as not available.
                    voiceInfoNotAvailable = !voiceInfoAvailable;
                    if (voiceInfoNotAvailable) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }
            // read voiceInfo.userInfo
            cn.alvezo.library.repository.bean.RoomV2UserInfoBean userInfo = null;
            if (voiceInfo != null) {
                userInfo = voiceInfo.user;
            }
            // The user object is re-registered on each pass because voiceInfo.user may now be a
            // different instance; when voiceInfo or its user is null the slot is unregistered.
            updateRegistration(0, userInfo);
            int userInfoVipLevel = 0;
            if (userInfo != null) {
                userInfoAvatarUrl = userInfo.avatar;
                userInfoDisplayName = userInfo.getDisplayName();
                userInfoVipLevel = userInfo.vipLevel;
            }
            boolean userInfoEqualsNull = userInfo == null;
            if (userInfoEqualsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // With no user the level stays 0, so getLevelBadge is still called, with 0.
            userInfoVipLevelDrawable = cn.alvezo.library.resource.ResourceHelper.getLevelBadge(userInfoVipLevel);
            if (userInfoEqualsNull) {
                    // INVISIBLE rather than GONE keeps the avatar's space in the row when there is
                    // no user.
                    userInfoNullViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
            }
            else {
                    userInfoNullViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
            }
        }
        // voiceInfo.isSaying() is only read while the seat is available
        if ((dirtyFlags & 0x8L) != 0 && voiceInfo != null) {
            // Example: voiceInfo available and not saying sets 0x8 above, so speaking is false; a
            // seat that is not available gets 0x10 instead, and isSaying is never called.
            voiceInfoSpeaking = voiceInfo.isSaying();
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // the idle icon is hidden when the seat is not available or speaking
                boolean hideIdleIcon = voiceInfoSpeaking;
                // Traced: available and saying gives GONE; available and silent gives VISIBLE; not
                // available gives GONE whatever isSaying would return.
                if (voiceInfoNotAvailable) {
                    hideIdleIcon = true;
                }
                if (hideIdleIcon) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            if (hideIdleIcon) {
                    idleIconVisibility = android.view.View.GONE;
            } else {
                    idleIconVisibility = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The speaker icon's selected state mirrors availability, so a state-list drawable can
            // tell an open seat from a locked one.
            this.ivSpeaker.setSelected(voiceInfoAvailable);
            this.ivIdleIcon.setVisibility(idleIconVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for a user-only change (0x1) too, so name, avatar and badge refresh even though
            // availability and the idle icon were left alone.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLevelBadge, userInfoVipLevelDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoDisplayName);
            this.pictureView.setVisibility(userInfoNullViewINVISIBLEViewVISIBLE);
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureView, userInfoAvatarUrl);
        }
    }
}
