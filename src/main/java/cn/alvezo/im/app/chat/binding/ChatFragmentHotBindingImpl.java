/*
 * Binds a HotInfoBean and two click listeners onto a layout of nine picture-and-text tiles and
 * several section containers, using the Android data binding library's ViewDataBinding. Setters
 * and observable change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose bit masks
 * overlap them. For each room index 0 to 8 it reads hotInfo.getRoom(k), that room's owner, the
 * owner's avatar and the room's roomName, and re-registers observers on the room and the owner.
 * Emptiness of the room and user lists decides which containers are GONE.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.SquareRelativeLayout;

public class ChatFragmentHotBindingImpl extends ChatFragmentHotBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The one view looked up by its recyclerViewUser id; it lands in slot 34, the last of the
        // 35 slots that mapBindings fills in the public constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R2.ViewIds.recyclerViewUser, 34);
    }

    /**
     * Bit set of pending work. Bits 0 to 18 (0x1 to 0x40000) match local observable ids 0 to 18 in
     * onFieldChange, and setHotInfo also sets 0x100. 0x80000 is onMoreClick, 0x100000 is
     * onHotClick and 0x200000 asks for a full bind. The -1L start value keeps hasPendingBindings
     * true until the constructor's invalidateAll replaces it. Every read and write of this field
     * happens under synchronized(this).
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.TextView textTitle;
    @android.support.annotation.NonNull
    private final PictureView pictureOne;
    @android.support.annotation.NonNull
    private final android.widget.TextView textOne;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutOne;
    @android.support.annotation.NonNull
    private final PictureView pictureTwo;
    @android.support.annotation.NonNull
    private final android.widget.TextView textTwo;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutTwo;
    @android.support.annotation.NonNull
    private final PictureView pictureThree;
    @android.support.annotation.NonNull
    private final android.widget.TextView textThree;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutThree;
    @android.support.annotation.NonNull
    private final PictureView pictureFour;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.GridLayout gridContainer;
    @android.support.annotation.NonNull
    private final android.widget.TextView textFour;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutFour;
    @android.support.annotation.NonNull
    private final PictureView pictureFive;
    @android.support.annotation.NonNull
    private final android.widget.TextView textFive;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutFive;
    @android.support.annotation.NonNull
    private final PictureView pictureSix;
    @android.support.annotation.NonNull
    private final android.widget.TextView textSix;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutSix;
    @android.support.annotation.NonNull
    private final PictureView pictureSeven;
    @android.support.annotation.NonNull
    private final android.widget.TextView textSeven;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutSeven;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearContainer;
    @android.support.annotation.NonNull
    private final android.widget.TextView textEight;
    @android.support.annotation.NonNull
    private final android.widget.TextView textNine;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout relativeContainer;
    @android.support.annotation.NonNull
    private final PictureView pictureTen;
    @android.support.annotation.NonNull
    private final android.widget.TextView textTen;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutEight;
    @android.support.annotation.NonNull
    private final PictureView pictureEleven;
    @android.support.annotation.NonNull
    private final android.widget.TextView textEleven;
    @android.support.annotation.NonNull
    private final SquareRelativeLayout layoutNine;

    /**
     * Collects the layout's views from root into a 35-slot array and passes that array to the
     * private constructor.
     */
    public ChatFragmentHotBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
    }

    private ChatFragmentHotBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 19 local observable ids, one per onFieldChange case 0 to 18. Slot 34 becomes
        // the superclass's RecyclerView and slot 0 its RefreshLayout.
        super(bindingComponent, root, 19
                , (android.support.v7.widget.RecyclerView) bindings[34]
                , (cn.valdevia.library.refresh.RefreshLayout) bindings[0]
        );
        // Each slot is cast to its expected view type, so a layout change that puts another view
        // type in a slot throws ClassCastException here. The tag is then cleared; the nine tile
        // layouts get new integer tags on the first full bind.
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        this.pictureOne = (PictureView) bindings[10];
        this.pictureOne.setTag(null);
        this.textOne = (android.widget.TextView) bindings[11];
        this.textOne.setTag(null);
        this.layoutOne = (SquareRelativeLayout) bindings[12];
        this.layoutOne.setTag(null);
        this.pictureTwo = (PictureView) bindings[13];
        this.pictureTwo.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[14];
        this.textTwo.setTag(null);
        this.layoutTwo = (SquareRelativeLayout) bindings[15];
        this.layoutTwo.setTag(null);
        this.pictureThree = (PictureView) bindings[16];
        this.pictureThree.setTag(null);
        this.textThree = (android.widget.TextView) bindings[17];
        this.textThree.setTag(null);
        this.layoutThree = (SquareRelativeLayout) bindings[18];
        this.layoutThree.setTag(null);
        this.pictureFour = (PictureView) bindings[19];
        this.pictureFour.setTag(null);
        this.gridContainer = (android.support.v7.widget.GridLayout) bindings[2];
        this.gridContainer.setTag(null);
        this.textFour = (android.widget.TextView) bindings[20];
        this.textFour.setTag(null);
        this.layoutFour = (SquareRelativeLayout) bindings[21];
        this.layoutFour.setTag(null);
        this.pictureFive = (PictureView) bindings[22];
        this.pictureFive.setTag(null);
        this.textFive = (android.widget.TextView) bindings[23];
        this.textFive.setTag(null);
        this.layoutFive = (SquareRelativeLayout) bindings[24];
        this.layoutFive.setTag(null);
        this.pictureSix = (PictureView) bindings[25];
        this.pictureSix.setTag(null);
        this.textSix = (android.widget.TextView) bindings[26];
        this.textSix.setTag(null);
        this.layoutSix = (SquareRelativeLayout) bindings[27];
        this.layoutSix.setTag(null);
        this.pictureSeven = (PictureView) bindings[28];
        this.pictureSeven.setTag(null);
        this.textSeven = (android.widget.TextView) bindings[29];
        this.textSeven.setTag(null);
        this.layoutSeven = (SquareRelativeLayout) bindings[3];
        this.layoutSeven.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[30];
        this.linearContainer.setTag(null);
        this.textEight = (android.widget.TextView) bindings[31];
        this.textEight.setTag(null);
        this.textNine = (android.widget.TextView) bindings[32];
        this.textNine.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[33];
        this.relativeContainer.setTag(null);
        this.pictureTen = (PictureView) bindings[4];
        this.pictureTen.setTag(null);
        this.textTen = (android.widget.TextView) bindings[5];
        this.textTen.setTag(null);
        this.layoutEight = (SquareRelativeLayout) bindings[6];
        this.layoutEight.setTag(null);
        this.pictureEleven = (PictureView) bindings[7];
        this.pictureEleven.setTag(null);
        this.textEleven = (android.widget.TextView) bindings[8];
        this.textEleven.setTag(null);
        this.layoutNine = (SquareRelativeLayout) bindings[9];
        this.layoutNine.setTag(null);
        this.refreshLayout.setTag(null);
        // invalidateAll comes last so the first rebind it requests sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything stale for the next pass, as the constructor does once all views are wired.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Every mask tested in executeBindings includes 0x200000,
            // so this one bit alone already selects every read and write step.
            dirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, until executeBindings has consumed the
     * latest setter or observable change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. A known id whose value has the wrong type throws
     * ClassCastException at the cast. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.hotInfo == variableId) {
            setHotInfo((cn.alvezo.im.app.chat.model.bean.HotInfoBean) variable);
        } else if (BindingVariables.onMoreClick == variableId) {
            setOnMoreClick((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.onHotClick == variableId) {
            setOnHotClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHotInfo(@android.support.annotation.Nullable cn.alvezo.im.app.chat.model.bean.HotInfoBean HotInfo) {
        // Moves observable slot 8 to the new bean, so the bean's _all notifications arrive as
        // onFieldChange case 8. Passing null drops the old registration.
        updateRegistration(8, HotInfo);
        this.hotInfo = HotInfo;
        synchronized (this) {
            // Every room, name and visibility mask contains 0x100, so a new bean re-reads all nine
            // rooms and both empty flags.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.hotInfo);
        super.requestRebind();
    }

    /**
     * Listeners are plain values, not observables, so no registration is made. Bit 0x80000 lies
     * outside 0x27ffff, so no data is re-read; only the textNine step (mask 0x280000) runs.
     */
    @Override
    public void setOnMoreClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BindingVariables.onMoreClick);
        super.requestRebind();
    }

    /**
     * Bit 0x100000 reaches only the step with mask 0x300000, which gives this one listener to all
     * nine tile layouts.
     */
    @Override
    public void setOnHotClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnHotClick) {
        this.onHotClick = OnHotClick;
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BindingVariables.onHotClick);
        super.requestRebind();
    }

    /**
     * Sends a change from local observable id 0 to 18 to a handler that sets bit 1<<id. The id is
     * the slot that executeBindings passed to updateRegistration; for example, id 0 holds
     * getRoom(4) and id 1 holds the owner of getRoom(3). Returning true lets the superclass
     * request a rebind. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRoomInfoChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 1:
                return onUserInfoChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 2:
                return onRoomCoverChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 3:
                return onUserAvatarChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 4:
                return onRoomNameChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 5:
                return onUserNameChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 6:
                return onRoomOwnerChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 7:
                return onRoomTagChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 8:
                return onHotInfoChanged((cn.alvezo.im.app.chat.model.bean.HotInfoBean) object, fieldId);
            case 9:
                return onUserCountChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 10:
                return onUserStatusChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 11:
                return onUserLevelChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 12:
                return onRoomLevelChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 13:
                return onUserBadgeChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 14:
                return onRoomBadgeChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 15:
                return onRoomStateChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
            case 16:
                return onUserStateChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 17:
                return onUserFlagChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
            case 18:
                return onRoomFlagChanged((cn.alvezo.library.repository.bean.RoomInfoBean) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 0 is the room from getRoom(4). Only an _all notification counts: a change reported
     * under a single property id returns false and leaves the views as they are. Bit 0x1 refreshes
     * pictureThree and textThree.
     */
    private boolean onRoomInfoChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 is the owner of getRoom(3). Bit 0x2 is in pictureTwo's mask 0x240102 but not in
     * textTwo's mask 0x240100, so only the avatar reloads.
     */
    private boolean onUserInfoChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 is the room from getRoom(2). Bit 0x4 refreshes both pictureOne and textOne.
     */
    private boolean onRoomCoverChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 is the owner of getRoom(2). Bit 0x8 is only in mask 0x20010c, so only pictureOne
     * reloads.
     */
    private boolean onUserAvatarChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 is the room from getRoom(6). Bit 0x10 refreshes pictureFive and textFive.
     */
    private boolean onRoomNameChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 is the owner of getRoom(4). Bit 0x20 reaches only pictureThree's mask 0x200121.
     */
    private boolean onUserNameChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 is the room from getRoom(0). Bit 0x40 refreshes pictureTen and textTen.
     */
    private boolean onRoomOwnerChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 is the room from getRoom(8). Bit 0x80 refreshes pictureSeven and textSeven.
     */
    private boolean onRoomTagChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8 is hotInfo itself. Its bit 0x100 is the same bit setHotInfo sets, so a notified
     * bean re-reads every room and both empty flags.
     */
    private boolean onHotInfoChanged(cn.alvezo.im.app.chat.model.bean.HotInfoBean HotInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9 is the owner of getRoom(0). Bit 0x200 reaches only pictureTen's mask 0x200340.
     */
    private boolean onUserCountChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10 is the owner of getRoom(5). Bit 0x400 reaches only pictureFour's mask 0x201500.
     */
    private boolean onUserStatusChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11 is the owner of getRoom(7). Bit 0x800 reaches only pictureSix's mask 0x208900.
     */
    private boolean onUserLevelChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12 is the room from getRoom(5). Bit 0x1000 refreshes pictureFour and textFour.
     */
    private boolean onRoomLevelChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13 is the owner of getRoom(8). Bit 0x2000 reaches only pictureSeven's mask
     * 0x202180.
     */
    private boolean onUserBadgeChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14 is the room from getRoom(1). Bit 0x4000 refreshes pictureEleven and textEleven.
     */
    private boolean onRoomBadgeChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15 is the room from getRoom(7). Bit 0x8000 refreshes pictureSix and textSix.
     */
    private boolean onRoomStateChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16 is the owner of getRoom(6). Bit 0x10000 reaches only pictureFive's mask
     * 0x210110.
     */
    private boolean onUserStateChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17 is the owner of getRoom(1). Bit 0x20000 reaches only pictureEleven's mask
     * 0x224100.
     */
    private boolean onUserFlagChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18 is the room from getRoom(3). Bit 0x40000 refreshes pictureTwo and textTwo.
     */
    private boolean onRoomFlagChanged(cn.alvezo.library.repository.bean.RoomInfoBean RoomInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind requested by the setters and handlers. Each value is read under a mask
     * that contains the mask of the later write using it, so a value left null by a skipped read
     * block is never written to a view. Every room block is a superset of its name mask, and every
     * block sits inside 0x27ffff.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for another pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the fields once, so every step of this pass uses the same bean and listeners even
        // if a setter replaces them midway.
        cn.alvezo.im.app.chat.model.bean.HotInfoBean hotInfo = this.hotInfo;
        android.view.View.OnClickListener onMoreClick = this.onMoreClick;
        android.view.View.OnClickListener onHotClick = this.onHotClick;

        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom0 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom0Owner = null;
        java.lang.String hotInfoRoom0OwnerAvatar = null;
        java.lang.String hotInfoRoom0RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom1 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom1Owner = null;
        java.lang.String hotInfoRoom1OwnerAvatar = null;
        java.lang.String hotInfoRoom1RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom2 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom2Owner = null;
        java.lang.String hotInfoRoom2OwnerAvatar = null;
        java.lang.String hotInfoRoom2RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom3 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom3Owner = null;
        java.lang.String hotInfoRoom3OwnerAvatar = null;
        java.lang.String hotInfoRoom3RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom4 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom4Owner = null;
        java.lang.String hotInfoRoom4OwnerAvatar = null;
        java.lang.String hotInfoRoom4RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom5 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom5Owner = null;
        java.lang.String hotInfoRoom5OwnerAvatar = null;
        java.lang.String hotInfoRoom5RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom6 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom6Owner = null;
        java.lang.String hotInfoRoom6OwnerAvatar = null;
        java.lang.String hotInfoRoom6RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom7 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom7Owner = null;
        java.lang.String hotInfoRoom7OwnerAvatar = null;
        java.lang.String hotInfoRoom7RoomName = null;
        cn.alvezo.library.repository.bean.RoomInfoBean hotInfoRoom8 = null;
        cn.alvezo.library.repository.bean.UserInfoBean hotInfoRoom8Owner = null;
        java.lang.String hotInfoRoom8OwnerAvatar = null;
        java.lang.String hotInfoRoom8RoomName = null;
        // If hotInfo is null, both empty flags stay false and every container is shown VISIBLE
        // rather than hidden. Every room, owner, avatar and name stays null as well.
        boolean hotInfoRoomListEmpty = false;
        boolean hotInfoUserListEmpty = false;
        int hotInfoRoomListEmptyViewGONEViewVISIBLE = 0;
        int hotInfoUserListEmptyViewGONEViewVISIBLE = 0;
        // 0x27ffff is every bit except the listener bits 0x80000 and 0x100000. A change to
        // listeners only therefore skips all bean reads and goes straight to the listener steps
        // below.
        if ((dirtyFlags & 0x27ffffL) != 0) {

            // Room index 4. Mask 0x200121 is full bind 0x200000 plus hotInfo 0x100, the owner's
            // slot 5 (0x20) and the room's own slot 0 (0x1): the four sources that can change its
            // avatar.
            if ((dirtyFlags & 0x200121L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(4)
                    hotInfoRoom4 = hotInfo.getRoom(4);
                }

                // Re-registering on each pass moves slot 0 to whatever getRoom(4) now returns, or
                // clears the slot when that is null. A room that is no longer shown therefore
                // stops reaching onFieldChange.
                updateRegistration(0, hotInfoRoom4);

                if (hotInfoRoom4 != null) {
                    // read roomInfo.owner
                    hotInfoRoom4Owner = hotInfoRoom4.owner;
                }

                // The owner is registered after the room is read, so a replaced room also moves
                // slot 5 to the new room's owner.
                updateRegistration(5, hotInfoRoom4Owner);

                if (hotInfoRoom4Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom4OwnerAvatar = hotInfoRoom4Owner.avatar;
                }
                // The name mask leaves out the owner bit 0x20 because the name comes from the room
                // itself. An owner-only change reloads the avatar and leaves textThree untouched.
                if ((dirtyFlags & 0x200101L) != 0) {

                    if (hotInfoRoom4 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom4RoomName = hotInfoRoom4.roomName;
                    }
                }
            }
            // Emptiness depends only on the bean. It is refreshed when hotInfo is set or notified
            // (0x100) or on a full bind, not when a single room or owner changes.
            if ((dirtyFlags & 0x200100L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.roomListEmpty
                    hotInfoRoomListEmpty = hotInfo.isRoomListEmpty();
                    // read hotInfo.userListEmpty
                    hotInfoUserListEmpty = hotInfo.isUserListEmpty();
                }
                if ((dirtyFlags & 0x200100L) != 0) {
                    if (hotInfoRoomListEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x200100L) != 0) {
                    if (hotInfoUserListEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // Example: roomListEmpty true and userListEmpty false give GONE for textTitle and
                // gridContainer, while linearContainer and relativeContainer stay VISIBLE.
                hotInfoRoomListEmptyViewGONEViewVISIBLE = hotInfoRoomListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                hotInfoUserListEmptyViewGONEViewVISIBLE = hotInfoUserListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Room index 2 uses slot 2 for the room and slot 3 for its owner: 0x200000 | 0x100 |
            // 0x8 | 0x4 gives 0x20010c.
            if ((dirtyFlags & 0x20010cL) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(2)
                    hotInfoRoom2 = hotInfo.getRoom(2);
                }

                updateRegistration(2, hotInfoRoom2);

                if (hotInfoRoom2 != null) {
                    // read roomInfo.owner
                    hotInfoRoom2Owner = hotInfoRoom2.owner;
                }

                updateRegistration(3, hotInfoRoom2Owner);

                if (hotInfoRoom2Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom2OwnerAvatar = hotInfoRoom2Owner.avatar;
                }
                if ((dirtyFlags & 0x200104L) != 0) {

                    if (hotInfoRoom2 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom2RoomName = hotInfoRoom2.roomName;
                    }
                }
            }
            // Room index 6 uses slot 4 for the room and slot 16 for its owner. Here the name is
            // read before the owner, but both come from the same room reference.
            if ((dirtyFlags & 0x210110L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(6)
                    hotInfoRoom6 = hotInfo.getRoom(6);
                }

                updateRegistration(4, hotInfoRoom6);

                if ((dirtyFlags & 0x200110L) != 0) {
                    if (hotInfoRoom6 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom6RoomName = hotInfoRoom6.roomName;
                    }
                }
                if (hotInfoRoom6 != null) {
                    // read roomInfo.owner
                    hotInfoRoom6Owner = hotInfoRoom6.owner;
                }

                updateRegistration(16, hotInfoRoom6Owner);

                if (hotInfoRoom6Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom6OwnerAvatar = hotInfoRoom6Owner.avatar;
                }
            }
            // Room index 0 uses slots 6 and 9: 0x40 | 0x200 | 0x100 gives 0x340 under the
            // full-bind bit.
            if ((dirtyFlags & 0x200340L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(0)
                    hotInfoRoom0 = hotInfo.getRoom(0);
                }

                updateRegistration(6, hotInfoRoom0);

                if (hotInfoRoom0 != null) {
                    // read roomInfo.owner
                    hotInfoRoom0Owner = hotInfoRoom0.owner;
                }

                updateRegistration(9, hotInfoRoom0Owner);

                if (hotInfoRoom0Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom0OwnerAvatar = hotInfoRoom0Owner.avatar;
                }
                if ((dirtyFlags & 0x200140L) != 0) {

                    if (hotInfoRoom0 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom0RoomName = hotInfoRoom0.roomName;
                    }
                }

            }
            // Room index 8 uses slots 7 and 13: 0x80 | 0x2000 | 0x100 gives 0x2180.
            if ((dirtyFlags & 0x202180L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(8)
                    hotInfoRoom8 = hotInfo.getRoom(8);
                }

                updateRegistration(7, hotInfoRoom8);

                if (hotInfoRoom8 != null) {
                    // read roomInfo.owner
                    hotInfoRoom8Owner = hotInfoRoom8.owner;
                }

                updateRegistration(13, hotInfoRoom8Owner);

                if (hotInfoRoom8Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom8OwnerAvatar = hotInfoRoom8Owner.avatar;
                }
                if ((dirtyFlags & 0x200180L) != 0) {

                    if (hotInfoRoom8 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom8RoomName = hotInfoRoom8.roomName;
                    }
                }
            }
            // Room index 5 uses slot 12 for the room and slot 10 for its owner. Example: the room
            // fires _all and case 12 sets 0x1000. 0x1000 overlaps both 0x201500 and 0x201100, so
            // pictureFour and textFour refresh, while every other room mask lacks 0x1000 and its
            // block is skipped.
            if ((dirtyFlags & 0x201500L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(5)
                    hotInfoRoom5 = hotInfo.getRoom(5);
                }

                updateRegistration(12, hotInfoRoom5);

                if ((dirtyFlags & 0x201100L) != 0) {
                    if (hotInfoRoom5 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom5RoomName = hotInfoRoom5.roomName;
                    }
                }
                if (hotInfoRoom5 != null) {
                    // read roomInfo.owner
                    hotInfoRoom5Owner = hotInfoRoom5.owner;
                }

                updateRegistration(10, hotInfoRoom5Owner);

                if (hotInfoRoom5Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom5OwnerAvatar = hotInfoRoom5Owner.avatar;
                }
            }
            // Room index 1 uses slots 14 and 17: 0x4000 | 0x20000 | 0x100 | 0x200000 gives
            // 0x224100.
            if ((dirtyFlags & 0x224100L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(1)
                    hotInfoRoom1 = hotInfo.getRoom(1);
                }

                updateRegistration(14, hotInfoRoom1);

                if ((dirtyFlags & 0x204100L) != 0) {
                    if (hotInfoRoom1 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom1RoomName = hotInfoRoom1.roomName;
                    }
                }
                if (hotInfoRoom1 != null) {
                    // read roomInfo.owner
                    hotInfoRoom1Owner = hotInfoRoom1.owner;
                }

                updateRegistration(17, hotInfoRoom1Owner);

                if (hotInfoRoom1Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom1OwnerAvatar = hotInfoRoom1Owner.avatar;
                }
            }
            // Room index 7 uses slot 15 (0x8000) for the room and slot 11 (0x800) for its owner.
            if ((dirtyFlags & 0x208900L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(7)
                    hotInfoRoom7 = hotInfo.getRoom(7);
                }

                updateRegistration(15, hotInfoRoom7);

                if ((dirtyFlags & 0x208100L) != 0) {
                    if (hotInfoRoom7 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom7RoomName = hotInfoRoom7.roomName;
                    }
                }
                if (hotInfoRoom7 != null) {
                    // read roomInfo.owner
                    hotInfoRoom7Owner = hotInfoRoom7.owner;
                }

                updateRegistration(11, hotInfoRoom7Owner);

                if (hotInfoRoom7Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom7OwnerAvatar = hotInfoRoom7Owner.avatar;
                }
            }
            // Room index 3 uses slot 18 (0x40000) for the room and slot 1 (0x2) for its owner.
            if ((dirtyFlags & 0x240102L) != 0) {

                if (hotInfo != null) {
                    // read hotInfo.getRoom(3)
                    hotInfoRoom3 = hotInfo.getRoom(3);
                }

                updateRegistration(18, hotInfoRoom3);

                if (hotInfoRoom3 != null) {
                    // read roomInfo.owner
                    hotInfoRoom3Owner = hotInfoRoom3.owner;
                }

                updateRegistration(1, hotInfoRoom3Owner);

                if (hotInfoRoom3Owner != null) {
                    // read UserInfo.avatar
                    hotInfoRoom3OwnerAvatar = hotInfoRoom3Owner.avatar;
                }
                if ((dirtyFlags & 0x240100L) != 0) {

                    if (hotInfoRoom3 != null) {
                        // read roomInfo.roomName
                        hotInfoRoom3RoomName = hotInfoRoom3.roomName;
                    }
                }

            }
        }

        // first full bind: static tags and bold titles
        if ((dirtyFlags & 0x200000L) != 0) {
            // Bold styling goes only to textTitle and textEight. Neither depends on hotInfo, so
            // one pass after invalidateAll is enough.
            cn.alvezo.library.resource.ResourceHelper.setBoldText(this.textTitle, true);
            // The nine tile layouts get distinct Integer tags 0 to 8, the same range as the
            // getRoom indices. They all share onHotClick, and these tags are the only value set
            // here that differs between them.
            this.layoutOne.setTag(3);
            this.layoutTwo.setTag(4);
            this.layoutThree.setTag(5);
            this.layoutFour.setTag(6);
            this.layoutFive.setTag(7);
            this.layoutSix.setTag(8);
            this.layoutSeven.setTag(0);
            cn.alvezo.library.resource.ResourceHelper.setBoldText(this.textEight, true);
            this.layoutEight.setTag(1);
            this.layoutNine.setTag(2);
        }
        // textTitle and gridContainer follow the room list; linearContainer and relativeContainer
        // follow the user list. Both values were computed under the same 0x200100 mask above.
        if ((dirtyFlags & 0x200100L) != 0) {
            this.textTitle.setVisibility(hotInfoRoomListEmptyViewGONEViewVISIBLE);
            this.gridContainer.setVisibility(hotInfoRoomListEmptyViewGONEViewVISIBLE);
            this.linearContainer.setVisibility(hotInfoUserListEmptyViewGONEViewVISIBLE);
            this.relativeContainer.setVisibility(hotInfoUserListEmptyViewGONEViewVISIBLE);
        }
        // pictureOne and textOne show getRoom(2). A null avatar or name, from a null bean, room or
        // owner, is passed on unchanged.
        if ((dirtyFlags & 0x20010cL) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureOne, hotInfoRoom2OwnerAvatar);
        }
        if ((dirtyFlags & 0x200104L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, hotInfoRoom2RoomName);
        }
        // Runs when onHotClick changes (0x100000) or on a full bind. A null listener is passed
        // through to every layout.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.layoutOne.setOnClickListener(onHotClick);
            this.layoutTwo.setOnClickListener(onHotClick);
            this.layoutThree.setOnClickListener(onHotClick);
            this.layoutFour.setOnClickListener(onHotClick);
            this.layoutFive.setOnClickListener(onHotClick);
            this.layoutSix.setOnClickListener(onHotClick);
            this.layoutSeven.setOnClickListener(onHotClick);
            this.layoutEight.setOnClickListener(onHotClick);
            this.layoutNine.setOnClickListener(onHotClick);
        }
        // pictureTwo and textTwo show getRoom(3).
        if ((dirtyFlags & 0x240102L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureTwo, hotInfoRoom3OwnerAvatar);
        }
        if ((dirtyFlags & 0x240100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, hotInfoRoom3RoomName);
        }
        // pictureThree and textThree show getRoom(4).
        if ((dirtyFlags & 0x200121L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureThree, hotInfoRoom4OwnerAvatar);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, hotInfoRoom4RoomName);
        }
        // pictureFour and textFour show getRoom(5).
        if ((dirtyFlags & 0x201500L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureFour, hotInfoRoom5OwnerAvatar);
        }
        if ((dirtyFlags & 0x201100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, hotInfoRoom5RoomName);
        }
        // pictureFive and textFive show getRoom(6).
        if ((dirtyFlags & 0x210110L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureFive, hotInfoRoom6OwnerAvatar);
        }
        if ((dirtyFlags & 0x200110L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, hotInfoRoom6RoomName);
        }
        // pictureSix and textSix show getRoom(7).
        if ((dirtyFlags & 0x208900L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureSix, hotInfoRoom7OwnerAvatar);
        }
        if ((dirtyFlags & 0x208100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSix, hotInfoRoom7RoomName);
        }
        // pictureSeven and textSeven show getRoom(8).
        if ((dirtyFlags & 0x202180L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureSeven, hotInfoRoom8OwnerAvatar);
        }
        if ((dirtyFlags & 0x200180L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSeven, hotInfoRoom8RoomName);
        }
        // Only textNine takes onMoreClick. It is updated when that listener changes (0x80000) or
        // on a full bind.
        if ((dirtyFlags & 0x280000L) != 0) {
            this.textNine.setOnClickListener(onMoreClick);
        }
        // pictureTen and textTen show getRoom(0).
        if ((dirtyFlags & 0x200340L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureTen, hotInfoRoom0OwnerAvatar);
        }
        if ((dirtyFlags & 0x200140L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTen, hotInfoRoom0RoomName);
        }
        // pictureEleven and textEleven show getRoom(1).
        if ((dirtyFlags & 0x224100L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureEleven, hotInfoRoom1OwnerAvatar);
        }
        if ((dirtyFlags & 0x204100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEleven, hotInfoRoom1RoomName);
        }
    }
}
