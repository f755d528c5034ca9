/*
 * Adapter that shows a list of NoteRoomContent, sorted newest first when it is set. Taps on a row
 * go to a single OnItemActionListener with the row's position and note. The list given to setNotes
 * is kept as currentData itself, so both the sort and removeNote change the caller's list.
 */
package cn.alvezo.im.app.room.note;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.NoteHistoryListBinding;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class NoteHistoryAdapter extends StatusAdapter {

    private NoteHistoryAdapter.OnItemActionListener itemActionListener;

    interface OnItemActionListener {
        void onItemAction(int position, NoteRoomContent noteContent);
    }

    @Override protected void bindData(@NonNull Object data) {
        setNotes((ArrayList<NoteRoomContent>)data);
    }

    @Override public Object getItem(int position) {
        return getNote(position);
    }

    @Override protected int getMaxPage() {
        return 0;
    }

    void setItemClickListener(NoteHistoryAdapter.OnItemActionListener listener) {
        itemActionListener = listener;
    }

    void removeNote(int index) {
        ((ArrayList<NoteRoomContent>)currentData).remove(index);
        // The note leaves the list first, so getDataCount already returns the smaller size when
        // the view is notified.
        notifyLastItemRemoved(index);
    }

    protected void setNotes(@NonNull ArrayList<NoteRoomContent> notes) {
        // Sorts the passed list in place, not a copy.
        Collections.sort(notes, new Comparator<NoteRoomContent>() {
            @Override public int compare(NoteRoomContent lhs, NoteRoomContent rhs) {
                return compareSendTime(lhs, rhs); // 默认是按照时间顺序排列, 最新的在前面
            }

            private int compareSendTime(NoteRoomContent lhs, NoteRoomContent rhs) {
                // Sorts in descending order of send time: a larger time returns -1 and goes first,
                // so times 100, 300, 200 end up as 300, 200, 100. Equal times keep their order,
                // because Collections.sort is stable.
                if(lhs.getSendTime() == rhs.getSendTime()) return 0;
                else return lhs.getSendTime() > rhs.getSendTime() ? -1 : 1;
            }
        });
        currentData = notes;
        notifyDataChanged();
    }

    public NoteRoomContent getNote(int position) {
        return ((ArrayList<NoteRoomContent>)currentData).get(position);
    }

    @Override public int getDataCount() {
        // Returns zero before any list has been set, so the adapter shows no rows.
        return currentData != null ? ((ArrayList<NoteRoomContent>)currentData).size() : 0;
    }

    @Override public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private NoteHistoryListBinding binding;

            @Override protected View createView(ViewGroup parent) {
                binding = NoteHistoryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override protected void onViewCreated(View itemView) {
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int oldPosition = getAdapterPosition();
                        // getAdapterPosition returns -1 while the row has no current position, for
                        // example during a removal. That case is skipped rather than passed to the
                        // listener.
                        if (oldPosition < 0) return;
                        itemActionListener.onItemAction(oldPosition, getNote(oldPosition));
                    }
                });
            }

            @Override protected void bindItem(int position) {
                binding.setNoteContent(getNote(position));
                binding.executePendingBindings();
            }
        };
    }
}
