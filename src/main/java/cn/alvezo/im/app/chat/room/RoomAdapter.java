/*
 * Room list adapter whose first row is an add-room entry, followed by one row per room in the held
 * RoomListBean. Each bindData replaces the held list outright and notifies a change. getRoom
 * shifts positions by one, so position 0 maps to null. The row's click handler uses that null to
 * tell the add-room entry from a real room.
 */
package cn.alvezo.im.app.chat.room;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.RoomHotItemBinding;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.RoomListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 房间列表适配器
 */

class RoomAdapter extends StatusAdapter {

    private RoomClickListener listener;

    void setListener(RoomClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindData(@NonNull Object data) {
        setRoomList((RoomListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    protected void setRoomList(@NonNull RoomListBean rooms) {
        currentData = rooms;
        // Replaces instead of appending, so each delivered list stands for the full set of rooms.
        notifyDataChanged();
    }

    public RoomInfoBean getRoom(int position) {
        // the first position is the add-room entry
        if (position == 0) {
            return null;
        } else {
            // Position 1 maps to rooms index 0; with three rooms, positions 1 to 3 read indexes 0
            // to 2.
            return ((RoomListBean) currentData).rooms.get(position - 1);
        }
    }

    @Override
    public int getDataCount() {
        // One more than the room count to make room for the add-room entry: three rooms give four
        // rows, an empty list gives one, and no data gives zero.
        return currentData != null ? ((RoomListBean) currentData).rooms.size() + 1 : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private RoomHotItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R2.LayoutIds.chat_item_room_hot_item_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View itemView) {
                // The row's own click listener chooses between the two callbacks by the room
                // currently bound, so it follows whatever position the holder was last bound to.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getRoom returns null for position 0, which is how the add-room entry is
                        // recognized here.
                        if (binding.getRoomInfo() == null) {
                            listener.onAddRoomClick();
                        } else {
                            listener.onRoomClick(binding.getRoomInfo());
                        }
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setRoomInfo(getRoom(position));
                // Applies the bound room at once so a recycled row neither shows nor reports the
                // previous room.
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Callbacks for the two kinds of row; onRoomClick receives the room bound to the tapped row.
     */
    interface RoomClickListener {

        void onAddRoomClick();

        void onRoomClick(RoomInfoBean roomInfo);
    }
}
