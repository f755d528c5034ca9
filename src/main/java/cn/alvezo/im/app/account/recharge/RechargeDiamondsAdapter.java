/*
 * Adapter for the recharge grid that holds one RechargeListBean and tracks a single selected
 * position. The activity reads getSelectedItem when the recharge button is pressed, and a cell
 * click moves the selection and redraws both the old and the new cell.
 */
package cn.alvezo.im.app.account.recharge;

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

public class RechargeDiamondsAdapter extends StatusAdapter<RechargeListBean> {

    /**
     * Index into currentData.items of the highlighted goods; starts at the first item and drops
     * back to 0 when a new list is too short. Example: position 4 with a new list of 3 items
     * becomes 0.
     */
    private int selectedPosition = 0;

    @Override
    protected void bindData(@NonNull RechargeListBean data) {
        // The whole list is replaced, so a full redraw is needed. selectedPosition is kept only
        // while it is still in range.
        this.currentData = data;
        if (selectedPosition >= data.items.size()) {
            selectedPosition = 0;
        }
        notifyDataChanged();
    }

    public GoodsItem getSelectedItem() {
        // Callers must check getDataCount first, since with no data or an empty list this indexes
        // a missing element.
        return getItem(selectedPosition);
    }

    @Override
    public GoodsItem getItem(int position) {
        return currentData.items.get(position);
    }

    @Override
    public int getDataCount() {
        // 0 before the first list arrives, since currentData stays null until bindData runs.
        return currentData != null ? currentData.items.size() : 0;
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private RechargeListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AccountResources.LayoutRes.account_item_recharge_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                binding.setUser(getItem(position));
                binding.setSelected(selectedPosition == position);
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                int oldSelected = selectedPosition;
                // The new selection is the holder's position from getOldPosition, and both the
                // previous and new cells are redrawn so only the new one shows as selected.
                // super.onClick runs last, after selectedPosition is already updated.
                selectedPosition = getOldPosition();

                notifyItemChanged(oldSelected);
                notifyItemChanged(selectedPosition);

                super.onClick(v);
            }
        };
    }
}
