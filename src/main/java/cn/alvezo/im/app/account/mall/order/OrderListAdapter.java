/*
 * Renders order rows from an OrderListBean held in StatusAdapter's currentData, and reports row
 * taps by goods id. Each page handed to bindData is appended to the orders list of currentData, so
 * row positions index into one growing list. Row count, item lookup and the page limit (the held
 * bean's maxIndex) all read that same bean.
 */
package cn.alvezo.im.app.account.mall.order;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.OrderListBinding;
import cn.alvezo.library.repository.bean.GoodsOrder;
import cn.alvezo.library.repository.bean.OrderListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class OrderListAdapter extends StatusAdapter {
    private OnItemClickListener itemClickListener;

    @Override
    protected void bindData(@NonNull Object data) {
        addOrders((OrderListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Appends to the list inside currentData rather than replacing it, so currentData must already
     * hold a bean with a non-null orders list.
     */
    protected void addOrders(@NonNull OrderListBean bean) {
        ((OrderListBean) currentData).orders.addAll(bean.orders);
    }

    public GoodsOrder getOrder(int position) {
        return ((OrderListBean) currentData).orders.get(position);
    }

    @Override
    protected int getMaxPage() {
        return ((OrderListBean) currentData).maxIndex;
    }

    /**
     * Before any data is held, the count is 0, so no rows are created.
     */
    @Override
    public int getDataCount() {
        return currentData != null ? ((OrderListBean) currentData).orders.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
        // Each holder inflates and keeps its own binding. The click handler reads the item bound
        // at click time, so a recycled holder reports the goods id of the position it currently
        // shows.
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private OrderListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        AccountResources.LayoutRes.account_item_order_list,
                        parent,
                        false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                binding.setHandler(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is whatever setOnItemClickListener stored;
                        // OrderListActivity sets it before the first reload.
                        itemClickListener.onItemClick(binding.getItem().goodsId);
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setItem(getOrder(position));
                // Applies the new item immediately instead of on the next frame, so a reused view
                // does not briefly show the previous order.
                binding.executePendingBindings();
            }
        };
    }

    interface OnItemClickListener {
        void onItemClick(String goodsId);
    }
}
