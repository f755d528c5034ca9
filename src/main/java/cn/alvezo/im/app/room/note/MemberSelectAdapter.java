/*
 * Adapter for a grid of eight seat cells taken from a RoomV2InfoBean, where adapter position p
 * shows member index p + 1. The selection is kept as a list of member indexes. Cell taps,
 * selectAll and clearSelection change it, and setRoomInfo prunes it whenever new room data
 * arrives. Each tap informs the single OnSelectionChangedListener so the screen can recompute its
 * flags, and getSelectedUsers turns the stored indexes back into users.
 */
package cn.alvezo.im.app.room.note;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.NoteVoiceListBinding;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class MemberSelectAdapter extends StatusAdapter {

    interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Holds member indexes, not adapter positions: a tap on cell 0 stores 1, and a tap on cell 7
     * stores 8.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private OnSelectionChangedListener selectionListener;

    /**
     * Room data passed in through the StatusAdapter base class gets the same pruning as a direct
     * setRoomInfo call.
     */
    @Override protected void bindData(@NonNull Object data) {
        setRoomInfo((RoomV2InfoBean)data);
    }

    @Override public Object getItem(int position) {
        return getMember(position);
    }

    @Override protected int getMaxPage() {
        return 0;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        selectionListener = listener;
    }

    int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * 获取选择的用户
     */
    ArrayList<RoomV2UserInfoBean> getSelectedUsers() {
        ArrayList<RoomV2UserInfoBean> users = new ArrayList<>();
        for(Integer position: selectedPositions) {
            // Each stored index is used as it is, because it is already a member index rather than
            // an adapter position.
            RoomV2VoiceInfoBean voice = ((RoomV2InfoBean)currentData).getMemberAt(position);
            if (voice.user == null) {
                continue;
            }
            users.add(voice.user);
        }
        return users;
    }

    //默认是全选的前面八个麦的同学
    void selectAll() {
        if(currentData == null) return;
        // Cleared first, so repeated calls never add an index twice.
        selectedPositions.clear();
        // Covers member indexes 1 through 8, the same range the eight cells show. Empty seats are
        // skipped, so with users only on seats 2 and 5 the selection becomes [2, 5].
        for(int i = 1; i < 9; i++) {
            RoomV2VoiceInfoBean mem = ((RoomV2InfoBean)currentData).members.get(i);
            if(mem.user == null) continue;
            selectedPositions.add(i);
        }
        notifyDataChanged();
    }

    void clearSelection() {
        selectedPositions.clear();
        notifyDataChanged();
    }

    //设置房间信息, 移除已经没有用户的麦的选中状态, 然后通知刷新数据
    protected void setRoomInfo(@NonNull RoomV2InfoBean data) {
        currentData = data;
        // Walks the list by index and steps i back after each removal, so the element that shifts
        // into slot i is checked too. Here remove(int) removes by position in the list.
        for(int i=0; i<selectedPositions.size(); ++i) {
            RoomV2InfoBean room = (RoomV2InfoBean)currentData;
            RoomV2VoiceInfoBean member = room.getMemberAt(selectedPositions.get(i));
            if(member.user == null) {
                selectedPositions.remove(i);
                i--;
            }
        }
        notifyDataChanged();
    }

    public RoomV2VoiceInfoBean getMember(int position) {
        // Adds one so that cell 0 maps to member index 1; index 0 is never shown.
        return ((RoomV2InfoBean)currentData).getMemberAt(position+1);
    }

    @Override public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private NoteVoiceListBinding binding;

            @Override protected View createView(ViewGroup parent) {
                binding = NoteVoiceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override protected void bindItem(int position) {
                RoomV2VoiceInfoBean member = getMember(position);
                binding.setUserInfo(member.user);
                // Compares against position + 1 because the selection holds member indexes.
                binding.setChecked(selectedPositions.contains(position + 1));
                binding.executePendingBindings();
            }

            //点击事件, 确定小纸条发送对象
            @Override public void onClick(View v) {
                // Taps on empty seats are ignored, so only occupied seats can be selected.
                if(getMember(getAdapterPosition()).user == null)
                    return;
                int position = getAdapterPosition() + 1;
                if (selectedPositions.contains(position)) {
                    // The Integer cast makes remove drop the matching value. Without it,
                    // remove(int) would treat the member index as a list position.
                    selectedPositions.remove((Integer) position);
                } else {
                    selectedPositions.add(position);
                }
                // Only the tapped cell is rebound, not the whole grid.
                notifyItemChanged(getAdapterPosition());
                //选中的麦发生改变
                selectionListener.onSelectionChanged();
            }
        };
    }

    @Override public int getDataCount() {
        // Eight cells once the room is known, whatever it holds, matching member indexes 1 to 8.
        return currentData == null ? 0 : 8;
    }
}
