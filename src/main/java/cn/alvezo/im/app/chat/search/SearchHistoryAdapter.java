/*
 * Adapter that shows the saved search strings as a flat, non-paged list and reports taps to the
 * activity. A row tap hands back the row's bound keyword, and the delete control hands back the
 * row's adapter position. Both go through the listener set by setListener, which must be set
 * before any row is tapped. The status header is created but hidden, so only the rows are visible.
 */
package cn.alvezo.im.app.chat.search;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.SearchHistoryItemBinding;
import cn.alvezo.im.app.chat.model.bean.SearchHistoryListBean;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.widget.StatusAdapter;

class SearchHistoryAdapter extends StatusAdapter<SearchHistoryListBean> {

    interface OnHistoryActionListener {

        void onHistoryClick(String keyword);

        void onHistoryDelete(int index);

    }

    private OnHistoryActionListener historyListener;

    @Override
    protected int getMaxPage() {
        // Zero max pages: the whole history is shown at once, with no load-more.
        return 0;
    }

    @Override
    protected void bindData(@NonNull SearchHistoryListBean data) {
        setHistory(data);
    }

    @Override
    public Object getItem(int position) {
        return getHistoryItem(position);
    }

    void setListener(OnHistoryActionListener listener) {
        historyListener = listener;
    }

    @Override
    public boolean isDataEmpty() {
        //默认为未加载，即不显示
        return currentData == null;
    }

    /**
     * Replaces the whole bean rather than appending, then refreshes the list.
     */
    protected void setHistory(@NonNull SearchHistoryListBean data) {
        currentData = data;
        notifyDataChanged();
    }

    /**
     * position indexes items directly; currentData must be set before this is called.
     */
    public String getHistoryItem(int position) {
        return currentData.items.get(position);
    }

    @Override
    public int getDataCount() {
        //有数据时即显示
        return currentData != null ? currentData.items.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private SearchHistoryItemBinding binding;

            @Override
            protected View createView(ViewGroup viewGroup) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R2.LayoutIds.chat_item_search_history_list, viewGroup, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete uses the adapter position at the time of the tap, not the
                        // position the row was bound at.
                        historyListener.onHistoryDelete(getAdapterPosition());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setKeyword(getHistoryItem(position));
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View view) {
                // The click reads the keyword from the binding, so it is the text last bound in
                // bindItem.
                historyListener.onHistoryClick(binding.getKeyword());
            }
        };
    }

    @Override
    public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder() {
        //状态视图始终隐藏
        return new StatusAdapter.StatusViewHolder(0, 0) {
            @Override
            protected void onViewCreated(View headerView) {
                super.onViewCreated(headerView);
                // GONE rather than INVISIBLE, so the hidden header takes no space above the rows.
                headerView.setVisibility(View.GONE);
            }
        };
    }

}
