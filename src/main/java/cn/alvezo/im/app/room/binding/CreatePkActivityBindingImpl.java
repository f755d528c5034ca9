/*
 * Keeps the views of the PK creation screen in step with twelve bound variables. Setters and bean
 * callbacks only record dirty bits and schedule a rebind. executeBindings later takes those bits
 * in one pass, reads the current values and writes only the views whose bits are set. The owner,
 * room and partner beans, plus the room's owner bean, are observed through local slots 0 to 3, so
 * a whole-object change on any of them marks its bit again. The dirtyFlags field is the state
 * shared between setters and the binding pass, and it is read and written under the object's lock.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.model.RoomConstants;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.widget.PictureView;

/**
 * Binds room, owner, partner and PK state onto the PK creation screen. Dirty bits: 0x1 ownerInfo, 0x2
 * roomInfo, 0x4 roomInfo.owner, 0x8 partnerInfo, 0x10 partner, 0x20 pickAgain, 0x40 pkDuration,
 * 0x80 close, 0x100 pkEnabled, 0x200 roomOwner, 0x400 owner, 0x800 duration, 0x1000 startPk, 0x2000
 * full rebind.
 */
public class CreatePkActivityBindingImpl extends CreatePkActivityBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the three views that have ids but no binding expressions to slots 16, 17 and 18 of
        // the bindings array, which is where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackgroundBlue, 16);
        sViewsWithIds.put(R.id.ivBackgroundRed, 17);
        sViewsWithIds.put(R.id.recyclerViewVoice, 18);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * full-rebind bit alone, before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView backButton;

    @NonNull
    private final TextView startPkText;

    @NonNull
    private final ImageView arrowImage;

    @NonNull
    private final LinearLayout roomOwnerLayout;

    @NonNull
    private final ImageView pickAgainImage;

    @NonNull
    private final PictureView roomOwnerAvatarView;

    @NonNull
    private final TextView roomOwnerNameText;

    @NonNull
    private final RelativeLayout ownerLayout;

    @NonNull
    private final TextView ownerNameText;

    @NonNull
    private final RelativeLayout partnerLayout;

    @NonNull
    private final TextView partnerNameText;

    @NonNull
    private final LinearLayout durationLayout;

    @NonNull
    private final TextView durationText;

    public CreatePkActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks mapBindings for a 19-slot array. Views found by their layout tags land in their
        // tagged slots, and the id-only views land in 16 to 18.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private CreatePkActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the count of observable local slots, 0 to 3, that updateRegistration uses. The
        // five views passed up are held as fields of the base binding.
        super(bindingComponent, view, 4
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (cn.alvezo.library.widget.PictureView) bindings[3]
                , (cn.alvezo.library.widget.PictureView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[18]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for every view
        // below.
        rootLayout.setTag(null);
        backButton = (ImageView) bindings[1];
        backButton.setTag(null);
        startPkText = (TextView) bindings[10];
        startPkText.setTag(null);
        arrowImage = (ImageView) bindings[11];
        arrowImage.setTag(null);
        roomOwnerLayout = (LinearLayout) bindings[12];
        roomOwnerLayout.setTag(null);
        pickAgainImage = (ImageView) bindings[13];
        pickAgainImage.setTag(null);
        roomOwnerAvatarView = (PictureView) bindings[14];
        roomOwnerAvatarView.setTag(null);
        roomOwnerNameText = (TextView) bindings[15];
        roomOwnerNameText.setTag(null);
        ownerLayout = (RelativeLayout) bindings[2];
        ownerLayout.setTag(null);
        ownerNameText = (TextView) bindings[4];
        ownerNameText.setTag(null);
        partnerLayout = (RelativeLayout) bindings[5];
        partnerLayout.setTag(null);
        partnerNameText = (TextView) bindings[7];
        partnerNameText.setTag(null);
        durationLayout = (LinearLayout) bindings[8];
        durationLayout.setTag(null);
        durationText = (TextView) bindings[9];
        durationText.setTag(null);
        ownerPicture.setTag(null);
        partnerPicture.setTag(null);
        // Tags the root so the binding can be found from its view. invalidateAll then schedules
        // the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Every mask in executeBindings includes it, so the
            // next pass rewrites all views, and any bits already pending are covered.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including a bit recorded by a bean change.
            // There are no included bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.inviteClickListener == variableId) {
            setPartnerClickListener((OnClickListener) value);
        } else if (BR.cameraClickListener == variableId) {
            setPickAgainClickListener((OnClickListener) value);
        } else if (BR.pkDuration == variableId) {
            // pkDuration and pkEnabled are unboxed, so their value must be a non-null Integer or
            // Boolean; a value of the wrong type fails the cast.
            setPkDuration((Integer) value);
        } else if (BR.ownerInfo == variableId) {
            setOwnerInfo((RoomV2UserInfoBean) value);
        } else if (BR.closeClickListener == variableId) {
            setCloseClickListener((OnClickListener) value);
        } else if (BR.roomInfo == variableId) {
            setRoomInfo((RoomV2InfoBean) value);
        } else if (BR.pkEnabled == variableId) {
            setPkEnabled((Boolean) value);
        } else if (BR.confirmClickListener == variableId) {
            setRoomOwnerClickListener((OnClickListener) value);
        } else if (BR.startPkClickListener == variableId) {
            setOwnerClickListener((OnClickListener) value);
        } else if (BR.settingClickListener == variableId) {
            setDurationClickListener((OnClickListener) value);
        } else if (BR.micClickListener == variableId) {
            setStartPkClickListener((OnClickListener) value);
        } else if (BR.partnerInfo == variableId) {
            setPartnerInfo((RoomV2UserInfoBean) value);
        } else {
            // An unknown id returns false, leaving the caller free to try another binding.
            return false;
        }
        return true;
    }


    @Override
    public void setPartnerClickListener(@Nullable OnClickListener partnerClickListener) {
        // Every listener setter keeps this order: store the field, set its bit under the lock,
        // notify observers of this binding, then schedule a pass. The view itself changes only
        // when executeBindings runs.
        this.partnerClickListener = partnerClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.inviteClickListener);
        super.requestRebind();
    }


    @Override
    public void setPickAgainClickListener(@Nullable OnClickListener pickAgainClickListener) {
        this.pickAgainClickListener = pickAgainClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cameraClickListener);
        super.requestRebind();
    }


    @Override
    public void setPkDuration(int pkDuration) {
        this.pkDuration = pkDuration;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pkDuration);
        super.requestRebind();
    }


    @Override
    public void setOwnerInfo(@Nullable RoomV2UserInfoBean ownerInfo) {
        // Moves the slot 0 observer from the previous bean to this one, or detaches it on null.
        // Later whole-object changes then arrive through onFieldChange as bit 0x1.
        updateRegistration(0, ownerInfo);
        this.ownerInfo = ownerInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ownerInfo);
        super.requestRebind();
    }


    @Override
    public void setCloseClickListener(@Nullable OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.closeClickListener);
        super.requestRebind();
    }


    @Override
    public void setRoomInfo(@Nullable RoomV2InfoBean roomInfo) {
        // Slot 1 follows the room bean. Its owner bean is registered on its own in slot 2 during
        // executeBindings, so a change on that owner object also reaches this binding.
        updateRegistration(1, roomInfo);
        this.roomInfo = roomInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.roomInfo);
        super.requestRebind();
    }


    @Override
    public void setPkEnabled(boolean pkEnabled) {
        this.pkEnabled = pkEnabled;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pkEnabled);
        super.requestRebind();
    }


    @Override
    public void setRoomOwnerClickListener(@Nullable OnClickListener roomOwnerClickListener) {
        this.roomOwnerClickListener = roomOwnerClickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.confirmClickListener);
        super.requestRebind();
    }


    @Override
    public void setOwnerClickListener(@Nullable OnClickListener ownerClickListener) {
        this.ownerClickListener = ownerClickListener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.startPkClickListener);
        super.requestRebind();
    }


    @Override
    public void setDurationClickListener(@Nullable OnClickListener durationClickListener) {
        this.durationClickListener = durationClickListener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.settingClickListener);
        super.requestRebind();
    }


    @Override
    public void setStartPkClickListener(@Nullable OnClickListener startPkClickListener) {
        this.startPkClickListener = startPkClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.micClickListener);
        super.requestRebind();
    }


    @Override
    public void setPartnerInfo(@Nullable RoomV2UserInfoBean partnerInfo) {
        // Slot 3 follows this bean. onFieldChange routes slot 3 changes to onOwnerChanged, which
        // sets this same 0x8 bit.
        updateRegistration(3, partnerInfo);
        this.partnerInfo = partnerInfo;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.partnerInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration: 0 ownerInfo, 1 roomInfo, 2 the
        // room's owner, 3 partnerInfo. Returning true makes the base class schedule a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onUserChanged((RoomV2UserInfoBean) object, fieldId);
            case 1:
                return onRoomChanged((RoomV2InfoBean) object, fieldId);
            case 2:
                return onSecondaryUserChanged((RoomV2UserInfoBean) object, fieldId);
            case 3:
                return onOwnerChanged((RoomV2UserInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onUserChanged(RoomV2UserInfoBean object, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. A change reported for one property
        // returns false and leaves the views as they are; the other three handlers follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRoomChanged(RoomV2InfoBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is tested only by the roomInfo mask 0x2006. An owner change therefore refreshes the
     * room owner's avatar and name and nothing else.
     */
    private boolean onSecondaryUserChanged(RoomV2UserInfoBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onOwnerChanged(RoomV2UserInfoBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them inside one lock. A setter that runs during this pass
            // then sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local. Derived values stay null or 0 unless their bit
        // is set, and they reach views only under the same mask.
        android.view.View.OnClickListener partnerClickListener = this.partnerClickListener;
        android.view.View.OnClickListener pickAgainClickListener = this.pickAgainClickListener;
        java.lang.String durationPkDuration = null;
        int pkDuration = this.pkDuration;
        cn.alvezo.library.repository.bean.RoomV2UserInfoBean ownerUserData = null;
        java.lang.String ownerUserAvatar = null;
        java.lang.String ownerUserDisplayName = null;
        android.view.View.OnClickListener closeClickListener = this.closeClickListener;
        cn.alvezo.library.repository.bean.RoomV2InfoBean roomInfo = this.roomInfo;
        boolean pkEnabled = this.pkEnabled;
        android.view.View.OnClickListener roomOwnerClickListener = this.roomOwnerClickListener;
        android.view.View.OnClickListener ownerClickListener = this.ownerClickListener;
        android.view.View.OnClickListener durationClickListener = this.durationClickListener;
        android.view.View.OnClickListener startPkClickListener = this.startPkClickListener;
        cn.alvezo.library.repository.bean.RoomV2UserInfoBean partnerInfo = this.partnerInfo;
        java.lang.String roomOwnerAvatar = null;
        java.lang.String roomOwnerDisplayName = null;
        int pkViewsVisibility = 0;
        java.lang.String partnerUserAvatar = null;
        java.lang.String partnerUserDisplayName = null;
        long dirtyFlagsPickAgainClickListener = dirtyFlags & 0x2020L;
        // Each mask pairs one variable's bit with 0x2000. Example: after only setPkDuration(90),
        // the flags are 0x40, 0x40 & 0x2040 is nonzero, and durationText gets formatDuration(90);
        // every other mask is 0, so no other view is touched.
        long dirtyFlagsPkDuration = dirtyFlags & 0x2040;
        if (dirtyFlagsPkDuration != 0) {
            durationPkDuration = RoomConstants.formatDuration(pkDuration);
        }
        long dirtyFlagsOwnerInfo = dirtyFlags & 0x2001;
        if (dirtyFlagsOwnerInfo != 0) {
            // A null ownerInfo leaves the avatar and name null, and the owner views are then given
            // those nulls.
            ownerUserData = ownerInfo;
            if (ownerUserData != null) {
                ownerUserAvatar = ownerUserData.avatar;
                ownerUserDisplayName = ownerUserData.getDisplayName();
            }
        }
        // Runs when roomInfo is replaced (0x2), when its owner bean reports a change (0x4), or on
        // a full rebind.
        long dirtyFlagsRoomInfo = dirtyFlags & 0x2006;
        cn.alvezo.library.repository.bean.RoomV2UserInfoBean roomInfoOwner = null;
        if (dirtyFlagsRoomInfo != 0) {
            if (roomInfo != null) {
                roomInfoOwner = roomInfo.owner;
            }
            // Re-points slot 2 at the current owner on every such pass, so observing follows a new
            // room or a new owner. A null room or owner detaches the slot, and null avatar and
            // name are written.
            updateRegistration(2, roomInfoOwner);
            if (roomInfoOwner != null) {
                roomOwnerAvatar = roomInfoOwner.avatar;
                roomOwnerDisplayName = roomInfoOwner.getDisplayName();
            }
        }
        long dirtyFlagsPkEnabled = dirtyFlags & 0x2100;
        if (dirtyFlagsPkEnabled != 0) {
            if (dirtyFlagsPkEnabled != 0) {
                if (pkEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // PK-only views are hidden (View.GONE) while PK is disabled
            pkViewsVisibility = pkEnabled ? View.VISIBLE : View.GONE;
        }
        // These masks test the room owner, owner, duration and start PK listener bits respectively,
        // each with the full-rebind bit.
        long dirtyFlagsRoomOwnerClickListener = dirtyFlags & 0x2200;
        long dirtyFlagsOwnerClickListener = dirtyFlags & 0x2400;
        long dirtyFlagsDurationClickListener = dirtyFlags & 0x2800;
        long dirtyFlagsStartPkClickListener = dirtyFlags & 0x3000;
        // Partner data follows the same null rule as ownerInfo: a null bean gives a null name and
        // avatar.
        long dirtyFlagsPartnerInfo = dirtyFlags & 0x2008;
        cn.alvezo.library.repository.bean.RoomV2UserInfoBean partnerInfoUserData = null;
        if (dirtyFlagsPartnerInfo != 0) {
            partnerInfoUserData = partnerInfo;
            if (partnerInfoUserData != null) {
                partnerUserAvatar = partnerInfoUserData.avatar;
                partnerUserDisplayName = partnerInfoUserData.getDisplayName();
            }
        }
        // Back button listener: close bit 0x80 with the full-rebind bit. Passing a null listener
        // removes the previous one, and the same holds for each setOnClickListener below.
        if ((dirtyFlags & 0x2080) != 0) {
            this.backButton.setOnClickListener(closeClickListener);
        }
        if (dirtyFlagsStartPkClickListener != 0) {
            this.startPkText.setOnClickListener(startPkClickListener);
        }
        if (dirtyFlagsPkEnabled != 0) {
            // Both views take the same value.
            this.arrowImage.setVisibility(pkViewsVisibility);
            this.roomOwnerLayout.setVisibility(pkViewsVisibility);
        }
        if (dirtyFlagsPickAgainClickListener != 0) {
            this.pickAgainImage.setOnClickListener(pickAgainClickListener);
        }
        if (dirtyFlagsRoomOwnerClickListener != 0) {
            this.roomOwnerAvatarView.setOnClickListener(roomOwnerClickListener);
        }
        if (dirtyFlagsRoomInfo != 0) {

            // The room owner's avatar URL and name come from roomInfo.owner, not from ownerInfo,
            // which drives the separate owner views below.
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.roomOwnerAvatarView, roomOwnerAvatar);
            TextViewBindingAdapter.setText(this.roomOwnerNameText, roomOwnerDisplayName);
        }
        if (dirtyFlagsOwnerClickListener != 0) {
            this.ownerLayout.setOnClickListener(ownerClickListener);
        }
        if (dirtyFlagsOwnerInfo != 0) {

            TextViewBindingAdapter.setText(this.ownerNameText, ownerUserDisplayName);
            // ownerPicture and partnerPicture are views held by the base binding and were passed
            // up in the constructor.
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.ownerPicture, ownerUserAvatar);
        }
        if ((dirtyFlags & 0x2010) != 0) {
            this.partnerLayout.setOnClickListener(partnerClickListener);
        }
        if (dirtyFlagsPartnerInfo != 0) {

            TextViewBindingAdapter.setText(this.partnerNameText, partnerUserDisplayName);
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.partnerPicture, partnerUserAvatar);
        }
        if (dirtyFlagsDurationClickListener != 0) {
            this.durationLayout.setOnClickListener(durationClickListener);
        }
        if (dirtyFlagsPkDuration != 0) {
            // The text comes from RoomConstants.formatDuration applied to the int pkDuration,
            // which is 0 until it is set.
            TextViewBindingAdapter.setText(this.durationText, durationPkDuration);
        }
    }
}
