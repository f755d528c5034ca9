/*
 * Feeds a gift ranking to a StatusAdapter with one extra row on top. Position 0 is a header that
 * shows currentData.totalReceive and has no click handler. Every later position shows one
 * RankUserBean from currentData.items, shifted down by one, together with its rank number.
 * getItemType tells the two apart, and createItemHolder picks the matching holder.
 */
package cn.alvezo.im.app.account.gift.ranking;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper.ClickableItemHolder;
import cn.valdevia.library.refresh.RecyclerRefreshHelper.ItemHolder;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GiftRankingGoldItemBinding;
import cn.alvezo.im.app.account.binding.GiftRankingItemBinding;
import cn.alvezo.library.repository.bean.GiftRankingListBean;
import cn.alvezo.library.repository.bean.RankUserBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class RankingAdapter extends StatusAdapter<GiftRankingListBean> {
    /**
     * The header row type, used only for position 0; TYPE_LIST covers all other positions.
     */
    private static final int TYPE_GOLD = 1;
    private static final int TYPE_LIST = 2;

    interface OnUserClickListener {
        void onUserClick(String userId);
    }

    private OnUserClickListener userClickListener;

    public void setUserClickListener(OnUserClickListener listener) {
        userClickListener = listener;
    }

    @Override
    protected void bindData(@NonNull GiftRankingListBean list) {
        // Appends list.items to the end of currentData.items instead of replacing them.
        currentData.items.addAll(list.items);
    }

    @Override
    public Object getItem(int position) {
        return getRanking(position);
    }

    // position 0 is the header row, so list entries are shifted by one
    public RankUserBean getRanking(int position) {
        // For example, position 1 reads items.get(0) and position 3 reads items.get(2).
        return currentData.items.get(position - 1);
    }

    @Override
    protected int getMaxPage() {
        return currentData.maxIndex;
    }

    @Override
    public int getDataCount() {
        // The +1 counts the header row, so 3 ranked users give 4 rows. While currentData is null
        // the count is 0, with no header either.
        return currentData != null ? currentData.items.size() + 1 : 0;
    }

    @Override
    public ItemHolder createItemHolder(int type) {
        if (type == TYPE_GOLD) {
            return createGoldHolderFactory();
        } else {
            return createListHolderFactory();
        }
    }

    private ClickableItemHolder createGoldHolderFactory() {
        return new ClickableItemHolder() {
            private GiftRankingGoldItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = DataBindingUtil.inflate(inflater, AccountResources.layout.account_item_gift_ranking_gold_list, parent, false);

                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                // Binds currentData.totalReceive rather than a single entry, and this holder sets
                // no click listener.
                binding.setTitle(currentData.totalReceive);
                binding.executePendingBindings();
            }
        };
    }

    private ClickableItemHolder createListHolderFactory() {
        return new ClickableItemHolder() {
            private GiftRankingItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = DataBindingUtil.inflate(inflater, AccountResources.layout.account_item_gift_ranking_list, parent, false);

                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bound RankUserBean is read at click time, so the guid sent is that
                        // of the entry last bound to this row.
                        userClickListener.onUserClick(binding.getGift().guid);
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                // The rank is the adapter position itself: position 1, the first ranked user at
                // items index 0, shows rank 1.
                binding.setRank(position);
                binding.setGift(getRanking(position));
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 is the header; positions 1 to getDataCount() - 1 are ranking entries.
        if (position == 0) {
            return TYPE_GOLD;
        } else {
            return TYPE_LIST;
        }
    }
}
