/*
 * Binds the views of a room's bottom operation bar to a set of variables. The constructor pulls 21
 * views out of the inflated tree. Many setters store a value, set their own bit in mDirtyFlags
 * under the object's lock, notify observers and request a rebind, so several calls made before the
 * next pass are applied together. Other setters only store the value, and setRedPacketListener
 * also applies its listener at once. executeBindings snapshots and clears the flags, derives
 * visibilities, drawables, selected and enabled states, and updates only the views whose bits were
 * dirty. A primary set of icons and a parallel Alt set receive the same listeners and the same
 * state choices.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.widget.BackgroundLinearLayout;
import cn.alvezo.library.widget.GridViewPager;

/**
 * Concrete binding for the layout; the variable fields it assigns (mGiftEnabled, mLabel and the
 * rest) and recyclerView are inherited, and the GridViewPager and RecyclerView go to the
 * superclass constructor.
 */
public class RoomBottomOperationBindingImpl extends RoomBottomOperationBinding {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Tells mapBindings to place the view with the gridViewPagerBrow id in slot 20, which the
        // constructor then casts to GridViewPager for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.gridViewPagerBrow, 20);
    }

    // Bits of the variables and derived expressions that still need rebinding
    private long mDirtyFlags = -1L;
    /**
     * After construction only executeBindings and setRedPacketListener touch these views. Slot
     * numbers do not follow declaration order: the Alt icons sit in slots 2 to 8, the primary
     * icons in slots 10 to 16.
     */
    @NonNull
    private final FrameLayout mContainerFrame;
    @NonNull
    private final LinearLayout mBrowContainer;
    @NonNull
    private final ImageView mFirstOperationIcon;
    @NonNull
    private final ImageView mSecondOperationIcon;
    @NonNull
    private final ImageView mCameraIcon;
    @NonNull
    private final ImageView mCameraBadge;
    @NonNull
    private final ImageView mMoreIcon;
    @NonNull
    private final ImageView mBrowIcon;
    @NonNull
    private final ImageView mMusicIcon;
    @NonNull
    private final FrameLayout mBrowFrame;
    @NonNull
    private final ImageView mRedPacketBadge;
    @NonNull
    private final ImageView mFirstOperationAltIcon;
    @NonNull
    private final ImageView mSecondOperationAltIcon;
    @NonNull
    private final ImageView mCameraAltIcon;
    @NonNull
    private final ImageView mCameraAltBadge;
    @NonNull
    private final ImageView mMoreAltIcon;
    @NonNull
    private final ImageView mBrowAltIcon;
    @NonNull
    private final ImageView mMusicAltIcon;
    @NonNull
    private final BackgroundLinearLayout mBackgroundLayout;

    /**
     * mapBindings walks the inflated tree into an array of 21 slots, indexes 0 to 20, and the
     * private constructor unpacks that array by index.
     */
    public RoomBottomOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private RoomBottomOperationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 0 means the layout observes no observable fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, view, 0
                , (GridViewPager) bindings[20]
                , (RecyclerView) bindings[17]
        );
        this.mContainerFrame = (FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, so the view's tag is free
        // again; each mapped view below, and recyclerView, gets the same call.
        this.mContainerFrame.setTag(null);
        this.mBrowContainer = (LinearLayout) bindings[1];
        this.mBrowContainer.setTag(null);
        this.mFirstOperationIcon = (ImageView) bindings[10];
        this.mFirstOperationIcon.setTag(null);
        this.mSecondOperationIcon = (ImageView) bindings[11];
        this.mSecondOperationIcon.setTag(null);
        this.mCameraIcon = (ImageView) bindings[12];
        this.mCameraIcon.setTag(null);
        this.mCameraBadge = (ImageView) bindings[13];
        this.mCameraBadge.setTag(null);
        this.mMoreIcon = (ImageView) bindings[14];
        this.mMoreIcon.setTag(null);
        this.mBrowIcon = (ImageView) bindings[15];
        this.mBrowIcon.setTag(null);
        this.mMusicIcon = (ImageView) bindings[16];
        this.mMusicIcon.setTag(null);
        this.mBrowFrame = (FrameLayout) bindings[18];
        this.mBrowFrame.setTag(null);
        this.mRedPacketBadge = (ImageView) bindings[19];
        this.mRedPacketBadge.setTag(null);
        this.mFirstOperationAltIcon = (ImageView) bindings[2];
        this.mFirstOperationAltIcon.setTag(null);
        this.mSecondOperationAltIcon = (ImageView) bindings[3];
        this.mSecondOperationAltIcon.setTag(null);
        this.mCameraAltIcon = (ImageView) bindings[4];
        this.mCameraAltIcon.setTag(null);
        this.mCameraAltBadge = (ImageView) bindings[5];
        this.mCameraAltBadge.setTag(null);
        this.mMoreAltIcon = (ImageView) bindings[6];
        this.mMoreAltIcon.setTag(null);
        this.mBrowAltIcon = (ImageView) bindings[7];
        this.mBrowAltIcon.setTag(null);
        this.mMusicAltIcon = (ImageView) bindings[8];
        this.mMusicAltIcon.setTag(null);
        this.mBackgroundLayout = (BackgroundLinearLayout) bindings[9];
        this.mBackgroundLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can hand back this instance for
        // that view later.
        setRootTag(view);
        // Marks everything dirty and schedules the first pass, so the views reflect the variables'
        // default values before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8000000 is the rebind-everything bit, and every mask that guards a view update
            // in executeBindings includes it. Because that one bit covers all the others,
            // assigning it rather than OR-ing it loses nothing, and a single pass refreshes every
            // view.
            this.mDirtyFlags = 0x8000000L;
        }
        // Only schedules the pass; the views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the full-rebind bit that the constructor leaves set
            // until the first pass clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a generated BR id to its typed setter and returns false for an id this layout does
        // not declare. A value of the wrong type throws ClassCastException at the cast, and a null
        // passed for a Boolean variable throws NullPointerException when it is unboxed for the
        // boolean setter.
        boolean variableSet = true;
        if (BR.giftEnabled == variableId) {
            setGiftEnabled((Boolean) variable);
        } else if (BR.barrageListener == variableId) {
            setBarrageListener((View.OnClickListener) variable);
        } else if (BR.cameraEnabled == variableId) {
            setCameraEnabled((Boolean) variable);
        } else if (BR.redPacketEnabled == variableId) {
            setRedPacketEnabled((Boolean) variable);
        } else if (BR.giftListener == variableId) {
            setGiftListener((View.OnClickListener) variable);
        } else if (BR.shareListener == variableId) {
            setShareListener((View.OnClickListener) variable);
        } else if (BR.micListener == variableId) {
            setMicListener((View.OnClickListener) variable);
        } else if (BR.muted == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.emojiListener == variableId) {
            setEmojiListener((View.OnClickListener) variable);
        } else if (BR.redPacketListener == variableId) {
            setRedPacketListener((View.OnClickListener) variable);
        } else if (BR.photoListener == variableId) {
            setPhotoListener((View.OnClickListener) variable);
        } else if (BR.locationListener == variableId) {
            setLocationListener((View.OnClickListener) variable);
        } else if (BR.closeListener == variableId) {
            setCloseListener((View.OnClickListener) variable);
        } else if (BR.micEnabled == variableId) {
            setMicEnabled((Boolean) variable);
        } else if (BR.photoEnabled == variableId) {
            setPhotoEnabled((Boolean) variable);
        } else if (BR.lockEnabled == variableId) {
            setLockEnabled((Boolean) variable);
        } else if (BR.lockListener == variableId) {
            setLockListener((View.OnClickListener) variable);
        } else if (BR.musicEnabled == variableId) {
            setMusicEnabled((Boolean) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.videoListener == variableId) {
            setVideoListener((View.OnClickListener) variable);
        } else if (BR.musicListener == variableId) {
            setMusicListener((View.OnClickListener) variable);
        } else if (BR.cameraListener == variableId) {
            setCameraListener((View.OnClickListener) variable);
        } else if (BR.emojiEnabled == variableId) {
            setEmojiEnabled((Boolean) variable);
        } else if (BR.settingListener == variableId) {
            setSettingListener((View.OnClickListener) variable);
        } else if (BR.transferListener == variableId) {
            setTransferListener((View.OnClickListener) variable);
        } else if (BR.shareEnabled == variableId) {
            setShareEnabled((Boolean) variable);
        } else if (BR.videoEnabled == variableId) {
            setVideoEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields nothing registers for field callbacks, so there is never
        // a change to report.
        return false;
    }

    /**
     * Stores the value, then sets bit 0x1 under the same lock that executeBindings holds while it
     * snapshots and clears the flags, notifies observers of the bindable property, and requests a
     * coalesced rebind. Bit 0x1 drives the selected state of both first operation icons, which is
     * set to the negation of this value.
     */
    @Override
    public void setGiftEnabled(boolean giftEnabled) {
        this.mGiftEnabled = giftEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftEnabled);
        // Several setter calls before the next frame still produce one executeBindings pass, which
        // sees all of their bits at once.
        super.requestRebind();
    }

    @Override
    public void setBarrageListener(@Nullable View.OnClickListener barrageListener) {
        this.mBarrageListener = barrageListener;
    }

    /**
     * Bit 0x4; both second operation icons become selected when this is false.
     */
    @Override
    public void setCameraEnabled(boolean cameraEnabled) {
        this.mCameraEnabled = cameraEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cameraEnabled);
        super.requestRebind();
    }

    /**
     * Bit 0x8; decides only the red packet badge's visibility.
     */
    @Override
    public void setRedPacketEnabled(boolean rewardEnabled) {
        this.mRedPacketEnabled = rewardEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.redPacketEnabled);
        super.requestRebind();
    }

    /**
     * Bit 0x10; this listener is attached to both second operation icons.
     */
    @Override
    public void setGiftListener(@Nullable View.OnClickListener giftListener) {
        this.mGiftListener = giftListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.giftListener);
        super.requestRebind();
    }

    /**
     * Bit 0x20; this listener is attached to both more icons.
     */
    @Override
    public void setShareListener(@Nullable View.OnClickListener shareListener) {
        this.mShareListener = shareListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.shareListener);
        super.requestRebind();
    }

    @Override
    public void setMicListener(@Nullable View.OnClickListener micListener) {
        this.mMicListener = micListener;
    }

    /**
     * Bit 0x80; both brow icons are VISIBLE when this is true and GONE when it is false.
     */
    @Override
    public void setMuted(boolean muted) {
        this.mMuted = muted;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }

    @Override
    public void setEmojiListener(@Nullable View.OnClickListener emojiListener) {
        this.mEmojiListener = emojiListener;
    }

    /**
     * Attaches the listener to the red packet badge immediately instead of through a dirty bit and
     * a later pass, so it must be called on the thread that owns the views.
     */
    @Override
    public void setRedPacketListener(@Nullable View.OnClickListener rewardListener) {
        this.mRedPacketListener = rewardListener;
        this.mRedPacketBadge.setOnClickListener(rewardListener);
    }

    @Override
    public void setPhotoListener(@Nullable View.OnClickListener photoListener) {
        this.mPhotoListener = photoListener;
    }

    @Override
    public void setLocationListener(@Nullable View.OnClickListener locationListener) {
        this.mLocationListener = locationListener;
    }

    @Override
    public void setCloseListener(@Nullable View.OnClickListener closeListener) {
        this.mCloseListener = closeListener;
    }

    @Override
    public void setMicEnabled(boolean micEnabled) {
        this.mMicEnabled = micEnabled;
    }

    /**
     * Bit 0x4000; chooses the more icons' drawable and the recyclerView's visibility, and together
     * with videoEnabled decides whether browContainer or the background layout is shown.
     */
    @Override
    public void setPhotoEnabled(boolean photoEnabled) {
        this.mPhotoEnabled = photoEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.photoEnabled);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 belongs to the 0x8028000 mask it shares with musicEnabled, because the camera
     * views' state depends on both values.
     */
    @Override
    public void setLockEnabled(boolean lockEnabled) {
        this.mLockEnabled = lockEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.lockEnabled);
        super.requestRebind();
    }

    /**
     * Bit 0x10000; this listener is attached to both brow icons.
     */
    @Override
    public void setLockListener(@Nullable View.OnClickListener lockListener) {
        this.mLockListener = lockListener;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.lockListener);
        super.requestRebind();
    }

    /**
     * Bit 0x20000; also part of the 0x8028000 mask that drives the camera icons and camera badges.
     */
    @Override
    public void setMusicEnabled(boolean musicEnabled) {
        this.mMusicEnabled = musicEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.musicEnabled);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
    }

    @Override
    public void setVideoListener(@Nullable View.OnClickListener videoListener) {
        this.mVideoListener = videoListener;
    }

    /**
     * Bit 0x100000; this listener is attached to both music icons.
     */
    @Override
    public void setMusicListener(@Nullable View.OnClickListener musicListener) {
        this.mMusicListener = musicListener;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.musicListener);
        super.requestRebind();
    }

    /**
     * Bit 0x200000; this listener is attached to all four camera views, the two icons and the two
     * badges.
     */
    @Override
    public void setCameraListener(@Nullable View.OnClickListener cameraListener) {
        this.mCameraListener = cameraListener;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.cameraListener);
        super.requestRebind();
    }

    @Override
    public void setEmojiEnabled(boolean emojiEnabled) {
        this.mEmojiEnabled = emojiEnabled;
    }

    /**
     * Bit 0x800000; this listener is attached to both first operation icons.
     */
    @Override
    public void setSettingListener(@Nullable View.OnClickListener settingListener) {
        this.mSettingListener = settingListener;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.settingListener);
        super.requestRebind();
    }

    @Override
    public void setTransferListener(@Nullable View.OnClickListener transferListener) {
        this.mTransferListener = transferListener;
    }

    @Override
    public void setShareEnabled(boolean shareEnabled) {
        this.mShareEnabled = shareEnabled;
    }

    /**
     * Bit 0x4000000; drives the brow frame's visibility and both brow drawables, and takes part in
     * the browContainer and background choice.
     */
    @Override
    public void setVideoEnabled(boolean videoEnabled) {
        this.mVideoEnabled = videoEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.videoEnabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together means a setter that runs during this pass marks
        // the fresh mDirtyFlags and triggers another pass, instead of having its bit wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copying the variables into locals lets each derived value in this pass come from a
        // single read.
        boolean financeGiftEnabled = this.mGiftEnabled;
        boolean cameraEnabled = this.mCameraEnabled;
        boolean rewardEnabled = this.mRedPacketEnabled;
        android.view.View.OnClickListener giftListener = this.mGiftListener;
        android.view.View.OnClickListener shareListener = this.mShareListener;
        boolean muted = this.mMuted;
        boolean photoEnabled = this.mPhotoEnabled;
        boolean lockEnabled = this.mLockEnabled;
        android.view.View.OnClickListener lockListener = this.mLockListener;
        boolean musicEnabled = this.mMusicEnabled;
        android.view.View.OnClickListener musicListener = this.mMusicListener;
        android.view.View.OnClickListener cameraListener = this.mCameraListener;
        android.view.View.OnClickListener settingListener = this.mSettingListener;
        boolean videoEnabled = this.mVideoEnabled;

        // Example: giftEnabled false makes financeGiftDisabled true, so both first operation icons
        // become selected. When bit 0x1 is not dirty, the false default is never applied, because
        // the setSelected block is guarded by the same mask.
        boolean financeGiftDisabled = (dirtyFlags & 0x8000001L) != 0 ? !financeGiftEnabled : false;
        boolean cameraDisabled = (dirtyFlags & 0x8000004L) != 0 ? !cameraEnabled : false;
        int rewardEnabled_VISIBLE = 0;
        if ((dirtyFlags & 0x8000008L) != 0) {
            if ((dirtyFlags & 0x8000008L) != 0) {
                if (rewardEnabled) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            // Example: redPacketEnabled true gives VISIBLE and false gives GONE, so a hidden badge
            // takes no layout space.
            rewardEnabled_VISIBLE = rewardEnabled ? View.VISIBLE : View.GONE;
        }
        int muted_VISIBLE = 0;
        if ((dirtyFlags & 0x8000080L) != 0) {
            if ((dirtyFlags & 0x8000080L) != 0) {
                if (muted) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // Example: muted true gives VISIBLE for both brow icons, and muted false gives GONE.
            muted_VISIBLE = muted ? View.VISIBLE : View.GONE;
        }
        boolean photoOrVideoEnabled = false;
        int recyclerViewVisibility = 0;
        Drawable mMoreAltIcon_androidDrawableRoomIcBottomOperationMoreGreyMoreItem = null;
        Drawable mMoreIcon_androidDrawableRoomIcBottomOperationMoreGreyMoreItem = null;
        // Entered when photoEnabled, videoEnabled or everything is dirty. The drawables and the
        // recycler visibility are only computed under photoEnabled's own 0x8004000 mask, which is
        // the same mask that later guards applying them.
        if ((dirtyFlags & 0xc004000L) != 0) {
            if ((dirtyFlags & 0x8004000L) != 0) {
                if (photoEnabled) {
                    dirtyFlags |= 0x20000000L | 0x2000000000L | 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x10000000L | 0x1000000000L | 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                if (photoEnabled) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }

            if ((dirtyFlags & 0x8004000L) != 0) {
                // Example: photoEnabled true shows recyclerView and gives both more icons
                // room_ic_bottom_operation_more_grey; photoEnabled false hides recyclerView and
                // uses room_ic_bottom_operation_more.
                recyclerViewVisibility = photoEnabled ? View.VISIBLE : View.GONE;
                mMoreAltIcon_androidDrawableRoomIcBottomOperationMoreGreyMoreItem =
                        photoEnabled ? getDrawableFromResource(mMoreAltIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_more_grey) : getDrawableFromResource(mMoreAltIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_more);
                mMoreIcon_androidDrawableRoomIcBottomOperationMoreGreyMoreItem =
                        photoEnabled ? getDrawableFromResource(mMoreIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_more_grey) : getDrawableFromResource(mMoreIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_more);
            }
        }
        boolean musicOnAndUnlocked = false;
        boolean musicDisabled = false;
        // Entered when lockEnabled, musicEnabled or everything changed. musicDisabled is computed
        // here because both the badge visibility and the camera icons' enabled state need it
        // further down.
        if ((dirtyFlags & 0x8028000L) != 0) {
            if ((dirtyFlags & 0x8028000L) != 0) {
                if (lockEnabled) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x8028000L) != 0) {
                // The bit set in the true branch, 0x20000000000000, is the one the
                // musicOnAndUnlocked assignment further down tests.
                if (musicEnabled) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }

            musicDisabled = !this.mMusicEnabled;

            if ((dirtyFlags & 0x8028000L) != 0) {
                if (musicDisabled) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
        }

        int videoEnabled_VISIBLE = 0;
        Drawable mBrowAltIcon_androidDrawableRoomIcBottomOperationBrowGreyBrowItem = null;
        Drawable mBrowIcon_androidDrawableRoomIcBottomOperationBrowGreyBrowItem = null;
        // Example: videoEnabled true makes the brow frame VISIBLE and gives both brow icons
        // room_ic_bottom_operation_brow_grey; false makes the frame GONE and uses
        // room_ic_bottom_operation_brow.
        if ((dirtyFlags & 0xc000000L) != 0) {
            if ((dirtyFlags & 0xc000000L) != 0) {
                if (videoEnabled) {
                    dirtyFlags |= 0x800000000L | 0x200000000000L | 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x100000000000L | 0x400000000000000L;
                }
            }

            mBrowAltIcon_androidDrawableRoomIcBottomOperationBrowGreyBrowItem = videoEnabled ? getDrawableFromResource(mBrowAltIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_brow_grey) : getDrawableFromResource(mBrowAltIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_brow);
            videoEnabled_VISIBLE = videoEnabled ? View.VISIBLE : View.GONE;
            mBrowIcon_androidDrawableRoomIcBottomOperationBrowGreyBrowItem = videoEnabled ? getDrawableFromResource(mBrowIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_brow_grey) : getDrawableFromResource(mBrowIcon, cn.alvezo.im.app.room.R.drawable.room_ic_bottom_operation_brow);
        }

        boolean lockedOrMusicOff = false;
        int cameraBadgeVisibility = 0;
        if ((dirtyFlags & 0x8028000L) != 0) {
            // Example: lock false and music false give true, so both camera badges show and both
            // camera icons are enabled. Lock false and music true give false, so the badges are
            // GONE.
            lockedOrMusicOff = (lockEnabled || musicDisabled);

            if ((dirtyFlags & 0x8028000L) != 0) {
                if (lockedOrMusicOff) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }

            cameraBadgeVisibility = lockedOrMusicOff ? View.VISIBLE : View.GONE;
        }

        // True only when the musicEnabled-true bit was recorded above and lockEnabled is false;
        // the value is checked against musicEnabled once more before it is used.
        musicOnAndUnlocked = (dirtyFlags & 0x20000000000000L) != 0 ? !lockEnabled : false;

        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if ((dirtyFlags & 0xc000000L) != 0) {
                if (videoEnabled) {
                    dirtyFlags |= 0x800000000L | 0x200000000000L | 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x100000000000L | 0x400000000000000L;
                }
            }
        }


        int browContainerVisibility = 0;
        int backgroundLayoutVisibility = 0;
        if ((dirtyFlags & 0xc004000L) != 0) {
            // A true photoEnabled decides the result on its own; otherwise videoEnabled does.
            // Example: photo false and video true hide browContainer and show the background
            // layout, while both false do the reverse. The two views are always set to opposite
            // visibilities.
            photoOrVideoEnabled = photoEnabled ? true : this.mVideoEnabled;

            if ((dirtyFlags & 0xc004000L) != 0) {
                if (photoOrVideoEnabled) {
                    dirtyFlags |= 0x80000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000L | 0x40000000000L;
                }
            }

            browContainerVisibility = photoOrVideoEnabled ? View.GONE : View.VISIBLE;
            backgroundLayoutVisibility = photoOrVideoEnabled ? View.VISIBLE : View.GONE;
        }

        int cameraIconVisibility = 0;
        if ((dirtyFlags & 0x8028000L) != 0) {
            // Example: music true and lock false make both camera icons VISIBLE. Lock true makes
            // them GONE and shows the badges instead. Because the icon needs music and not lock,
            // while the badge needs lock or no music, the icon and the badge are never both
            // visible after one pass.
            musicOnAndUnlocked = musicEnabled ? musicOnAndUnlocked : false;

            if ((dirtyFlags & 0x8028000L) != 0) {
                if (musicOnAndUnlocked) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }

            cameraIconVisibility = (musicOnAndUnlocked) ? View.VISIBLE : View.GONE;
        }

        // Apply phase: a view is touched only when its mask overlaps the snapshot, so views tied
        // to unchanged variables keep the values they were last given.
        if ((dirtyFlags & 0xc004000L) != 0) {
            this.mBrowContainer.setVisibility(browContainerVisibility);
            this.mBackgroundLayout.setVisibility(backgroundLayoutVisibility);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            this.mFirstOperationIcon.setOnClickListener(settingListener);
            this.mFirstOperationAltIcon.setOnClickListener(settingListener);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {
            this.mFirstOperationIcon.setSelected(financeGiftDisabled);
            this.mFirstOperationAltIcon.setSelected(financeGiftDisabled);
        }
        if ((dirtyFlags & 0x8000010L) != 0) {
            this.mSecondOperationIcon.setOnClickListener(giftListener);
            this.mSecondOperationAltIcon.setOnClickListener(giftListener);
        }
        if ((dirtyFlags & 0x8000004L) != 0) {
            this.mSecondOperationIcon.setSelected(cameraDisabled);
            this.mSecondOperationAltIcon.setSelected(cameraDisabled);
        }
        if ((dirtyFlags & 0x8028000L) != 0) {
            // The camera icons' enabled state follows lockedOrMusicOff, the same value that
            // decides the badges' visibility.
            this.mCameraIcon.setEnabled(lockedOrMusicOff);
            this.mCameraIcon.setVisibility(cameraIconVisibility);
            this.mCameraBadge.setVisibility(cameraBadgeVisibility);
            this.mCameraAltIcon.setEnabled(lockedOrMusicOff);
            this.mCameraAltIcon.setVisibility(cameraIconVisibility);
            this.mCameraAltBadge.setVisibility(cameraBadgeVisibility);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            this.mCameraIcon.setOnClickListener(cameraListener);
            this.mCameraBadge.setOnClickListener(cameraListener);
            this.mCameraAltIcon.setOnClickListener(cameraListener);
            this.mCameraAltBadge.setOnClickListener(cameraListener);
        }
        if ((dirtyFlags & 0x8000020L) != 0) {
            this.mMoreIcon.setOnClickListener(shareListener);
            this.mMoreAltIcon.setOnClickListener(shareListener);
        }
        // These values were computed only under this same 0x8004000 mask, so applying them under a
        // wider mask would push the null and zero defaults onto the views.
        if ((dirtyFlags & 0x8004000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mMoreIcon, mMoreIcon_androidDrawableRoomIcBottomOperationMoreGreyMoreItem);
            ImageViewBindingAdapter.setImageDrawable(this.mMoreAltIcon, mMoreAltIcon_androidDrawableRoomIcBottomOperationMoreGreyMoreItem);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x8010000L) != 0) {
            this.mBrowIcon.setOnClickListener(lockListener);
            this.mBrowAltIcon.setOnClickListener(lockListener);
        }
        // The brow images and the brow frame follow videoEnabled, while the brow icons' visibility
        // follows muted in the next block, so each of the two variables rebinds only its own part.
        if ((dirtyFlags & 0xc000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mBrowIcon, mBrowIcon_androidDrawableRoomIcBottomOperationBrowGreyBrowItem);
            this.mBrowFrame.setVisibility(videoEnabled_VISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.mBrowAltIcon, mBrowAltIcon_androidDrawableRoomIcBottomOperationBrowGreyBrowItem);
        }

        if ((dirtyFlags & 0x8000080L) != 0) {
            this.mBrowIcon.setVisibility(muted_VISIBLE);
            this.mBrowAltIcon.setVisibility(muted_VISIBLE);
        }
        if ((dirtyFlags & 0x8100000L) != 0) {
            this.mMusicIcon.setOnClickListener(musicListener);
            this.mMusicAltIcon.setOnClickListener(musicListener);
        }
        // The only view that redPacketEnabled updates.
        if ((dirtyFlags & 0x8000008L) != 0) {
            this.mRedPacketBadge.setVisibility(rewardEnabled_VISIBLE);
        }

    }

}
