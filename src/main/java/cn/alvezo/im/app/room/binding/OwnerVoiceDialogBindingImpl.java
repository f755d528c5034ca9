/*
 * Binds a nineteen-view dialog layout to a RoomV2VoiceInfoBean, the user bean it holds and twelve
 * click listeners. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. The voice bean (local field 1) and its user (local field 0) are
 * observed through updateRegistration, and a whole-object change on either marks that bean's bit.
 * Visibility follows from three inputs: whether a user is present, whether the voice is available,
 * and, only while it is available, the music and saying states.
 */
package cn.alvezo.im.app.room.binding;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;

/**
 * Dirty bits used here: 0x1 for the user, 0x2 for voiceInfo, 0x4 through 0x2000 for the twelve
 * listeners in setter order, and 0x4000 for a full invalidate. Bits from 0x8000 upward exist only
 * in the local copy inside executeBindings.
 */
public class OwnerVoiceDialogBindingImpl extends OwnerVoiceDialogBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvNameLabel;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider1;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvValue1;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvValue2;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvValue3;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider2;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvAction1;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvAction2;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvAction3;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider3;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvLabel1;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvLabel2;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider4;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvLabel3;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider5;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvLabel4;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider6;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4000 before any
     * binding runs; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public OwnerVoiceDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Nineteen slots, matching indices 0 to 18 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OwnerVoiceDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches the user bean and slot 1 the voice bean,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its binding tag cleared once it has been captured into a field.
        this.llRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvNameLabel = (android.widget.TextView) bindings[10];
        this.tvNameLabel.setTag(null);
        this.viewDivider1 = (android.view.View) bindings[11];
        this.viewDivider1.setTag(null);
        this.tvValue1 = (android.widget.TextView) bindings[12];
        this.tvValue1.setTag(null);
        this.tvValue2 = (android.widget.TextView) bindings[13];
        this.tvValue2.setTag(null);
        this.tvValue3 = (android.widget.TextView) bindings[14];
        this.tvValue3.setTag(null);
        this.viewDivider2 = (android.view.View) bindings[15];
        this.viewDivider2.setTag(null);
        this.tvAction1 = (android.widget.TextView) bindings[16];
        this.tvAction1.setTag(null);
        this.tvAction2 = (android.widget.TextView) bindings[17];
        this.tvAction2.setTag(null);
        this.tvAction3 = (android.widget.TextView) bindings[18];
        this.tvAction3.setTag(null);
        this.viewDivider3 = (android.view.View) bindings[2];
        this.viewDivider3.setTag(null);
        this.tvLabel1 = (android.widget.TextView) bindings[3];
        this.tvLabel1.setTag(null);
        this.tvLabel2 = (android.widget.TextView) bindings[4];
        this.tvLabel2.setTag(null);
        this.viewDivider4 = (android.view.View) bindings[5];
        this.viewDivider4.setTag(null);
        this.tvLabel3 = (android.widget.TextView) bindings[6];
        this.tvLabel3.setTag(null);
        this.viewDivider5 = (android.view.View) bindings[7];
        this.viewDivider5.setTag(null);
        this.tvLabel4 = (android.widget.TextView) bindings[8];
        this.tvLabel4.setTag(null);
        this.viewDivider6 = (android.view.View) bindings[9];
        this.viewDivider6.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 is part of every mask in executeBindings, so the
                // next pass recomputes and reapplies every visibility and listener.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use, so a bit set by a
        // concurrent setter is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Routes a generic variable id to a typed setter by id alone; for example BR.onClickInfo
        // reaches setLockClickListener, whose listener ends up on tvAction1. An unknown id changes
        // nothing and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.onClickInfo == variableId) {
            setLockClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickRoom == variableId) {
            setConfirmClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickMute == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickKick == variableId) {
            setKickClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickAvatar == variableId) {
            setTitleClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickManage == variableId) {
            setMuteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickGift == variableId) {
            setInviteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCancelClick == variableId) {
            setReportClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickReport == variableId) {
            setCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickShare == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickBlock == variableId) {
            setVoiceClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickTitle == variableId) {
            setSaveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.voiceInfo == variableId) {
            setVoiceInfo((cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLockClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener LockClickListener) {
        // Every listener setter follows this pattern: store the field, OR in its own bit, notify
        // the paired BR id, then request a rebind. Here bit 0x4 puts the listener on tvAction1.
        this.lockClickListener = LockClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickInfo);
        super.requestRebind();
    }
    @Override
    public void setConfirmClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ConfirmClickListener) {
        // Bit 0x8; executeBindings applies this listener to tvLabel4.
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickRoom);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CancelClickListener) {
        // Bit 0x10; applied to tvNameLabel.
        this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickMute);
        super.requestRebind();
    }
    @Override
    public void setKickClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener KickClickListener) {
        // Bit 0x20; applied to tvLabel1.
        this.kickClickListener = KickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickKick);
        super.requestRebind();
    }
    @Override
    public void setTitleClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener TitleClickListener) {
        // Bit 0x40; applied to tvTitle.
        this.titleClickListener = TitleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickAvatar);
        super.requestRebind();
    }
    @Override
    public void setMuteClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener MuteClickListener) {
        // Bit 0x80; applied to tvLabel2.
        this.muteClickListener = MuteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickManage);
        super.requestRebind();
    }
    @Override
    public void setInviteClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener InviteClickListener) {
        // Bit 0x100; applied to tvAction2.
        this.inviteClickListener = InviteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickGift);
        super.requestRebind();
    }
    @Override
    public void setReportClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ReportClickListener) {
        // Bit 0x200; applied to tvAction3.
        this.reportClickListener = ReportClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onCancelClick);
        super.requestRebind();
    }
    @Override
    public void setCloseClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CloseClickListener) {
        // Bit 0x400; applied to tvValue1.
        this.closeClickListener = CloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickReport);
        super.requestRebind();
    }
    @Override
    public void setShareClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ShareClickListener) {
        // Bit 0x800; applied to tvValue3.
        this.shareClickListener = ShareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickShare);
        super.requestRebind();
    }
    @Override
    public void setVoiceClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener VoiceClickListener) {
        // Bit 0x1000; applied to tvLabel3.
        this.voiceClickListener = VoiceClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickBlock);
        super.requestRebind();
    }
    @Override
    public void setSaveClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SaveClickListener) {
        // Bit 0x2000; applied to tvValue2.
        this.saveClickListener = SaveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.onClickTitle);
        super.requestRebind();
    }
    @Override
    public void setVoiceInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean VoiceInfo) {
        // Moves observation in slot 1 from the previous bean to this one, so its later
        // whole-object notifications arrive through onFieldChange.
        updateRegistration(1, VoiceInfo);
        this.voiceInfo = VoiceInfo;
        synchronized(this) {
            // Bit 0x2 drives every availability, music, saying and user-based visibility in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voiceInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the user registered in
        // executeBindings, 1 for the voice bean registered in setVoiceInfo. Returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((cn.alvezo.library.repository.bean.RoomV2UserInfoBean) object, fieldId);
            case 1 :
                return onChangeVoiceInfo((cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(cn.alvezo.library.repository.bean.RoomV2UserInfoBean UserInfo, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1. A change reported for a single
        // property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceInfo(cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean VoiceInfo, int fieldId) {
        // Same rule as onChangeUserInfo, marking bit 0x2.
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
            // The bits are taken and cleared under the lock, then work uses the copy. A setter
            // that runs during the pass sets fresh bits for a following pass instead of having
            // them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals named after the BR ids, so onClickInfo holds
        // lockClickListener, onClickFollow holds reportClickListener, and so on.
        android.view.View.OnClickListener onClickInfo = this.lockClickListener;
        android.view.View.OnClickListener onClickRoom = this.confirmClickListener;
        android.view.View.OnClickListener onClickMute = this.cancelClickListener;
        android.view.View.OnClickListener onClickKick = this.kickClickListener;
        android.view.View.OnClickListener onClickAvatar = this.titleClickListener;
        android.view.View.OnClickListener onClickManage = this.muteClickListener;
        android.view.View.OnClickListener onClickGift = this.inviteClickListener;
        android.view.View.OnClickListener onClickFollow = this.reportClickListener;
        android.view.View.OnClickListener onClickReport = this.closeClickListener;
        android.view.View.OnClickListener onClickShare = this.shareClickListener;
        android.view.View.OnClickListener onClickBlock = this.voiceClickListener;
        android.view.View.OnClickListener onClickTitle = this.saveClickListener;
        RoomV2VoiceInfoBean voiceInfo = this.voiceInfo;

        boolean voiceInfoIsAvailable;
        int availableGoneVisibility;
        int availableVisibility;
        int userGoneVisibility;
        int userVisibility;
        int noUserGoneVisibility;
        // 0x4003 covers the user, voiceInfo and full-invalidate bits; any of them recomputes the
        // user-based visibilities.
        if ((dirtyFlags & 0x4003L) != 0) {
            // Availability is recomputed only when the voice bean changed or everything was
            // invalidated, and a null bean counts as unavailable.
            if ((dirtyFlags & 0x4002L) != 0) {
                // variable voiceInfo.isAvailable()
                voiceInfoIsAvailable = voiceInfo != null ? voiceInfo.isAvailable() : false;
                if (voiceInfoIsAvailable) {
                        // These bits only record which branch was taken. Of them, 0x1000000 and
                        // 0x4000000 let isMusic be read, and 0x40000 and 0x10000000 let isSaying
                        // be read, only on this available branch.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        // When the voice is unavailable the opposite branch bits are set instead,
                        // so the isMusic and isSaying calls below are skipped.
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                }
                availableGoneVisibility = voiceInfoIsAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
                availableVisibility = voiceInfoIsAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                // Placeholders: these values are applied only under mask 0x4002, which is clear in
                // this branch.
                availableGoneVisibility = 0;
                availableVisibility = 0;
                voiceInfoIsAvailable = false;
            }
            // variable voiceInfo.user
            RoomV2UserInfoBean user = voiceInfo != null ? voiceInfo.user : null;
            // Each pass points observation slot 0 at the current user, so a whole-object change on
            // a newly attached user also triggers a rebind.
            updateRegistration(0, user);
            boolean hasUser = user != null;
            boolean noUser = user == null;
            if ((dirtyFlags & 0x4003L) != 0) {
                if (hasUser) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                if (noUser) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            // Worked case: with a user present, userVisibility and noUserGoneVisibility are
            // VISIBLE and userGoneVisibility is GONE; with no user all three flip.
            userGoneVisibility = hasUser ? android.view.View.GONE : android.view.View.VISIBLE;
            userVisibility = hasUser ? android.view.View.VISIBLE : android.view.View.GONE;
            noUserGoneVisibility = noUser ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            // Placeholders, applied only under mask 0x4003, which is clear here.
            userVisibility = 0;
            noUserGoneVisibility = 0;
            userGoneVisibility = 0;
            availableGoneVisibility = 0;
            availableVisibility = 0;
            voiceInfoIsAvailable = false;
        }

        boolean voiceInfoIsMusic;
        boolean notMusic;
        // 0x5000000 is set only on the available branch above, so isMusic is not called otherwise.
        if ((dirtyFlags & 0x5000000L) != 0) {
            // variable voiceInfo.isMusic()
            voiceInfoIsMusic = voiceInfo != null ? voiceInfo.isMusic() : false;
            // notMusic needs the available-branch bit 0x1000000 as well as a false isMusic, so a
            // missing or unavailable voice never counts as not-music.
            notMusic = (dirtyFlags & 0x1000000L) != 0 && !voiceInfoIsMusic;
        }
        else {
            notMusic = false;
            voiceInfoIsMusic = false;
        }

        boolean voiceInfoIsSaying;
        boolean notSaying;
        // Same scheme for isSaying, gated on the available-branch bits 0x40000 and 0x10000000.
        if ((dirtyFlags & 0x10040000L) != 0) {
            // variable voiceInfo.isSaying()
            voiceInfoIsSaying = voiceInfo != null ? voiceInfo.isSaying() : false;
            notSaying = (dirtyFlags & 0x10000000L) != 0 && !voiceInfoIsSaying;
        }
        else {
            voiceInfoIsSaying = false;
            notSaying = false;
        }

        int notSayingVisibility;
        int sayingVisibility;
        int notMusicVisibility;
        int musicVisibility;
        // Runs whenever availability was computed, and turns it and the two voice states into four
        // visibilities.
        if ((dirtyFlags & 0x4002L) != 0) {
            // the saying and music states only count while the voice is available
            if (!voiceInfoIsAvailable) {
                voiceInfoIsSaying = false;
                notMusic = false;
                voiceInfoIsMusic = false;
                notSaying = false;
            }
            if (voiceInfoIsSaying) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
            if (notMusic) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (voiceInfoIsMusic) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            if (notSaying) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
            // Worked case: available, not music and saying give tvValue1 and tvLabel1 VISIBLE and
            // tvValue2 and tvLabel2 GONE; unavailable makes all four GONE.
            notSayingVisibility = notSaying ? android.view.View.VISIBLE : android.view.View.GONE;
            sayingVisibility = voiceInfoIsSaying ? android.view.View.VISIBLE : android.view.View.GONE;
            notMusicVisibility = notMusic ? android.view.View.VISIBLE : android.view.View.GONE;
            musicVisibility = voiceInfoIsMusic ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // Placeholders, applied only under 0x4002, which is clear here.
            sayingVisibility = 0;
            notMusicVisibility = 0;
            musicVisibility = 0;
            notSayingVisibility = 0;
        }

        // Each listener is reapplied when its own bit or the full-invalidate bit 0x4000 is set.
        if ((dirtyFlags & 0x4040L) != 0) {
            this.tvTitle.setOnClickListener(onClickAvatar);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // With a user present, tvTitle, tvNameLabel, tvValue3, tvLabel3 and dividers 1 to 4
            // show while tvLabel4 and viewDivider6 hide; with no user it is the reverse.
            this.tvTitle.setVisibility(noUserGoneVisibility);
            this.tvNameLabel.setVisibility(noUserGoneVisibility);
            this.viewDivider1.setVisibility(noUserGoneVisibility);
            this.tvValue3.setVisibility(noUserGoneVisibility);
            this.viewDivider2.setVisibility(noUserGoneVisibility);
            this.viewDivider3.setVisibility(userVisibility);
            this.viewDivider4.setVisibility(noUserGoneVisibility);
            this.tvLabel3.setVisibility(userVisibility);
            this.tvLabel4.setVisibility(userGoneVisibility);
            this.viewDivider6.setVisibility(userGoneVisibility);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            this.tvNameLabel.setOnClickListener(onClickMute);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.tvValue1.setOnClickListener(onClickReport);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            // tvAction1 and viewDivider5 show when the voice is available and tvAction2 shows when
            // it is not. tvValue1 and tvValue2 split on music, and tvLabel1 and tvLabel2 split on
            // saying.
            this.tvValue1.setVisibility(notMusicVisibility);
            this.tvValue2.setVisibility(musicVisibility);
            this.tvAction1.setVisibility(availableVisibility);
            this.tvAction2.setVisibility(availableGoneVisibility);
            this.tvLabel1.setVisibility(sayingVisibility);
            this.tvLabel2.setVisibility(notSayingVisibility);
            this.viewDivider5.setVisibility(availableVisibility);
        }
        // 0x6000 is the setSaveClickListener bit 0x2000 plus the full-invalidate bit.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.tvValue2.setOnClickListener(onClickTitle);
        }

        if ((dirtyFlags & 0x4800L) != 0) {
            this.tvValue3.setOnClickListener(onClickShare);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.tvAction1.setOnClickListener(onClickInfo);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.tvAction2.setOnClickListener(onClickGift);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.tvAction3.setOnClickListener(onClickFollow);
        }

        if ((dirtyFlags & 0x4020L) != 0) {
            this.tvLabel1.setOnClickListener(onClickKick);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.tvLabel2.setOnClickListener(onClickManage);
        }

        if ((dirtyFlags & 0x5000L) != 0) {
            // 0x5000 is the setVoiceClickListener bit 0x1000 plus 0x4000.
            this.tvLabel3.setOnClickListener(onClickBlock);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.tvLabel4.setOnClickListener(onClickRoom);
        }
    }
}
