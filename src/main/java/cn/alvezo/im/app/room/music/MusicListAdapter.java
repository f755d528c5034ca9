/*
 * Adapts a paged music list, a MusicListBean held in the base class's currentData, to a
 * RecyclerView, with an optional count header in row 0 that shifts every item row down by one.
 * Pages arrive through bindData and are appended to the list. Other code then patches single rows
 * by audio id (download code, progress, current track, selected set), and each patch notifies only
 * the rows it touches. Item rows forward play, pause, download, cancel and delete clicks to a
 * MusicActionListener. Until currentData is set, the update methods return early, while getMusic,
 * getMaxPage and appendMusicList require it.
 */
package cn.alvezo.im.app.room.music;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.MusicCountItemBinding;
import cn.alvezo.im.app.room.binding.RoomMusicListItemBinding;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.MusicListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends StatusAdapter {

    /**
     * Row types: the header appears only at position 0 and only while showHeader is on; every
     * other row is an item.
     */
    private static final int TYPE_HEADER = 0x01;
    private static final int TYPE_ITEM = 0x02;

    private MusicInfoBean currentMusic;
    private MusicActionListener actionListener;
    private boolean swipeEnabled = false; // 是否允许侧滑
    private boolean showHeader = false; // 是否展示音乐总数Header
    /**
     * A row is bound as selected when its music is in this list. setSelectedMusics keeps the list
     * it is given as is, and the update methods below change it in place.
     */
    private List<MusicInfoBean> selectedMusics = new ArrayList<>();

    /**
     * Each loaded page is appended to the current list rather than replacing it.
     */
    @Override
    protected void bindData(@NonNull Object data) {
        appendMusicList((MusicListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getMusic(position);
    }

    public MusicListAdapter() {
    }

    public MusicListAdapter(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setActionListener(MusicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Replaces the selected set and re-binds all rows so their selected state matches.
     */
    public void setSelectedMusics(List<MusicInfoBean> selectedMusics) {
        this.selectedMusics = selectedMusics;
        notifyDataChanged();
    }

    /**
     * Moves the checked mark. The old and new music are found by equals in the current list, and
     * both rows are re-bound, each offset by one when the header is shown. Example: with the
     * header on, moving from index 0 to index 2 re-binds positions 1 and 3. Without data the value
     * is only stored, and later binds pick it up.
     */
    public void setCurrentMusic(MusicInfoBean currentMusic) {
        if (currentData == null) {
            this.currentMusic = currentMusic;
            return;
        }
        int lastIndex = -1;
        if (this.currentMusic != null) {
            lastIndex = ((MusicListBean) currentData).items.indexOf(this.currentMusic);
        }
        // The old index has to be looked up before the field is overwritten.
        this.currentMusic = currentMusic;
        int newIndex = -1;
        if (this.currentMusic != null) {
            newIndex = ((MusicListBean) currentData).items.indexOf(this.currentMusic);
        }
        if (lastIndex >= 0) {
            if (showHeader) {
                notifyItemChanged(lastIndex + 1);
            } else {
                notifyItemChanged(lastIndex);
            }
        }
        if (newIndex >= 0) {
            if (showHeader) {
                notifyItemChanged(newIndex + 1);
            } else {
                notifyItemChanged(newIndex);
            }
        }
    }

    /**
     * Sets the download code on the first item whose audioId matches; code 3 also sets downloaded,
     * which nothing here resets. isDownloading() then decides whether the item joins
     * selectedMusics (without duplicates) or leaves it. The row is re-bound with the id as
     * payload, and an unknown id changes nothing.
     */
    public void updateStatusById(String musicId, int status) {
        if (currentData == null) {
            return;
        }
        for (int i = 0; i < ((MusicListBean) currentData).items.size(); i++) {
            MusicInfoBean info = ((MusicListBean) currentData).items.get(i);
            if (info.audioId.equals(musicId)) {
                info.downloadCode = status;
                if (status == 3) {
                    info.downloaded = true;
                }
                if (info.isDownloading()) {
                    if (!selectedMusics.contains(info)) {
                        selectedMusics.add(info);
                    }
                } else {
                    selectedMusics.remove(info);
                }
                if (showHeader) {
                    notifyItemChangedWithPayload(i + 1, musicId);
                } else {
                    notifyItemChangedWithPayload(i, musicId);
                }
                break;
            }
        }
    }

    /**
     * Works like updateStatusById but matches on music.audioId and leaves downloaded alone. If no
     * item matches, the given object takes the code, joins or leaves selectedMusics in the same
     * way, and is added at the top of the list.
     */
    public void updateMusicStatus(MusicInfoBean music, int status) {
        if (currentData == null) {
            return;
        }
        // Declared outside the loop so that, once the loop ends, i equal to the size means no item
        // matched.
        int i = 0;
        for (; i < ((MusicListBean) currentData).items.size(); i++) {
            MusicInfoBean info = ((MusicListBean) currentData).items.get(i);
            if (info.audioId.equals(music.audioId)) {
                info.downloadCode = status;
                if (info.isDownloading()) {
                    if (!selectedMusics.contains(info)) {
                        selectedMusics.add(info);
                    }
                } else {
                    selectedMusics.remove(info);
                }
                if (showHeader) {
                    notifyItemChangedWithPayload(i + 1, music.audioId);
                } else {
                    notifyItemChangedWithPayload(i, music.audioId);
                }
                break;
            }
        }
        if (i == ((MusicListBean) currentData).items.size()) {
            // 未找到，新增
            music.downloadCode = status;
            if (music.isDownloading()) {
                if (!selectedMusics.contains(music)) {
                    selectedMusics.add(music);
                }
            } else {
                selectedMusics.remove(music);
            }
            ((MusicListBean) currentData).items.add(0, music);
            // A list that was empty before this insert gets a full refresh instead of an insert
            // notification.
            if (((MusicListBean) currentData).items.size() == 1) {
                // 当前列表为空：
                notifyDataChanged();
            } else {
                if (showHeader) {
                    // With the header shown, the new row is at position 1, and the header is
                    // re-bound so its count includes the new item.
                    notifyItemInserted(1);
                    notifyItemChanged(0);
                } else {
                    notifyItemInserted(0);
                }
            }
        }
    }

    /**
     * Writes the progress into sortOrder of the matching item; at 100 the item leaves
     * selectedMusics, and no other value adds it.
     */
    public void updateProgressById(String musicId, int progress) {
        if (currentData == null) {
            return;
        }
        for (int i = 0; i < ((MusicListBean) currentData).items.size(); i++) {
            MusicInfoBean info = ((MusicListBean) currentData).items.get(i);
            if (info.audioId.equals(musicId)) {
                info.sortOrder = progress;
                if (progress == 100) {
                    selectedMusics.remove(info);
                }
                if (showHeader) {
                    notifyItemChangedWithPayload(i + 1, musicId);
                } else {
                    notifyItemChangedWithPayload(i, musicId);
                }
                break;
            }
        }
    }

    /**
     * Removes the first item with this id from both the list and selectedMusics, then notifies
     * that position; with the header shown, the header is re-bound to show the new count.
     */
    public void removeMusicById(String musicId) {
        if (currentData == null) {
            return;
        }
        for (int i = 0; i < ((MusicListBean) currentData).items.size(); i++) {
            MusicInfoBean info = ((MusicListBean) currentData).items.get(i);
            if (info.audioId.equals(musicId)) {
                ((MusicListBean) currentData).items.remove(i);
                selectedMusics.remove(info);
                if (showHeader) {
                    notifyLastItemRemoved(i + 1);
                    notifyItemChanged(0);
                } else {
                    notifyLastItemRemoved(i);
                }
                break;
            }
        }
    }

    /**
     * Position 0 is re-bound in both layouts: it is the header when one is shown, otherwise the
     * new row itself.
     */
    public void insertMusicAtTop(MusicInfoBean music) {
        if (currentData == null) {
            return;
        }
        ((MusicListBean) currentData).items.add(0, music);
        if (((MusicListBean) currentData).items.size() == 1) {
            notifyDataChanged();
        } else {
            if (showHeader) {
                notifyItemInserted(1);
            } else {
                notifyItemInserted(0);
            }
            notifyItemChanged(0);
        }
    }

    /**
     * Needs currentData to be set; the page's items are appended in order at the end.
     */
    protected void appendMusicList(@NonNull MusicListBean data) {
        ((MusicListBean) currentData).items.addAll(data.items);
    }

    /**
     * Turns an adapter position into a list index, so with the header shown, position 1 is index
     * 0. The position must be an item row, not the header.
     */
    public MusicInfoBean getMusic(int position) {
        if (showHeader) {
            position = position - 1;
        }
        return ((MusicListBean) currentData).items.get(position);
    }

    @Override
    protected int getMaxPage() {
        return ((MusicListBean) currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        // Example: 5 items give 6 rows with the header and 5 without; with currentData set but
        // empty, only the header row is counted.
        return currentData == null ? 0 : (showHeader ? (((MusicListBean) currentData).items.size() + 1) : ((MusicListBean) currentData).items.size());
    }

    @Override
    public int getItemType(int position) {
        if (showHeader && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        if (type == TYPE_HEADER) {
            return new MusicHeaderHolder();
        }
        return new MusicItemHolder();
    }

    class MusicHeaderHolder extends RecyclerRefreshHelper.ClickableItemHolder {

        private MusicCountItemBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = MusicCountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        @Override
        protected void bindItem(int position) {
            // A total of zero or less falls back to the number of loaded items, so total 0 with 4
            // items loaded shows 4.
            int total = ((MusicListBean) currentData).total;
            binding.countView.setText("全部：" + (total <= 0 ? ((MusicListBean) currentData).items.size() : total) + "首");
            binding.executePendingBindings();
        }
    }

    class MusicItemHolder extends RecyclerRefreshHelper.ClickableItemHolder {

        private RoomMusicListItemBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = RoomMusicListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        /**
         * Each binding listener calls the callback of its name: play, pause, download,
         * cancel-download and delete. actionListener must be set before any click.
         */
        @Override
        protected void onViewCreated(View view) {
            binding.setPlayClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onPlayClick(binding.getMusicInfo());
                }
            });
            binding.setPauseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onPauseClick(binding.getMusicInfo());
                }
            });
            binding.setDownloadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is changed on the bound object and re-bound at once, so the row
                    // shows it before the listener runs.
                    MusicInfoBean music = binding.getMusicInfo();
                    music.downloadCode = 2;
                    binding.setMusicInfo(music);
                    actionListener.onDownloadClick(music);
                }
            });
            binding.setCancelDownloadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same local update as download, using code 5.
                    MusicInfoBean music = binding.getMusicInfo();
                    music.downloadCode = 5;
                    binding.setMusicInfo(music);
                    actionListener.onCancelDownloadClick(music);
                }
            });
            binding.setDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onDeleteClick(binding.getMusicInfo());
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            // checked comes from equals against currentMusic and selected from membership in
            // selectedMusics. Both are recomputed on every bind, so row notifications are how
            // changes reach the screen.
            MusicInfoBean item = getMusic(position);
            binding.setMusicInfo(item);
            binding.setChecked(item.equals(currentMusic));
            binding.setSelected(selectedMusics.contains(item));
            binding.swipeMenuLayout.setSwipeEnable(swipeEnabled);
            binding.executePendingBindings();
        }
    }

    /**
     * Each callback receives the music bound to the row that was clicked.
     */
    public interface MusicActionListener {

        void onPlayClick(MusicInfoBean musicInfo);

        void onPauseClick(MusicInfoBean musicInfo);

        void onDownloadClick(MusicInfoBean musicInfo);

        void onCancelDownloadClick(MusicInfoBean musicInfo);

        void onDeleteClick(MusicInfoBean musicInfo);

    }
}
