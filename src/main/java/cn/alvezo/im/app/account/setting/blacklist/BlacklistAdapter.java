/*
 * Feeds blocked-user pages into a status-aware list. Each loaded page is appended to the blacklist
 * held in currentData, so rows, item lookup and the count all index one growing list. Paging stops
 * at the page count the data reports. Each row holder keeps its own binding and reports the item
 * bound to that row to the listener set by the activity.
 */
package cn.alvezo.im.app.account.setting.blacklist;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.BlacklistItemBinding;
import cn.alvezo.library.repository.bean.BlacklistListBean;
import cn.alvezo.library.repository.bean.BlockedUserBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class BlacklistAdapter extends StatusAdapter<BlacklistListBean> {

    private BlacklistItemClickListener listener;

    @Override
    protected void bindData(@NonNull BlacklistListBean blacklistListBean) {
        // Appends rather than replaces, so page 2 follows page 1. A 10-item page plus a 5-item
        // page gives 15 rows.
        currentData.blacklist.addAll(blacklistListBean.blacklist);
    }

    public BlockedUserBean getItem(int position) {
        return currentData.blacklist.get(position);
    }

    @Override
    protected int getMaxPage() {
        // The page limit comes from the latest data's maxIndex.
        return currentData.maxIndex;
    }

    @Override
    public int getDataCount() {
        // Reports no rows before any data has arrived.
        return currentData != null ? currentData.blacklist.size() : 0;
    }

    void setListener(BlacklistItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private BlacklistItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , AccountResources.LayoutRes.account_item_blacklist_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                binding.setOnItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the item currently bound to this row, so a recycled holder reports
                        // its new item. setListener must run before any click, since listener is
                        // used without a check.
                        BlacklistAdapter.this.listener.onItemClick(binding.getItem());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setItem(BlacklistAdapter.this.getItem(position));
                binding.executePendingBindings();
            }
        };
    }

    interface BlacklistItemClickListener {
        void onItemClick(BlockedUserBean bean);
    }

}
