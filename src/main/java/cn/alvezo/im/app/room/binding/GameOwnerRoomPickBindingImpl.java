/*
 * Keeps the pick-dialog views in step with six bound variables by tracking changes in one long
 * bitmask. Each setter stores its value, sets its dirty bit and requests a rebind. The two
 * voice-info beans, and the user beans read from them, are also registered as observables in slots
 * 0 to 3, so onFieldChange can mark them dirty when they report a whole-object change.
 * executeBindings takes and clears the mask, derives text, avatar URLs and visibilities, and then
 * writes only the views whose input bits are set. Bit 0x100 means everything is dirty;
 * invalidateAll sets it.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class GameOwnerRoomPickBindingImpl extends GameOwnerRoomPickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits are 0x1 owner user, 0x2 voice user, 0x4 ownerVoiceInfo, 0x8 voiceInfo, 0x10 primary
     * listener, 0x20 secondary listener, 0x40 selected, 0x80 memberCount and 0x100 all. Higher
     * bits are only set on the local copy inside executeBindings. The field starts at -1, but the
     * constructor replaces it through invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView secondaryButton;
    @NonNull
    private final PictureView voiceAvatarView;
    @NonNull
    private final TextView voiceNameText;
    @NonNull
    private final ImageView canPickMark;
    @NonNull
    private final ImageView pickedElsewhereMark;
    @NonNull
    private final ImageView pickedMark;
    @NonNull
    private final PictureView ownerAvatarView;
    @NonNull
    private final TextView ownerNameText;
    @NonNull
    private final TextView primaryButton;

    public GameOwnerRoomPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects 11 views by their binding tags into an array. There are no included layouts and
        // no views found by id alone.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    private GameOwnerRoomPickBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The four observable slots are 0 owner user, 1 voice user, 2 ownerVoiceInfo and 3
        // voiceInfo.
        super(bindingComponent, view, 4);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // Each captured view has its binding tag cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.stateText = (android.widget.TextView) objects[1];
        this.stateText.setTag(null);
        this.secondaryButton = (android.widget.TextView) objects[10];
        this.secondaryButton.setTag(null);
        this.voiceAvatarView = (cn.alvezo.library.widget.PictureView) objects[2];
        this.voiceAvatarView.setTag(null);
        this.voiceNameText = (android.widget.TextView) objects[3];
        this.voiceNameText.setTag(null);
        this.canPickMark = (android.widget.ImageView) objects[4];
        this.canPickMark.setTag(null);
        this.pickedElsewhereMark = (android.widget.ImageView) objects[5];
        this.pickedElsewhereMark.setTag(null);
        this.pickedMark = (android.widget.ImageView) objects[6];
        this.pickedMark.setTag(null);
        this.ownerAvatarView = (cn.alvezo.library.widget.PictureView) objects[7];
        this.ownerAvatarView.setTag(null);
        this.ownerNameText = (android.widget.TextView) objects[8];
        this.ownerNameText.setTag(null);
        this.primaryButton = (android.widget.TextView) objects[9];
        this.primaryButton.setTag(null);
        // Stores this binding on the root view so that a later bind() on the same view can find
        // it.
        setRootTag(view);
        // Forces a full first pass, so every view is written even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is in every mask that starts a
                // computation in executeBindings, and the branch bits follow from those
                // computations.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including bits set by onFieldChange when an observed bean
            // changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ownerVoiceInfo == variableId) {
            setOwnerVoiceInfo((cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean) variable);
        }
        else if (BR.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.voiceInfo == variableId) {
            setVoiceInfo((cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean) variable);
        }
        else if (BR.selected == variableId) {
            // The cast unboxes, so a null or non-Boolean value throws here instead of returning
            // false; the memberCount branch behaves the same way.
            setSelected((boolean) variable);
        }
        else if (BR.memberCount == variableId) {
            setMemberCount((int) variable);
        }
        else {
            // An unknown id leaves every field and flag untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwnerVoiceInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean OwnerVoiceInfo) {
        // Moves slot 2's observable registration to the new bean, or clears it for null, so
        // changes in the previous bean no longer mark this binding dirty.
        updateRegistration(2, OwnerVoiceInfo);
        this.ownerVoiceInfo = OwnerVoiceInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding itself; scheduling the view update is done separately
        // by requestRebind below.
        notifyPropertyChanged(BR.ownerVoiceInfo);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        // A listener is not observed, so it needs no registration; only bit 0x10 is set.
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setVoiceInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean VoiceInfo) {
        updateRegistration(3, VoiceInfo);
        this.voiceInfo = VoiceInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.voiceInfo);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setMemberCount(int MemberCount) {
        // Bit 0x80 only affects the state text, and only the text shown while selected is false.
        this.memberCount = MemberCount;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.memberCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 hold the user beans read from the two voice-info beans during
                // executeBindings, not values passed in by callers.
                return onChangeOwnerInfoUser((cn.alvezo.library.repository.bean.RoomV2UserInfoBean) object, fieldId);
            case 1 :
                return onChangeVoiceInfoUser((cn.alvezo.library.repository.bean.RoomV2UserInfoBean) object, fieldId);
            case 2 :
                return onChangeOwnerInfo((cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean) object, fieldId);
            case 3 :
                return onChangeVoiceInfo((cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwnerInfoUser(cn.alvezo.library.repository.bean.RoomV2UserInfoBean OwnerInfoUser, int fieldId) {
        // Only a whole-object change (BR._all) is acted on. Any other field id returns false and
        // leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceInfoUser(cn.alvezo.library.repository.bean.RoomV2UserInfoBean VoiceInfoUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnerInfo(cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean OwnerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets the same bit as setOwnerVoiceInfo, so a change inside the bean
                    // recomputes everything derived from it.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceInfo(cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean VoiceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each field once, so the whole pass works from the same values even if a setter
        // runs meanwhile.
        RoomV2VoiceInfoBean ownerVoiceInfo = this.ownerVoiceInfo;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        RoomV2VoiceInfoBean voiceInfo = this.voiceInfo;
        boolean selected = this.selected;
        int memberCount = this.memberCount;
        RoomV2UserInfoBean ownerInfoUser = null;
        RoomV2UserInfoBean ownerInfoUser1 = null;
        RoomV2UserInfoBean voiceInfoUser = null;
        String ownerInfoUserGetDisplayName = null;
        String ownerInfoUserAvatar = null;
        String voiceInfoUserGetDisplayName = null;
        String voiceInfoUserAvatar = null;
        String voiceInfoUserGuid = null;
        String ownerInfoPickedUserId = null;
        String voiceInfoPickedUserId = null;
        String memberCountText = null;
        String pickStateText = null;
        boolean voiceInfoUserIsNotNull = false;
        boolean ownerInfoUserIsNotNull = false;
        boolean ownerInfoUserIsNull = false;
        boolean voiceInfoPickedUserIdIsNull = false;
        boolean ownerInfoPickedUserIdEqualsVoiceInfoUserGuid = false;
        boolean canPick = false;
        boolean bothUsersPresent = false;
        boolean pickedUserIdsDiffer = false;
        boolean showPickedElsewhere = false;
        int viewVisibilityIsPicked = 0;
        int viewVisibilitySelected = 0;
        int viewVisibilityCanPick = 0;
        int viewVisibilityPickedElsewhere = 0;

        // Bits above 0x100 record which side of each conditional was taken,
        // so that later expressions only read the values they depend on.
        long dirtyFlagsOBSOLETE_ALL = dirtyFlags & 0x10fL;
        if ((dirtyFlagsOBSOLETE_ALL) != 0) {


                // 0x105 covers the owner user, ownerVoiceInfo and all: the inputs of the owner's
                // avatar and name.
                if ((dirtyFlags & 0x105L) != 0) {

                        if (ownerVoiceInfo != null) {
                            // read ownerVoiceInfo.user
                            ownerInfoUser = ownerVoiceInfo.user;
                        }
                        // Re-registers slot 0 to whichever user bean the owner info now holds,
                        // null included, so a later change to that user is observed.
                        updateRegistration(0, ownerInfoUser);


                        if (ownerInfoUser != null) {
                            // read ownerInfoUser.getDisplayName()
                            ownerInfoUserGetDisplayName = ownerInfoUser.getDisplayName();
                            // read ownerInfoUser.avatar
                            ownerInfoUserAvatar = ownerInfoUser.avatar;
                        }
                }
                // 0x10e covers the voice user, both infos and all: the inputs of the pickedMark
                // check.
                if ((dirtyFlags & 0x10eL) != 0) {

                        if (ownerVoiceInfo != null) {
                            // read ownerVoiceInfo.getPickedUserId()
                            ownerInfoPickedUserId = ownerVoiceInfo.getPickedUserId();
                        }
                }

                if (voiceInfo != null) {
                    // read voiceInfo.user
                    voiceInfoUser = voiceInfo.user;
                }
                // Registers slot 1 whenever this block runs, because voiceInfoUser also feeds the
                // null check and guid read below.
                updateRegistration(1, voiceInfoUser);

                if ((dirtyFlags & 0x10aL) != 0) {

                        if (voiceInfoUser != null) {
                            // read voiceInfoUser.avatar
                            voiceInfoUserAvatar = voiceInfoUser.avatar;
                            // read voiceInfoUser.getDisplayName()
                            voiceInfoUserGetDisplayName = voiceInfoUser.getDisplayName();
                        }
                }

                // read voiceInfoUser != null
                voiceInfoUserIsNotNull = (voiceInfoUser) != (null);
            // Records the branch taken. 0x400000 (voice user present) is what later makes the
            // owner user be read for bothUsersPresent.
            if((dirtyFlags & 0x10fL) != 0) {
                if(voiceInfoUserIsNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                if ((dirtyFlags & 0x10eL) != 0) {

                        if (voiceInfoUser != null) {
                            // read voiceInfoUser.guid
                            voiceInfoUserGuid = voiceInfoUser.guid;
                        }


                        // read ownerVoiceInfo.getPickedUserId().equals(voiceInfoUser.guid)
                        ownerInfoPickedUserIdEqualsVoiceInfoUserGuid = (((ownerInfoPickedUserId) != null) ? (ownerInfoPickedUserId.equals(voiceInfoUserGuid)) : (false));
                    if((dirtyFlags & 0x10eL) != 0) {
                        if(ownerInfoPickedUserIdEqualsVoiceInfoUserGuid) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // Example: an owner picked id of "u1" and a voice user guid of "u1" make
                        // pickedMark VISIBLE. A null owner picked id gives GONE without calling
                        // equals.
                        viewVisibilityIsPicked = ((ownerInfoPickedUserIdEqualsVoiceInfoUserGuid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x10dL) != 0) {

                        if (voiceInfo != null) {
                            // read voiceInfo.getPickedUserId()
                            voiceInfoPickedUserId = voiceInfo.getPickedUserId();
                        }


                        // read voiceInfo.getPickedUserId() == null
                        voiceInfoPickedUserIdIsNull = ((voiceInfoPickedUserId) == (null));
                    // 0x8000 (voice picked id set) is the only case in which canPick must check
                    // the owner user; 0x10000 skips that read.
                    if((dirtyFlags & 0x10dL) != 0) {
                        if(voiceInfoPickedUserIdIsNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
        }
        long dirtyFlagsOBSOLETE_ALL3 = dirtyFlags & 0x1c0L;
        if ((dirtyFlagsOBSOLETE_ALL3) != 0) {
            // 0x20000 (not selected) is the bit that later makes the member-count text be
            // formatted.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                // read selected ? View.VISIBLE : View.GONE
                viewVisibilitySelected = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when a branch above needs the owner user: 0x8000 for canPick or 0x400000 for
        // bothUsersPresent. It reads the user again because the 0x105 block may have been skipped.
        if ((dirtyFlags & 0x408000L) != 0) {

                if (ownerVoiceInfo != null) {
                    // read ownerVoiceInfo.user
                    ownerInfoUser1 = ownerVoiceInfo.user;
                }
                // Re-registers slot 0 for the same reason as the first owner-user read.
                updateRegistration(0, ownerInfoUser1);
            if((dirtyFlags & 0x8000L) != 0) {
                ownerInfoUserIsNull = ((ownerInfoUser1) == (null));
            }
            if((dirtyFlags & 0x400000L) != 0) {
                ownerInfoUserIsNotNull = ((ownerInfoUser1) != (null));
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // Formats memberCount into room_format_report_publish_info. This is done only when
                // not selected, because the selected case uses a fixed string.
                memberCountText = stateText.getResources().getString(R.string.room_format_report_publish_info, memberCount);
        }
        long dirtyFlagsOBSOLETE_ALL1 = dirtyFlags & 0x10dL;
        if ((dirtyFlagsOBSOLETE_ALL1) != 0) {
                // read voiceInfo.getPickedUserId() == null ? true : ownerVoiceInfo.user == null
                canPick = ((voiceInfoPickedUserIdIsNull) ? (true) : (ownerInfoUserIsNull));
            if((dirtyFlags & 0x10dL) != 0) {
                if(canPick) {
                        // 0x4000 and 0x2000 record the branch of canPick for the mask used below.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // canPickMark shows when voice info has no picked user, or has one while the owner
                // has no user. Example: a null picked id is VISIBLE; a set picked id with an owner
                // user present is GONE.
                viewVisibilityCanPick = ((canPick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // Example: selected true shows the room_view_publish_info string. Selected false
                // with memberCount 5 shows room_format_report_publish_info formatted with 5.
                pickStateText = ((selected) ? (stateText.getResources().getString(R.string.room_view_publish_info)) : (memberCountText));
        }
        long dirtyFlagsOBSOLETE_ALL4 = dirtyFlags & 0x10fL;
        if ((dirtyFlagsOBSOLETE_ALL4) != 0) {
                // read voiceInfoUser != null ? ownerVoiceInfo.user != null : false
                bothUsersPresent = ((voiceInfoUserIsNotNull) ? (ownerInfoUserIsNotNull) : (false));
            if((dirtyFlags & 0x10fL) != 0) {
                // 0x1000 (both users present) is the only case in which the picked ids are
                // compared below.
                if(bothUsersPresent) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (voiceInfo != null) {
                    // read voiceInfo.getPickedUserId()
                    voiceInfoPickedUserId = voiceInfo.getPickedUserId();
                }
                if (ownerVoiceInfo != null) {
                    // read ownerVoiceInfo.getPickedUserId()
                    ownerInfoPickedUserId = ownerVoiceInfo.getPickedUserId();
                }

                // read !voiceInfo.getPickedUserId().equals(ownerVoiceInfo.getPickedUserId())
                pickedUserIdsDiffer = !(((voiceInfoPickedUserId) != null) ? (voiceInfoPickedUserId.equals(ownerInfoPickedUserId)) : (false));
        }
        long dirtyFlagsOBSOLETE_ALL5 = dirtyFlags & 0x10fL;
        if ((dirtyFlagsOBSOLETE_ALL5) != 0) {
                // pickedElsewhereMark is VISIBLE only when both users are present and the ids
                // differ. Example: both users present and a null voice picked id gives VISIBLE; a
                // missing owner user gives GONE.
                showPickedElsewhere = ((bothUsersPresent) ? (pickedUserIdsDiffer) : (false));
            if((dirtyFlags & 0x10fL) != 0) {
                if(showPickedElsewhere) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                viewVisibilityPickedElsewhere = ((showPickedElsewhere) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only after every value is derived. Each write is guarded by the mask
        // of its own inputs, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(stateText, pickStateText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            secondaryButton.setVisibility(viewVisibilitySelected);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // When there is no voice user, the avatar URL and name passed here are null.
            ResourceHelper.setPictureUrl(voiceAvatarView, voiceInfoUserAvatar);
            TextViewBindingAdapter.setText(voiceNameText, voiceInfoUserGetDisplayName);
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            canPickMark.setVisibility(viewVisibilityCanPick);
        }
        if ((dirtyFlags & 0x10fL) != 0) {
            // Uses 0x10f because this visibility depends on both user beans and both infos.
            pickedElsewhereMark.setVisibility(viewVisibilityPickedElsewhere);
        }
        if ((dirtyFlags & 0x10eL) != 0) {
            pickedMark.setVisibility(viewVisibilityIsPicked);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // When the owner info or its user is null, the avatar URL and name passed here are
            // null.
            ResourceHelper.setPictureUrl(ownerAvatarView, ownerInfoUserAvatar);
            TextViewBindingAdapter.setText(ownerNameText, ownerInfoUserGetDisplayName);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            primaryButton.setOnClickListener(primaryClickListener);
        }
    }
}
