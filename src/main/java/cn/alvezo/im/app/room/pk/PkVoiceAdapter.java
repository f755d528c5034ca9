/*
 * Feeds a list of voice seats from one room-info object: bindData takes the object handed over by
 * StatusAdapter, stores it as currentData and refreshes, and each row holder inflates a seat
 * layout and binds the user of the member that getVoice returns. The list has no pages, as
 * getMaxPage returns 0.
 */
package cn.alvezo.im.app.room.pk;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.RoomPkVoiceItemBinding;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 房间语音列表的Adapter
 */
public class PkVoiceAdapter extends StatusAdapter {

	@Override
	protected void bindData(@NonNull Object object) {
		setRoomInfo((RoomV2InfoBean) object);
	}

	@Override
	public Object getItem(int position) {
		return getVoice(position);
	}

	protected void setRoomInfo(@NonNull RoomV2InfoBean roomInfo) {
		this.currentData = roomInfo;
		notifyDataChanged();
	}

	/**
	 * 获取position位置(0基)的数据，此处需加1
	 *
	 * @param position 0基
	 */
	public RoomV2VoiceInfoBean getVoice(int position) {
		// Member 0 is never shown by this adapter: row 0 reads member 1 and row 7 reads member 8.
		return ((RoomV2InfoBean) currentData).getMemberAt(position + 1);
	}

	@Override
	protected int getMaxPage() {
		return 0;
	}

	@Override
	public int getDataCount() {
		// 8 rows once the room is known, whatever it holds, so getVoice reads members 1 to 8 and the room
		// info must have that many.
		return currentData == null ? 0 : 8;
	}

	@Override
	public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
		return new RecyclerRefreshHelper.ClickableItemHolder() {

			private RoomPkVoiceItemBinding binding;

			@Override
			protected View createView(ViewGroup parent) {
				binding = RoomPkVoiceItemBinding.inflate(
						LayoutInflater.from(parent.getContext()), parent, false);
				return binding.getRoot();
			}

			@Override
			protected void bindItem(int position) {
				binding.setUserInfo(getVoice(position).user);
				// Applies the new user at once rather than on the next frame, so a recycled row
				// does not briefly show the previous user.
				binding.executePendingBindings();
			}
		};
	}
}
