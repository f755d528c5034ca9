/*
 * Fills a room row from one observable RoomInfoBean and, through it, the owner's UserInfoBean.
 * setRoom and whole-object change notifications OR bits into mDirtyFlags (1 owner, 2 room, 4 full
 * refresh) and request a rebind. executeBindings takes and clears the bits, reads the room's name,
 * tag, announcement and formatted online count, and loads the owner's avatar into roomPicture. The
 * owner is observed under local id 0 and is re-registered on every pass that touches the room or
 * owner, so the observer follows whichever owner the room currently holds.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.model.ChatRoomConstants;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

public class RoomItemBindingImpl extends RoomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView roomPicture;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView tagView;
    @NonNull
    private final TextView announcementView;
    @NonNull
    private final TextView countView;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to the refresh bit 4.
     */
    private long mDirtyFlags = -1L;

    public RoomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RoomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for the owner and id 1 for the room, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomPicture = (PictureView) bindings[1];
        this.roomPicture.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.tagView = (TextView) bindings[3];
        this.tagView.setTag(null);
        this.announcementView = (TextView) bindings[4];
        this.announcementView.setTag(null);
        this.countView = (TextView) bindings[5];
        this.countView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both the 7 and 6 masks, so the next pass recomputes and applies every
            // view.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the room variable is accepted; any other id returns false.
        if (BindingVariables.room == variableId) {
            this.setRoom((RoomInfoBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setRoom(@Nullable RoomInfoBean room) {
        // Moves the room observer to the new bean under local id 1, or drops it for null, before
        // storing the bean.
        this.updateRegistration(1, room);
        this.room = room;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.room);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUser((UserInfoBean) object, fieldId);
            case 1:
                return this.onChangeRoom((RoomInfoBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUser(UserInfoBean object, int fieldId) {
        // Only whole-object notifications mark the owner bit. Single-property ids return false and
        // trigger no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRoom(RoomInfoBean object, int fieldId) {
        // Bit 2 lies in both masks, so a whole-room notification also refreshes the owner avatar.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        RoomInfoBean room;
        java.lang.String tagName = null;
        String announcement = null;
        String name = null;
        boolean announcementEmpty = false;
        java.lang.String ownerAvatar = null;
        java.lang.String online = null;
        int announcementVisibility = 0;
        Drawable tagDrawable = null;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a setter that runs during the bind
            // from losing its change.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        room = this.room;

        // 7 is owner, room and refresh; the inner 6 mask is room and refresh only, so an
        // owner-only change skips the room fields.
        if ((7L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (room != null) {
                    name = room.roomName;
                    announcement = room.announcement;
                    online = room.getDisplayOnlineNum();
                    tagName = room.tag;
                }

                // An empty or missing announcement hides announcementView with GONE; otherwise it is
                // VISIBLE.
                announcementEmpty = StringUtils.isEmpty(announcement);
                // The online count is formatted through the chat_format_online_count string
                // resource. With no room the argument is null, but the format is still applied.
                online = this.countView.getResources().getString(R2.StringIds.chat_format_online_count, new Object[]{online});
                // The tag background is chosen from the tag text alone; a null tag is passed as
                // is.
                tagDrawable = ChatRoomConstants.tagDrawable(tagName);
                if ((dirtyFlags & 6L) != 0L) {
                    if (announcementEmpty) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                // Example: an announcement of "" or null gives GONE, and "Welcome" gives VISIBLE.
                announcementVisibility = announcementEmpty ? View.GONE : View.VISIBLE;
            }

            UserInfoBean user = null;
            if (room != null) {
                user = room.owner;
            }

            // Re-registering local id 0 each pass moves the owner observer to the current room's
            // owner, or drops it when there is none.
            this.updateRegistration(0, user);
            if (user != null) {
                ownerAvatar = user.avatar;
            }
        }

        // Runs for owner-only notifications too, so a new owner avatar loads without a room
        // change.
        if ((7L & dirtyFlags) != 0L) {
            // ownerAvatar is null when there is no room or no owner.
            ResourceHelper.setPictureUrl(this.roomPicture, ownerAvatar);
        }

        // All room texts and the announcement visibility are pushed together, including the nulls
        // from a missing room.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
            ViewBindingAdapter.setBackground(this.tagView, tagDrawable);
            TextViewBindingAdapter.setText(this.tagView, tagName);
            TextViewBindingAdapter.setText(this.announcementView, announcement);
            this.announcementView.setVisibility(announcementVisibility);
            TextViewBindingAdapter.setText(this.countView, online);
        }

    }
}
