/*
 * Supplies rows for the search-history list, one row per keyword in the MusicKeywordHistory held
 * in the inherited currentData. showData or bindData sets currentData, addKeyword and clearHistory
 * change the history and then refresh, and each row's click listener removes that row's keyword
 * and reports the removal by adapter position. Until currentData is set, the adapter reports zero
 * rows.
 */
package cn.alvezo.im.app.room.music.search;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.MusicKeywordItemBinding;
import cn.alvezo.im.app.room.model.bean.MusicKeywordHistory;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;

class SearchKeywordAdapter extends StatusAdapter {

    @Override
    protected void bindData(@NonNull Object data) {
        setHistory((MusicKeywordHistory) data);
    }

    @Override
    protected void showData(Object data) {
        loadHistory((MusicKeywordHistory) data);
    }

    @Override
    public Object getItem(int position) {
        return getKeyword(position);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    void addKeyword(String keyword) {
        ((MusicKeywordHistory) currentData).addKeyword(keyword);
        notifyDataChanged();
    }

    void clearHistory() {
        // Clears through the static MusicKeywordHistory.clear rather than through the instance in
        // currentData, then refreshes the rows.
        MusicKeywordHistory.clear();
        notifyDataChanged();
    }

    protected void loadHistory(MusicKeywordHistory data) {
        // Loads the history through MusicKeywordHistory.getInstance with BaseApplication.instance.
        currentData = MusicKeywordHistory.getInstance(BaseApplication.instance);
    }

    protected void setHistory(@NonNull MusicKeywordHistory musicKeywordHistory) {
        currentData = musicKeywordHistory;
        notifyDataChanged();
    }

    public String getKeyword(int position) {
        MusicKeywordHistory keywordHistory = (MusicKeywordHistory) this.currentData;
        // Requires currentData to be set and position to lie in 0 to keywords.size() - 1, the
        // range that getDataCount reports.
        return keywordHistory.keywords.get(position);
    }

    @Override
    public int getDataCount() {
        return this.currentData != null ? ((MusicKeywordHistory) currentData).keywords.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            // Assigned in createView, so onViewCreated and bindItem rely on createView having run
            // first for this holder.
            private MusicKeywordItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R2.layout.room_item_music_keyword_list,
                        parent,
                        false
                );
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MusicKeywordHistory) currentData).removeKeyword(binding.getKeyword());
                        notifyLastItemRemoved(getAdapterPosition());
                    }
                });

            }

            @Override
            protected void bindItem(int position) {
                binding.setKeyword(SearchKeywordAdapter.this.getKeyword(position));
                // Applies the new keyword at once rather than on the next frame, so a recycled row
                // does not show its previous keyword.
                binding.executePendingBindings();
            }


        };
    }
}
