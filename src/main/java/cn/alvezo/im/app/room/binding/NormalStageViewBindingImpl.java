/*
 * Binds the room stage layout and the bottom operation layout included inside it. Each setter
 * stores its value, sets one dirty bit under the lock and requests a rebind. executeBindings then
 * copies and clears the bits, works out owner data from the first member of the room info, and
 * pushes each changed value either to this layout's views or, under another name, to
 * contentBinding, which it runs at the end. The room info bean, that first member and its user are
 * registered as observed fields 3, 1 and 0, so a whole-object change in any of them sets its bit
 * through onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner each reach into
 * contentBinding as well, so both bindings stay in step.
 */
package cn.alvezo.im.app.room.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.model.widget.BrowLayout;
import cn.alvezo.im.app.room.widget.GiftAnimationView;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.BadgeView;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.RippleView;

import java.util.ArrayList;

/**
 * Binding for the normal stage view. Dirty bits 0–3 mark the observed objects (user info, voice
 * info, bottom operation, room info), bits 4–31 mark one setter variable each, and bit 32 means
 * rebind everything. Bits above 32 are only set inside executeBindings while picking branches.
 */
public class NormalStageViewBindingImpl extends NormalStageViewBinding {

    /**
     * Shared by all instances and filled once in the static block; mapBindings uses it to build a
     * binding for the included layout in slot 8 instead of storing a plain view there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings collect views that have an id but no binding tag; a view with no entry here
     * is not collected, and its slot stays null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 18 must equal the count passed to mapBindings; slots 0–17 are the indices cast
        // in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The bottom operation layout is included under root slot 0 and lands in bindings[8],
        // which becomes contentBinding.
        sIncludes.setIncludes(
                0
                , new String[]{"room_view_bottom_operation"}
                , new int[]{8}
                , new int[]{R2.layout.room_view_bottom_operation});
        // Slots 9–17 are found by view id alone; they must stay distinct from slots 0–8.
        sViewsWithIds = new SparseIntArray();
        // For example, viewStatusBar in slot 9 becomes the last argument of the super call, and
        // badgeViewNote in slot 16 the first.
        sViewsWithIds.put(R2.id.viewStatusBar, 9);
        sViewsWithIds.put(R2.id.rippleViewOwner, 10);
        sViewsWithIds.put(R2.id.browLayout, 11);
        sViewsWithIds.put(R2.id.tvAnnouncement, 12);
        sViewsWithIds.put(R2.id.flVoiceList, 13);
        sViewsWithIds.put(R2.id.recyclerViewChat, 14);
        sViewsWithIds.put(R2.id.ivNoteTag, 15);
        sViewsWithIds.put(R2.id.badgeViewNote, 16);
        sViewsWithIds.put(R2.id.giftAnimationView, 17);
    }

    /**
     * Read from slot 0 and only has its tag cleared; no binding expression writes to it.
     */
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Gets the room background through ResourceHelper.setPictureUrl only when bit 3 or bit 32 is
     * dirty, so changes that touch only the member or user leave it alone.
     */
    @NonNull
    private final PictureView mBackgroundView;
    /**
     * Shown only while the owner user is missing; its visibility is always the opposite of
     * mOwnerAvatarView's, because both come from the same NoOwner test.
     */
    @NonNull
    private final TextView mAnnouncementView;
    /**
     * Takes inputs from two different masks: visibility and image from the owner mask 0x10000000b,
     * and the click listener from onRankClick at bit 0x800.
     */
    @NonNull
    private final PictureView mOwnerAvatarView;
    /**
     * Shows whatever drawable ResourceHelper.getLevelBadge returns for the owner's vipLevel.
     */
    @NonNull
    private final ImageView mLevelBadgeView;
    /**
     * Its visibility follows ownerOnline and its clicks go to onBarrageClick, so two separate
     * setters both drive this one view.
     */
    @NonNull
    private final ImageView mNoteButton;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 32 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills an 18-slot array from the binding tags, sIncludes and
     * sViewsWithIds; the private constructor then casts each slot.
     */
    public NormalStageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed to super is the number of observed local fields and matches cases 0–3 in
     * onFieldChange.
     */
    private NormalStageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve views go to the superclass in its parameter order. Each index must match the slot
        // the static block gave that view, or the cast fails or the wrong view is handed over.
        super(bindingComponent, root, 4
                , (BadgeView) bindings[16]
                , (BrowLayout) bindings[11]
                , (FrameLayout) bindings[13]
                , (GiftAnimationView) bindings[17]
                , (RoomBottomOperationBinding) bindings[8]
                , (ImageView) bindings[15]
                , (RecyclerView) bindings[14]
                , (RippleView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (View) bindings[9]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view in the layout.
        this.mRootLayout.setTag(null);
        this.mBackgroundView = (PictureView) bindings[1];
        this.mBackgroundView.setTag(null);
        this.mAnnouncementView = (TextView) bindings[2];
        this.mAnnouncementView.setTag(null);
        this.mOwnerAvatarView = (PictureView) bindings[3];
        this.mOwnerAvatarView.setTag(null);
        this.mLevelBadgeView = (ImageView) bindings[4];
        this.mLevelBadgeView.setTag(null);
        this.mNoteButton = (ImageView) bindings[7];
        this.mNoteButton.setTag(null);
        // These two are superclass fields, so they are reached through this after super returns,
        // and their tags are cleared like those of the local views.
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        // Stores this binding on the root view so the data binding library can return it later for
        // the same view.
        this.setRootTag(root);
        // Must come after every view field is set, because it calls contentBinding.invalidateAll
        // and requests a pass that writes all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every binding mask, so this marks everything dirty.
            mDirtyFlags = 0x100000000L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the bottom
        // operation views.
        contentBinding.invalidateAll();
        // Requested outside the lock, so the scheduling code never runs while this object is held.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the setters use, so a bit set by another thread is seen
        // here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts, because executeBindings finishes
        // by running it.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles 29 variable ids: roomInfo writes bit 3 and the other 28 write bits 4 to 31 in turn.
     * An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.micEnabled == variableId) {
            // Casting the Object to boolean unboxes it, so a null value throws
            // NullPointerException and a non-Boolean value throws ClassCastException; the same
            // holds for every boolean branch below.
            setMicEnabled((boolean) variable);
        } else if (BR.onRecordClick == variableId) {
            setOnRecordClick((View.OnClickListener) variable);
        } else if (BR.giftEnabled == variableId) {
            setGiftEnabled((boolean) variable);
        } else if (BR.recording == variableId) {
            setRecording((boolean) variable);
        } else if (BR.onSendClick == variableId) {
            setOnSendClick((View.OnClickListener) variable);
        } else if (BR.onRoomClick == variableId) {
            setOnRoomClick((View.OnClickListener) variable);
        } else if (BR.onShareClick == variableId) {
            setOnShareClick((View.OnClickListener) variable);
        } else if (BR.onRankClick == variableId) {
            setOnRankClick((View.OnClickListener) variable);
        } else if (BR.showBadge == variableId) {
            setShowBadge((boolean) variable);
        } else if (BR.onEmojiClick == variableId) {
            setOnEmojiClick((View.OnClickListener) variable);
        } else if (BR.onVipClick == variableId) {
            setOnVipClick((View.OnClickListener) variable);
        } else if (BR.onBrowClick == variableId) {
            setOnBrowClick((View.OnClickListener) variable);
        } else if (BR.onBarrageClick == variableId) {
            setOnBarrageClick((View.OnClickListener) variable);
        } else if (BR.onSettingClick == variableId) {
            setOnSettingClick((View.OnClickListener) variable);
        } else if (BR.liveStarted == variableId) {
            setLiveStarted((boolean) variable);
        } else if (BR.muted == variableId) {
            setMuted((boolean) variable);
        } else if (BR.onCloseClick == variableId) {
            setOnCloseClick((View.OnClickListener) variable);
        } else if (BR.chatEnabled == variableId) {
            setChatEnabled((boolean) variable);
        } else if (BR.roomName == variableId) {
            setRoomName((String) variable);
        } else if (BR.onLuckyClick == variableId) {
            setOnLuckyClick((View.OnClickListener) variable);
        } else if (BR.onMicClick == variableId) {
            setOnMicClick((View.OnClickListener) variable);
        } else if (BR.onFollowClick == variableId) {
            setOnFollowClick((View.OnClickListener) variable);
        } else if (BR.locked == variableId) {
            setLocked((boolean) variable);
        } else if (BR.onGiftClick == variableId) {
            setOnGiftClick((View.OnClickListener) variable);
        } else if (BR.ownerOnline == variableId) {
            setOwnerOnline((boolean) variable);
        } else if (BR.onChatClick == variableId) {
            setOnChatClick((View.OnClickListener) variable);
        } else if (BR.barrageEnabled == variableId) {
            setBarrageEnabled((boolean) variable);
        } else if (BR.roomInfo == variableId) {
            // Only this path, not a direct field write, registers the bean as observed field 3.
            setRoomInfo((RoomV2InfoBean) variable);
        } else if (BR.speakerOn == variableId) {
            setSpeakerOn((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: write the field, set its bit under the lock, notify
     * observers of this binding, then request a rebind. Requests made between passes lead to one
     * pass that sees all the bits set so far.
     */
    @Override
    public void setMicEnabled(boolean MicEnabled) {
        this.micEnabled = MicEnabled;
        synchronized (this) {
            // Bit 0x10 is tested only by mask 0x100000010, which sends micEnabled to
            // contentBinding.setGiftEnabled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.micEnabled);
        super.requestRebind();
    }

    @Override
    public void setOnRecordClick(@Nullable View.OnClickListener OnRecordClick) {
        this.onRecordClick = OnRecordClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onRecordClick);
        super.requestRebind();
    }

    @Override
    public void setGiftEnabled(boolean GiftEnabled) {
        this.giftEnabled = GiftEnabled;
        synchronized (this) {
            // Bit 0x40 reaches contentBinding.setCameraEnabled through mask 0x100000040.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.giftEnabled);
        super.requestRebind();
    }

    @Override
    public void setRecording(boolean Recording) {
        this.recording = Recording;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.recording);
        super.requestRebind();
    }

    @Override
    public void setOnSendClick(@Nullable View.OnClickListener OnSendClick) {
        this.onSendClick = OnSendClick;
        synchronized (this) {
            // Bit 0x100 reaches contentBinding.setGiftListener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onSendClick);
        super.requestRebind();
    }

    @Override
    public void setOnRoomClick(@Nullable View.OnClickListener OnRoomClick) {
        this.onRoomClick = OnRoomClick;
        synchronized (this) {
            // Bit 0x200 reaches contentBinding.setShareListener.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onRoomClick);
        super.requestRebind();
    }

    @Override
    public void setOnShareClick(@Nullable View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized (this) {
            // Bit 0x400 reaches contentBinding.setMicListener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onShareClick);
        super.requestRebind();
    }

    @Override
    public void setOnRankClick(@Nullable View.OnClickListener OnRankClick) {
        this.onRankClick = OnRankClick;
        synchronized (this) {
            // Bit 0x800 sets only the click listener of mOwnerAvatarView; nothing is forwarded to
            // contentBinding.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onRankClick);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }

    @Override
    public void setOnEmojiClick(@Nullable View.OnClickListener OnEmojiClick) {
        this.onEmojiClick = OnEmojiClick;
        synchronized (this) {
            // Bit 0x2000 reaches contentBinding.setEmojiListener.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onEmojiClick);
        super.requestRebind();
    }

    @Override
    public void setOnVipClick(@Nullable View.OnClickListener OnVipClick) {
        this.onVipClick = OnVipClick;
        synchronized (this) {
            // Bit 0x4000 reaches contentBinding.setRedPacketListener.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.onVipClick);
        super.requestRebind();
    }

    @Override
    public void setOnBrowClick(@Nullable View.OnClickListener OnBrowClick) {
        this.onBrowClick = OnBrowClick;
        synchronized (this) {
            // Bit 0x8000 reaches contentBinding.setPhotoListener.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.onBrowClick);
        super.requestRebind();
    }

    @Override
    public void setOnBarrageClick(@Nullable View.OnClickListener OnBarrageClick) {
        this.onBarrageClick = OnBarrageClick;
        synchronized (this) {
            // Bit 0x10000 sets both contentBinding.setLocationListener and the click listener of
            // mNoteButton.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.onBarrageClick);
        super.requestRebind();
    }

    @Override
    public void setOnSettingClick(@Nullable View.OnClickListener OnSettingClick) {
        this.onSettingClick = OnSettingClick;
        synchronized (this) {
            // Bit 0x20000 reaches contentBinding.setCloseListener.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.onSettingClick);
        super.requestRebind();
    }

    @Override
    public void setLiveStarted(boolean LiveStarted) {
        this.liveStarted = LiveStarted;
        synchronized (this) {
            // Bit 0x40000 feeds contentBinding.setPhotoEnabled and, together with speakerOn, the
            // divider visibility.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.liveStarted);
        super.requestRebind();
    }

    @Override
    public void setMuted(boolean Muted) {
        this.muted = Muted;
        synchronized (this) {
            // Bit 0x80000 reaches contentBinding.setLockEnabled.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }

    @Override
    public void setOnCloseClick(@Nullable View.OnClickListener OnCloseClick) {
        this.onCloseClick = OnCloseClick;
        synchronized (this) {
            // Bit 0x100000 reaches contentBinding.setLockListener.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.onCloseClick);
        super.requestRebind();
    }

    @Override
    public void setChatEnabled(boolean ChatEnabled) {
        this.chatEnabled = ChatEnabled;
        synchronized (this) {
            // Bit 0x200000 reaches contentBinding.setMusicEnabled.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.chatEnabled);
        super.requestRebind();
    }

    @Override
    public void setRoomName(@Nullable String RoomName) {
        this.roomName = RoomName;
        synchronized (this) {
            // Bit 0x400000 reaches contentBinding.setLabel.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.roomName);
        super.requestRebind();
    }

    @Override
    public void setOnLuckyClick(@Nullable View.OnClickListener OnLuckyClick) {
        this.onLuckyClick = OnLuckyClick;
        synchronized (this) {
            // Bit 0x800000 reaches contentBinding.setVideoListener.
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.onLuckyClick);
        super.requestRebind();
    }

    @Override
    public void setOnMicClick(@Nullable View.OnClickListener OnMicClick) {
        this.onMicClick = OnMicClick;
        synchronized (this) {
            // Bit 0x1000000 reaches contentBinding.setMusicListener.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.onMicClick);
        super.requestRebind();
    }

    @Override
    public void setOnFollowClick(@Nullable View.OnClickListener OnFollowClick) {
        this.onFollowClick = OnFollowClick;
        synchronized (this) {
            // Bit 0x2000000 reaches contentBinding.setCameraListener.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.onFollowClick);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean Locked) {
        this.locked = Locked;
        synchronized (this) {
            // Bit 0x4000000 reaches contentBinding.setEmojiEnabled.
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.locked);
        super.requestRebind();
    }

    @Override
    public void setOnGiftClick(@Nullable View.OnClickListener OnGiftClick) {
        this.onGiftClick = OnGiftClick;
        synchronized (this) {
            // Bit 0x8000000 reaches contentBinding.setSettingListener.
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.onGiftClick);
        super.requestRebind();
    }

    @Override
    public void setOwnerOnline(boolean OwnerOnline) {
        this.ownerOnline = OwnerOnline;
        synchronized (this) {
            // Bit 0x10000000 drives only the visibility of mNoteButton, through mask 0x110000000.
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.ownerOnline);
        super.requestRebind();
    }

    @Override
    public void setOnChatClick(@Nullable View.OnClickListener OnChatClick) {
        this.onChatClick = OnChatClick;
        synchronized (this) {
            // Bit 0x20000000 reaches contentBinding.setTransferListener.
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.onChatClick);
        super.requestRebind();
    }

    @Override
    public void setBarrageEnabled(boolean BarrageEnabled) {
        this.barrageEnabled = BarrageEnabled;
        synchronized (this) {
            // Bit 0x40000000 reaches contentBinding.setShareEnabled.
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.barrageEnabled);
        super.requestRebind();
    }

    @Override
    public void setRoomInfo(@Nullable RoomV2InfoBean RoomInfo) {
        // The bean is registered as observed field 3 before it is stored, so later changes inside
        // it set the same bit 0x8 through onChangeRoomInfo.
        updateRegistration(3, RoomInfo);
        this.roomInfo = RoomInfo;
        synchronized (this) {
            // Bit 0x8 is in both the room info mask and the owner mask 0x10000000b, so a new bean
            // refreshes the background, the mic flag and every owner view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.roomInfo);
        super.requestRebind();
    }

    @Override
    public void setSpeakerOn(boolean SpeakerOn) {
        this.speakerOn = SpeakerOn;
        synchronized (this) {
            // Bit 0x80000000 feeds contentBinding.setVideoEnabled and, together with liveStarted,
            // the divider visibility.
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.speakerOn);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its observers follow the same lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 3 for the room info from
        // setRoomInfo, and 1 for the first member and 0 for its user from executeBindings. A true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((RoomV2UserInfoBean) object, fieldId);
            case 1:
                return onChangeVoiceInfo((RoomV2VoiceInfoBean) object, fieldId);
            case 2:
                return onChangeBottomOperation((RoomBottomOperationBinding) object, fieldId);
            case 3:
                return onChangeRoomInfo((RoomV2InfoBean) object, fieldId);
        }
        // Ids outside 0 to 3 report no change.
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1. A single-property change returns false
     * and triggers no rebind.
     */
    private boolean onChangeUserInfo(RoomV2UserInfoBean UserInfo, int fieldId) {
        // BR._all is the id an observable sends when it reports that all its properties changed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVoiceInfo(RoomV2VoiceInfoBean VoiceInfo, int fieldId) {
        // The first member is registered again as field 1 on each owner pass, so this fires for
        // whichever member is current.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomOperation(RoomBottomOperationBinding BottomOperation, int fieldId) {
        // Marks bit 0x4 under the lock for a whole-object change on field 2; other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoomInfo(RoomV2InfoBean RoomInfo, int fieldId) {
        // Uses the same bit as setRoomInfo, so replacing the bean and a change inside it both
        // re-run the room info and owner bindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derived values are worked out before any view is written, and each view is then written only
     * when its mask meets dirtyFlags. Bit 32 is in every mask, so after invalidateAll every write
     * happens.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so every view written in this pass uses one set
        // of values even if a setter changes a field meanwhile.
        final boolean MicEnabled = this.micEnabled;
        final android.view.View.OnClickListener OnRecordClick = this.onRecordClick;
        final boolean GiftEnabled = this.giftEnabled;
        final boolean Recording = this.recording;
        final View.OnClickListener OnSendClick = this.onSendClick;
        final View.OnClickListener OnRoomClick = this.onRoomClick;
        final View.OnClickListener OnShareClick = this.onShareClick;
        final View.OnClickListener OnRankClick = this.onRankClick;
        final boolean ShowBadge = this.showBadge;
        final android.view.View.OnClickListener OnEmojiClick = this.onEmojiClick;
        final android.view.View.OnClickListener OnVipClick = this.onVipClick;
        final android.view.View.OnClickListener OnBrowClick = this.onBrowClick;
        final View.OnClickListener OnBarrageClick = this.onBarrageClick;
        final View.OnClickListener OnSettingClick = this.onSettingClick;
        final boolean LiveStarted = this.liveStarted;
        final boolean Muted = this.muted;
        final View.OnClickListener OnCloseClick = this.onCloseClick;
        final boolean ChatEnabled = this.chatEnabled;
        final String RoomName = this.roomName;
        final View.OnClickListener OnLuckyClick = this.onLuckyClick;
        final View.OnClickListener OnMicClick = this.onMicClick;
        final View.OnClickListener OnFollowClick = this.onFollowClick;
        final boolean Locked = this.locked;
        final View.OnClickListener OnGiftClick = this.onGiftClick;
        final boolean OwnerOnline = this.ownerOnline;
        final View.OnClickListener OnChatClick = this.onChatClick;
        final boolean BarrageEnabled = this.barrageEnabled;
        // Despite its name, this holds the room info bean; the owner is found inside it below.
        final RoomV2InfoBean OwnerInfo = this.roomInfo;
        final boolean SpeakerOn = this.speakerOn;
        if ((dirtyFlags & 0x180040000L) != 0) {
            if (LiveStarted) {
                dirtyFlags |= 0x4000000000L;
            } else {
                dirtyFlags |= 0x2000000000L;
            }
        }
        // Starts at 0, which equals View.VISIBLE, but it is only applied under the same mask that
        // assigns it.
        int MemberLayoutVisibility = 0;
        // Bit 28 (ownerOnline) or bit 32. For example, ownerOnline false gives GONE for
        // mNoteButton.
        if ((dirtyFlags & 0x110000000L) != 0) {
            if (OwnerOnline) {
                dirtyFlags |= 0x40000000000L;
            } else {
                dirtyFlags |= 0x20000000000L;
            }
            MemberLayoutVisibility = OwnerOnline ? View.VISIBLE : View.GONE;
        }
        // These start empty, so a missing room info, member or user sends null images and text to
        // the views; for example, a null roomInfo leaves RoomBgImage null and MicEnabled2 false.
        String RoomBgImage = null;
        boolean MicEnabled2 = false;
        String Avatar = null;
        String DisplayName = null;
        Drawable Level = null;
        int AnnouncementVisibility = 0;
        int OwnerStatusVisibility = 0;
        // 0xb covers bits 0, 1 and 3, so a change to the user, the first member or the room info
        // recomputes everything the owner drives.
        if ((dirtyFlags & 0x10000000bL) != 0) {
            // Background image and isTypeOne depend only on room info. A user-only change leaves
            // them at null/false, but they are only applied under this same mask.
            if ((dirtyFlags & 0x100000008L) != 0) {
                if (OwnerInfo != null) {
                    RoomBgImage = OwnerInfo.bgImage;
                    // isTypeOne decides the mic flag that is later sent to
                    // contentBinding.setMicEnabled.
                    MicEnabled2 = OwnerInfo.isTypeOne();
                }
            }
            ArrayList<RoomV2VoiceInfoBean> OwnerMembers = null;
            if (OwnerInfo != null) {
                OwnerMembers = OwnerInfo.members;
            }
            // The first member is treated as the owner. An empty member list leaves the owner
            // null.
            RoomV2VoiceInfoBean OwnerMember = null;
            if (OwnerMembers != null && !OwnerMembers.isEmpty()) {
                OwnerMember = OwnerMembers.get(0);
            }
            // Registrations are redone on every pass, so listening moves to whichever member and
            // user are current.
            updateRegistration(1, OwnerMember);
            // The user comes from the first member. With no member it is null, and registering
            // null for field 0 drops any earlier user listener.
            final RoomV2UserInfoBean OwnerUserInfo = OwnerMember != null ? OwnerMember.user : null;
            updateRegistration(0, OwnerUserInfo);
            int VipLevel = 0;
            if (OwnerUserInfo != null) {
                VipLevel = OwnerUserInfo.vipLevel;
                Avatar = OwnerUserInfo.avatar;
                // getDisplayName supplies the subtitle text, while vipLevel and avatar are read
                // straight from the bean.
                DisplayName = OwnerUserInfo.getDisplayName();
            }
            // True when there is no user. For example, with no user VipLevel stays 0, the
            // announcement shows, the owner avatar is GONE, and the subtitle text becomes null.
            final boolean NoOwner = OwnerUserInfo == null;
            if ((dirtyFlags & 0x10000000bL) != 0) {
                if (NoOwner) {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x8000000000L;
                }
            }
            // The badge is looked up even with no user, using level 0.
            Level = ResourceHelper.getLevelBadge(VipLevel);
            // For example, when a user is present the owner avatar is VISIBLE and the announcement
            // is GONE.
            OwnerStatusVisibility = NoOwner ? View.GONE : View.VISIBLE;
            AnnouncementVisibility = NoOwner ? View.VISIBLE : View.GONE;
        }
        // The default 0 is replaced whenever the divider mask matches, which is the only time it
        // is applied.
        int DividerVisibility = 0;
        if ((dirtyFlags & 0x180040000L) != 0) {
            // For example, liveStarted false with speakerOn true still shows the divider. The mask
            // holds both bits (18 and 31) plus bit 32.
            final boolean VideoEnabled = LiveStarted || SpeakerOn;
            if (VideoEnabled) {
                dirtyFlags |= 0x400000000L;
            } else {
                dirtyFlags |= 0x200000000L;
            }
            // For example, both flags false gives GONE, and either one true gives VISIBLE.
            DividerVisibility = VideoEnabled ? View.VISIBLE : View.GONE;
        }
        // Values are forwarded to contentBinding under different names, and the pairing goes by
        // bit, not by name. For example, showBadge (0x1000) feeds setMuted and onRecordClick
        // (0x20) feeds setBarrageListener. Keep each pair's bit when editing.
        if ((dirtyFlags & 0x100100000L) != 0) {
            contentBinding.setLockListener(OnCloseClick);
        }
        if ((dirtyFlags & 0x100001000L) != 0) {
            contentBinding.setMuted(ShowBadge);
        }
        if ((dirtyFlags & 0x100000020L) != 0) {
            contentBinding.setBarrageListener(OnRecordClick);
        }
        if ((dirtyFlags & 0x100400000L) != 0) {
            contentBinding.setLabel(RoomName);
        }
        if ((dirtyFlags & 0x100002000L) != 0) {
            contentBinding.setEmojiListener(OnEmojiClick);
        }
        if ((dirtyFlags & 0x100000040L) != 0) {
            contentBinding.setCameraEnabled(GiftEnabled);
        }
        if ((dirtyFlags & 0x100200000L) != 0) {
            contentBinding.setMusicEnabled(ChatEnabled);
        }
        if ((dirtyFlags & 0x140000000L) != 0) {
            contentBinding.setShareEnabled(BarrageEnabled);
        }
        if ((dirtyFlags & 0x100080000L) != 0) {
            contentBinding.setLockEnabled(Muted);
        }
        if ((dirtyFlags & 0x100000010L) != 0) {
            contentBinding.setGiftEnabled(MicEnabled);
        }
        if ((dirtyFlags & 0x100008000L) != 0) {
            contentBinding.setPhotoListener(OnBrowClick);
        }
        if ((dirtyFlags & 0x100004000L) != 0) {
            contentBinding.setRedPacketListener(OnVipClick);
        }
        if ((dirtyFlags & 0x100000200L) != 0) {
            contentBinding.setShareListener(OnRoomClick);
        }
        if ((dirtyFlags & 0x100000400L) != 0) {
            contentBinding.setMicListener(OnShareClick);
        }
        if ((dirtyFlags & 0x102000000L) != 0) {
            contentBinding.setCameraListener(OnFollowClick);
        }
        if ((dirtyFlags & 0x101000000L) != 0) {
            contentBinding.setMusicListener(OnMicClick);
        }
        if ((dirtyFlags & 0x100010000L) != 0) {
            // The same listener serves both the included layout and mNoteButton.
            contentBinding.setLocationListener(OnBarrageClick);
            this.mNoteButton.setOnClickListener(OnBarrageClick);
        }
        if ((dirtyFlags & 0x180000000L) != 0) {
            contentBinding.setVideoEnabled(SpeakerOn);
        }
        // recording follows the user's own brow panel (RoomView); the red packet button's state is set
        // by RoomView.setRoomInfo, not from it
        // mBackgroundView shows the room's bgImage, and contentBinding's mic flag comes from
        // isTypeOne. Both are cleared when roomInfo is null.
        if ((dirtyFlags & 0x100000008L) != 0) {
            // MicEnabled2 is sent under the room info mask, not under micEnabled's bit 0x10, so
            // this contentBinding flag follows isTypeOne alone.
            contentBinding.setMicEnabled(MicEnabled2);
            ResourceHelper.setPictureUrl(this.mBackgroundView, RoomBgImage);
        }
        if ((dirtyFlags & 0x104000000L) != 0) {
            contentBinding.setEmojiEnabled(Locked);
        }
        if ((dirtyFlags & 0x100040000L) != 0) {
            contentBinding.setPhotoEnabled(LiveStarted);
        }
        if ((dirtyFlags & 0x100020000L) != 0) {
            contentBinding.setCloseListener(OnSettingClick);
        }
        if ((dirtyFlags & 0x100000100L) != 0) {
            contentBinding.setGiftListener(OnSendClick);
        }
        if ((dirtyFlags & 0x108000000L) != 0) {
            contentBinding.setSettingListener(OnGiftClick);
        }
        if ((dirtyFlags & 0x100800000L) != 0) {
            contentBinding.setVideoListener(OnLuckyClick);
        }
        if ((dirtyFlags & 0x120000000L) != 0) {
            contentBinding.setTransferListener(OnChatClick);
        }

        // These five views depend only on the owner data computed above, so they share its mask.
        if ((dirtyFlags & 0x10000000bL) != 0) {
            // Both visibilities come from NoOwner, so exactly one of these two views is VISIBLE.
            this.mAnnouncementView.setVisibility(AnnouncementVisibility);
            this.mOwnerAvatarView.setVisibility(OwnerStatusVisibility);
            // A null avatar is passed through when there is no user.
            ResourceHelper.setPictureUrl(this.mOwnerAvatarView, Avatar);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mLevelBadgeView, Level);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, DisplayName);
        }
        if ((dirtyFlags & 0x100000800L) != 0) {
            // Kept apart from the owner mask, so changing onRankClick does not reload the avatar
            // image.
            this.mOwnerAvatarView.setOnClickListener(OnRankClick);
        }
        if ((dirtyFlags & 0x110000000L) != 0) {
            // Applies the ownerOnline result worked out above: VISIBLE when true, GONE when false.
            this.mNoteButton.setVisibility(MemberLayoutVisibility);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {
            // Applies the liveStarted-or-speakerOn result worked out above.
            this.dividerView.setVisibility(DividerVisibility);
        }
        // The included binding runs last, so it applies everything forwarded above in this same
        // pass.
        executeBindingsOn(this.contentBinding);
    }
}
