/*
 * Feeds one GiftRankingListBean into a RecyclerView through StatusAdapter. setData replaces the
 * inherited currentData and notifies. getDataCount and getGiftRankingItem read that bean's items
 * list. Each item holder inflates a data-bound row and binds the RankUserBean at its position. A
 * status header holder is still created, but its view is hidden as soon as it exists.
 */
package cn.alvezo.im.app.account;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.binding.MineGiftRankingListBinding;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.repository.bean.RankUserBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class GiftRankingAdapter extends StatusAdapter {

    @Override
    protected void bindData(@NonNull Object data) {
        // Whatever the base class hands back as data goes through the same cast and setData path.
        setData((GiftRankingListBean) data);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getGiftRankingItem(position);
    }

    protected void setData(@NonNull GiftRankingListBean data) {
        // The whole bean is replaced, not appended to, so each delivery shows only its own items.
        currentData = data;
        notifyDataChanged();
    }

    public RankUserBean getGiftRankingItem(int position) {
        // Throws if currentData is null or the position is outside items. Callers use positions
        // below getDataCount.
        return ((GiftRankingListBean) currentData).items.get(position);
    }

    @Override
    public int getDataCount() {
        // Before the first setData there are zero rows, so nothing is bound while currentData is
        // null.
        return currentData != null ? ((GiftRankingListBean) currentData).items.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            // Kept per holder. createView must run before bindItem, which reads it.
            private MineGiftRankingListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AccountResources.LayoutRes.account_item_mine_gift_ranking_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int pos) {
                binding.setItem(getGiftRankingItem(pos));
                // Applies the new item at once instead of on the next frame, so a recycled row
                // does not briefly show its previous rank entry.
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder() {
        return new StatusViewHolder(0, 0) {
            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                view.setVisibility(View.GONE); // 隐藏状态视图
            }
        };
    }
}
