/*
 * Adapts a RechargeListBean into a single-page list in which one item is selected. Every holder
 * shares selectedIndex: bindItem draws the selected state from it, and a click moves it and
 * redraws the old and new rows. setData replaces currentData and resets the selection to 0 when
 * the old index falls outside the new list, and getSelectedItem returns the item at that index.
 */
package cn.alvezo.im.app.account.wallet.recharge;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.RechargeListBinding;
import cn.alvezo.library.repository.bean.GoodsItem;
import cn.alvezo.library.repository.bean.RechargeListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class RechargeListAdapter extends StatusAdapter {
    /**
     * Starts at the first item, so a selection exists as soon as the list is non-empty.
     */
    private int selectedIndex = 0;

    @Override
    protected void bindData(@NonNull Object data) {
        // Any data that is not a RechargeListBean fails with a ClassCastException at this cast.
        setData((RechargeListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getRechargeItem(position);
    }

    protected void setData(@NonNull RechargeListBean data) {
        // Replaces the whole list. The selection index is kept only while it is still in range.
        currentData = data;
        // Example: with index 5 selected and a new list of 3 items, the selection moves back to 0.
        if (selectedIndex >= data.items.size()) {
            selectedIndex = 0;
        }
        notifyDataChanged();
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    public GoodsItem getSelectedItem() {
        // Reads the item at the current selection. An empty list makes the list lookup throw, so
        // the caller checks the data count first.
        return getRechargeItem(selectedIndex);
    }

    public GoodsItem getRechargeItem(int position) {
        return ((RechargeListBean) currentData).items.get(position);
    }

    @Override
    public int getDataCount() {
        // Before any data arrives, currentData is null and the count is 0.
        return currentData != null ? ((RechargeListBean) currentData).items.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            // Each holder keeps its own binding, created in createView before bindItem first runs.
            private RechargeListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        AccountResources.LayoutRes.account_item_recharge_list,
                        parent,
                        false
                );
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                binding.setUser(getRechargeItem(position));
                // Only the row whose position equals selectedIndex is drawn as selected.
                binding.setSelected(selectedIndex == position);
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                // 刷新之前与当前选中的条目
                int pre = selectedIndex;
                // The new index is read from getOldPosition. Notifying both rows redraws the
                // previous one as unselected and the new one as selected; clicking the row that is
                // already selected notifies the same position twice.
                selectedIndex = getOldPosition();
                notifyItemChanged(pre);
                notifyItemChanged(selectedIndex);
                // The base click handling runs after the selection has been updated.
                super.onClick(v);
            }
        };
    }
}
