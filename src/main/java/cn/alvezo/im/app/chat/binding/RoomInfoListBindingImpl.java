/*
 * Fills a room-list row from four inputs: an observable RoomInfoBean, that room's owner
 * UserInfoBean, and the integers position and type. Each setter or observed bean change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and recomputes only the value groups whose masks match. Room bits drive the name,
 * announcement, tag text and backgrounds, and the status and right icons. Owner bits drive the
 * nickname, level badge and avatar picture, while type and position choose which frames and icons
 * are shown. The owner is never set directly; each pass that touches room data re-registers
 * whatever owner the current room holds.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.model.ChatRoomConstants;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomInfoListBindingImpl extends RoomInfoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 17 is reserved for the view with id flPicture. That view has no expression of its
        // own, but it is handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.ViewIds.flPicture, 17);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final FrameLayout pictureFrame;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView statusImage;
    @NonNull
    private final TextView tagText;
    @NonNull
    private final FrameLayout pictureContainer;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final ImageView rightIcon;
    @NonNull
    private final FrameLayout extraFrame;
    @NonNull
    private final ImageView extraIconFirst;
    @NonNull
    private final ImageView extraIconSecond;

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array, indexed by each view's
     * binding tag or by its sViewsWithIds entry. The private constructor then reads the views out
     * of that array by index.
     */
    public RoomInfoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, sViewsWithIds));
    }

    private RoomInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for the owner and id 1 for the room,
        // matching the cases in onFieldChange. Slots 2, 17 and 5 go to view fields declared by the
        // superclass.
        super(bindingComponent, root, 2
            ,(FrameLayout) bindings[2]
            ,(FrameLayout) bindings[17]
            ,(PictureView) bindings[5]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view, so no binding
        // marker stays on it.
        this.frameLayout1.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.avatarView = (ImageView) bindings[10];
        this.avatarView.setTag(null);
        this.pictureFrame = (FrameLayout) bindings[11];
        this.pictureFrame.setTag(null);
        this.coverImage = (ImageView) bindings[12];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[13];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[14];
        this.subtitleText.setTag(null);
        this.statusImage = (ImageView) bindings[15];
        this.statusImage.setTag(null);
        this.tagText = (TextView) bindings[16];
        this.tagText.setTag(null);
        this.pictureContainer = (FrameLayout) bindings[3];
        this.pictureContainer.setTag(null);
        this.leftIcon = (ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[6];
        this.rightIcon.setTag(null);
        this.extraFrame = (FrameLayout) bindings[7];
        this.extraFrame.setTag(null);
        this.extraIconFirst = (ImageView) bindings[8];
        this.extraIconFirst.setTag(null);
        this.extraIconSecond = (ImageView) bindings[9];
        this.extraIconSecond.setTag(null);
        this.pictureView.setTag(null);
        // setRootTag links this binding to its root view, so the data binding library can find the
        // binding again from that view.
        setRootTag(root);
        // Sets the catch-all bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the refresh bit. Every group mask used in executeBindings (0x2c, 0x28,
                // 0x23 and 0x22) contains it, so one pass recomputes and applies everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit from a setter, a field change or invalidateAll has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int type, @Nullable Object variable) {
        if (BindingVariables.position == type) {
            // position and type are unboxed from Integer, so they must be non-null Integers. Any
            // id not listed returns false, which tells the caller this binding has no such
            // variable.
            setPosition((java.lang.Integer) variable);
        } else if (BindingVariables.type == type) {
            setType((java.lang.Integer) variable);
        } else if (BindingVariables.onClickListener == type) {
            setClickListener((View.OnClickListener) variable);
        } else if (BindingVariables.roomInfo == type) {
            setRoomInfo((RoomInfoBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }
    @Override
    public void setType(int type) {
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.type);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.clickListener = clickListener;
    }
    @Override
    public void setRoomInfo(@Nullable RoomInfoBean roomInfo) {
        // Moves the room observer to the new bean under local id 1 before storing it, or drops the
        // observer when the bean is null. Later change notifications from this room then reach
        // onFieldChange. The owner's registration is refreshed separately, inside executeBindings.
        updateRegistration(1, roomInfo);
        this.roomInfo = roomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.roomInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomInfoUser((UserInfoBean) object, fieldId);
            case 1 :
                return onChangeRoomInfo((RoomInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomInfoUser(UserInfoBean roomInfoUser, int fieldId) {
        // Only whole-object notifications (BindingVariables._all) mark the owner bit. A change
        // reported for a single property id is ignored and returns false, so no rebind follows.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomInfo(RoomInfoBean RoomInfo, int fieldId) {
        // Bit 0x2 lies in both 0x22 and 0x23, so a whole-room notification refreshes the room
        // views and the owner views. A per-property notification is ignored, as it is for the
        // owner.
        if (fieldId == BindingVariables._all) {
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
        // Taking and clearing the bits in one locked step means a setter that runs during the bind
        // sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        int type = this.type;
        RoomInfoBean roomInfo = this.roomInfo;

        // 0x2c is the refresh, type and position bits: the inputs of the two position-dependent
        // frames.
        long positionDirty = dirtyFlags & 0x2cL;
        boolean positionIsZero;
        boolean positionIsOne;
        if (positionDirty != 0) {
            positionIsZero = position == 0;
            positionIsOne = position == 1;
            if (positionDirty != 0) {
                // Bits 0x8000000 (position 0) and 0x800000 (position 1) record which position case
                // matched. They are read again where typePositive is recomputed.
                if (positionIsZero) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (positionIsOne) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        } else {
            positionIsOne = false;
            positionIsZero = false;
        }

        // 0x28 is the refresh and type bits.
        long typeDirty = dirtyFlags & 0x28L;
        int typeTwoVisibility;
        int typeOneVisibility;
        int typeZeroVisibility;
        int typePositiveVisibility;
        boolean typePositive;
        if (typeDirty != 0) {
            boolean typeIsOne = type == 1;
            boolean typeIsTwo = type == 2;
            boolean typeIsZero = type == 0;
            typePositive = type > 0;
            if (typeDirty != 0) {
                if (typeIsOne) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (typeIsTwo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (typeIsZero) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (typePositive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Hidden icons use INVISIBLE, so they keep their space in the layout. For example,
            // type 2 shows only avatarView among the three icons, type 0 only extraIconFirst and
            // type 1 only extraIconSecond. Any type above 0 also shows frameLayout1 and
            // pictureContainer; type -1 hides all five.
            typeTwoVisibility = typeIsTwo ? View.VISIBLE : View.INVISIBLE;
            typeOneVisibility = typeIsOne ? View.VISIBLE : View.INVISIBLE;
            typeZeroVisibility = typeIsZero ? View.VISIBLE : View.INVISIBLE;
            typePositiveVisibility = typePositive ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These values are never applied, because the views that read them are only updated
            // under the same 0x28 mask.
            typeZeroVisibility = 0;
            typePositiveVisibility = 0;
            typePositive = false;
            typeTwoVisibility = 0;
            typeOneVisibility = 0;
        }

        String nickname = null;
        String avatarUrl;
        Drawable levelBadge;
        String description;
        String label;
        int statusVisibility;
        int vipVisibility;
        Drawable avatarDrawable;
        Drawable tagDrawable;
        Drawable nameDrawable;
        String name;
        int subscribedVisibility;
        // 0x23 covers refresh, room and owner: everything that reads the room or its owner.
        if ((dirtyFlags & 0x23L) != 0) {
            // 0x22 is the room-only subset, so a change reported only by the owner skips
            // re-reading the room fields.
            long roomInfoDirty = dirtyFlags & 0x22L;
            if (roomInfoDirty != 0) {
                boolean subscribed;
                boolean hasStatus;
                if (roomInfo != null) {
                    subscribed = roomInfo.hasRedPacket();
                    name = roomInfo.roomName;
                    description = roomInfo.announcement;
                    label = roomInfo.tag;
                    hasStatus = roomInfo.isPasswordProtected();
                } else {
                    // With no room, name, announcement and tag are null and both icons resolve to
                    // GONE.
                    name = null;
                    description = null;
                    label = null;
                    hasStatus = false;
                    subscribed = false;
                }
                if (roomInfoDirty != 0) {
                    if (subscribed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (hasStatus) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Room-driven icons use GONE, which collapses their space, unlike the INVISIBLE
                // used for the type and position views.
                subscribedVisibility = subscribed ? View.VISIBLE : View.GONE;
                // All three backgrounds are chosen from the tag text alone; a null tag is passed
                // through unchanged.
                avatarDrawable = ChatRoomConstants.avatarDrawable(label);
                tagDrawable = ChatRoomConstants.tagDrawable(label);
                nameDrawable = ChatRoomConstants.nameDrawable(label);
                statusVisibility = hasStatus ? View.VISIBLE : View.GONE;
            } else {
                // This branch runs when only the owner bit is set. These nulls are never pushed,
                // because the room views are only updated under 0x22.
                name = null;
                description = null;
                label = null;
                avatarDrawable = null;
                tagDrawable = null;
                nameDrawable = null;
                statusVisibility = 0;
                subscribedVisibility = 0;
            }
            UserInfoBean user;
            // The owner is read on every 0x23 pass, even when only the room bit is set, so a new
            // room always brings its own owner.
            if (roomInfo != null) {
                user = roomInfo.owner;
            } else {
                user = null;
            }
            // Re-registering local id 0 on each pass keeps the owner observer on whichever owner
            // the current room holds. A null owner drops the observation.
            updateRegistration(0, user);
            int level;
            if (user != null) {
                nickname = user.getDisplayName();
                avatarUrl = user.avatar;
                level = user.level;
            } else {
                // With no owner, nickname and avatar stay null and level 0 is passed to the
                // ResourceHelper lookups.
                avatarUrl = null;
                level = 0;
            }
            boolean vip = ResourceHelper.isVip(level);
            levelBadge = ResourceHelper.getLevelBadge(level);
            if ((dirtyFlags & 0x23L) != 0) {
                if (vip) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The level badge is always set from the level, but coverImage is shown only when
            // isVip(level) is true; otherwise it is GONE.
            vipVisibility = vip ? View.VISIBLE : View.GONE;
        } else {
            // Nothing here is applied, because every view that reads these values is gated by 0x22
            // or 0x23.
            avatarDrawable = null;
            nickname = null;
            name = null;
            avatarUrl = null;
            description = null;
            label = null;
            tagDrawable = null;
            levelBadge = null;
            nameDrawable = null;
            subscribedVisibility = 0;
            vipVisibility = 0;
            statusVisibility = 0;
        }

        // type > 0 is needed below even when only the position changed
        if ((dirtyFlags & 0x8800000L) != 0) {
            // Example: position changes to 1 while type stays 2. typeDirty is 0, so typePositive
            // was left false above; here it becomes true, and pictureFrame turns VISIBLE.
            typePositive = type > 0;
            if ((dirtyFlags & 0x28L) != 0) {
                if (typePositive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // A frame is VISIBLE only when its position matches and type is above 0. Position 1 with
        // type 2 shows pictureFrame and leaves extraFrame INVISIBLE; position 0 with type 0 hides
        // both, and position 5 hides both whatever the type.
        long positionTypeDirty = dirtyFlags & 0x2cL;
        int positionOneVisibility;
        int positionZeroVisibility;
        if (positionTypeDirty != 0) {
            boolean positionOneTypePositive = positionIsOne ? typePositive : false;
            boolean positionZeroTypePositive = positionIsZero ? typePositive : false;
            if (positionTypeDirty != 0) {
                if (positionOneTypePositive) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (positionZeroTypePositive) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            positionOneVisibility = positionOneTypePositive ? View.VISIBLE : View.INVISIBLE;
            positionZeroVisibility = positionZeroTypePositive ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Not applied, since the frames are only updated under the same 0x2c mask.
            positionOneVisibility = 0;
            positionZeroVisibility = 0;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Applied only when type or the refresh bit changed, so a position-only change leaves
            // these five views as they were.
            this.frameLayout1.setVisibility(typePositiveVisibility);
            this.avatarView.setVisibility(typeTwoVisibility);
            this.pictureContainer.setVisibility(typePositiveVisibility);
            this.extraIconFirst.setVisibility(typeZeroVisibility);
            this.extraIconSecond.setVisibility(typeOneVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The room views are pushed together whenever the room or the refresh bit is set,
            // including the null values that come from a missing room.
            ViewBindingAdapter.setBackground(this.nameText, nameDrawable);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.subtitleText, description);
            this.statusImage.setVisibility(statusVisibility);
            ViewBindingAdapter.setBackground(this.tagText, tagDrawable);
            TextViewBindingAdapter.setText(this.tagText, label);
            ViewBindingAdapter.setBackground(this.leftIcon, avatarDrawable);
            this.rightIcon.setVisibility(subscribedVisibility);
        }
        if ((0x2cL & dirtyFlags) != 0) {
            // pictureFrame follows the position-1 case and extraFrame the position-0 case; at most
            // one of them can be VISIBLE.
            this.pictureFrame.setVisibility(positionOneVisibility);
            this.extraFrame.setVisibility(positionZeroVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // This runs on owner-only notifications too, so renaming the owner or changing their
            // level updates these views without a room change.
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, levelBadge);
            this.coverImage.setVisibility(vipVisibility);
            TextViewBindingAdapter.setText(this.titleText, nickname);
            // avatarUrl is null when there is no room or no owner; it is still passed to
            // setPictureUrl.
            ResourceHelper.setPictureUrl(this.pictureView, avatarUrl);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomInfo.user
        flag 1 (0x2L): roomInfo
        flag 2 (0x4L): position
        flag 3 (0x8L): type
        flag 5 (0x20L): null
    flag mapping end*/
}
