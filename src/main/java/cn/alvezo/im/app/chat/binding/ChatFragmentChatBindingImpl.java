/*
 * Implements the chat layout binding by keeping a bit mask of pending changes and applying it in
 * executeBindings. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies
 * property observers and requests a rebind. Whole-object changes on the observed room bean or its
 * owner reach onFieldChange and set their bits too. executeBindings snapshots and clears the mask
 * under the lock, then updates only the views whose bits are set: the listeners on the search
 * text, my-room icon and picture view, and the picture view's visibility and avatar url. Every
 * read and write of mDirtyFlags happens inside synchronized(this).
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.chat.BR;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class ChatFragmentChatBindingImpl extends ChatFragmentChatBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Views with ids get fixed slots 4 to 7 in the array that mapBindings fills; slots 0 to 3
		// hold the tagged views that carry expressions, so the array needs 8 slots.
		sViewsWithIds.put(R2.ViewIds.viewStatusBar, 4);
		sViewsWithIds.put(R2.ViewIds.refreshLayoutRoom, 5);
		sViewsWithIds.put(R2.ViewIds.recyclerViewRoom, 6);
		sViewsWithIds.put(R2.ViewIds.tvNetworkTip, 7);
	}

	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView tvSearch;
	@NonNull
	private final ImageView ivMyRoom;
	@NonNull
	private final PictureView pictureViewRoom;
	// one bit per variable or observed field that still has to be bound
	private long mDirtyFlags = -1L;

	public ChatFragmentChatBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
	}

	private ChatFragmentChatBindingImpl(DataBindingComponent component, View view, Object[] objects) {
		// There are 2 local fields: slot 0 observes the room owner and slot 1 the room itself,
		// matching the indices used by updateRegistration and onFieldChange.
		super(component, view, 2, (RecyclerView) objects[6], (RefreshLayout) objects[5], (TextView) objects[7], (View) objects[4]);
		this.rootLayout = (LinearLayout) objects[0];
		this.rootLayout.setTag(null);
		this.tvSearch = (TextView) objects[1];
		this.tvSearch.setTag(null);
		this.ivMyRoom = (ImageView) objects[2];
		this.ivMyRoom.setTag(null);
		this.pictureViewRoom = (PictureView) objects[3];
		this.pictureViewRoom.setTag(null);
		setRootTag(view);
		// Marks everything dirty so the first executeBindings pushes all current values into the
		// views.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x20 is the full-refresh bit and is included in every mask executeBindings checks,
			// so all five view updates run. The initial value of -1L likewise makes
			// hasPendingBindings true before the first pass.
			mDirtyFlags = 32;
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
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// Returns false for ids this layout does not declare, so callers can tell the value was
		// ignored; a value of the wrong type throws ClassCastException.
		if (BR.onTextClick == variableId) {
			setOnTextClick((View.OnClickListener) value);
		} else if (BR.onPictureClick == variableId) {
			setOnPictureClick((View.OnClickListener) value);
		} else if (BR.onStatusClick == variableId) {
			setOnStatusClick((View.OnClickListener) value);
		} else if (BR.roomInfo == variableId) {
			setRoomInfo((RoomV2InfoBean) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOnTextClick(@Nullable View.OnClickListener onTextClick) {
		this.onTextClick = onTextClick;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.onTextClick);
		super.requestRebind();
	}

	@Override
	public void setOnPictureClick(@Nullable View.OnClickListener onPictureClick) {
		this.onPictureClick = onPictureClick;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.onPictureClick);
		super.requestRebind();
	}

	@Override
	public void setOnStatusClick(@Nullable View.OnClickListener onStatusClick) {
		this.onStatusClick = onStatusClick;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.onStatusClick);
		super.requestRebind();
	}

	@Override
	public void setRoomInfo(@Nullable RoomV2InfoBean roomInfo) {
		// Registers the new room bean as observed local field 1 before storing it, so whole-object
		// change notifications from it set bit 0x2.
		updateRegistration(1, roomInfo);
		this.roomInfo = roomInfo;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.roomInfo);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0:
				return onUserInfoChanged((RoomV2UserInfoBean) object, fieldId);
			case 1:
				return onRoomInfoChanged((RoomV2InfoBean) object, fieldId);
		}
		return false;
	}

	private boolean onUserInfoChanged(RoomV2UserInfoBean userInfo, int fieldId) {
		// Only whole-object notifications (BR.all) are acted on; a change to a single property
		// returns false and triggers no rebind.
		if (fieldId == BR.all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onRoomInfoChanged(RoomV2InfoBean roomInfo, int fieldId) {
		if (fieldId == BR.all) {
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener onTextClick = this.onTextClick;
		View.OnClickListener onPictureClick = this.onPictureClick;
		View.OnClickListener onStatusClick = this.onStatusClick;
		RoomV2InfoBean roomInfo = this.roomInfo;
		int roomInfoVisibility;
		String roomInfoOwnerAvatar;
		// 0x23 covers the owner bit, the room bit and the full-refresh bit; any of them means the
		// avatar url must be recomputed.
		if ((dirtyFlags & 0x23L) != 0) {
			if ((dirtyFlags & 0x22L) != 0) {
				// Worked case: setRoomInfo(null) sets 0x2, so visibility becomes GONE and, with no
				// owner, a null avatar url is passed to setPictureUrl.
				boolean roomInfoNull = roomInfo == null;
				if ((dirtyFlags & 0x22L) != 0) {
					if (roomInfoNull) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}
				roomInfoVisibility = roomInfoNull ? View.GONE : View.VISIBLE;
			} else {
				roomInfoVisibility = 0;
			}
			RoomV2UserInfoBean roomInfoOwner;
			if (roomInfo != null) {
				roomInfoOwner = roomInfo.owner;
			} else {
				roomInfoOwner = null;
			}
			// Moves the observer to the current owner so that changes to the owner object alone
			// set bit 0x1; a null owner leaves slot 0 unregistered.
			updateRegistration(0, roomInfoOwner);
			roomInfoOwnerAvatar = roomInfoOwner != null ? roomInfoOwner.avatar : null;
		} else {
			roomInfoVisibility = 0;
			roomInfoOwnerAvatar = null;
		}
		// For example, setOnTextClick alone leaves 0x4; 0x4 & 0x24 is non-zero, so only the search
		// listener is set, while 0x4 & 0x23 is zero and the avatar is left untouched.
		if ((dirtyFlags & 0x24L) != 0) {
			this.tvSearch.setOnClickListener(onTextClick);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			this.ivMyRoom.setOnClickListener(onStatusClick);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			this.pictureViewRoom.setOnClickListener(onPictureClick);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			this.pictureViewRoom.setVisibility(roomInfoVisibility);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			ResourceHelper.setPictureUrl(this.pictureViewRoom, roomInfoOwnerAvatar);
		}
	}
}
