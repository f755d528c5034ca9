/*
 * Lists mall goods for a paged refresh list and keeps all loaded pages in currentData as one
 * GoodsListBean. Each page delivered through bindData has its items appended to that bean, and
 * item lookup, item count and the page limit all read from it.
 */
package cn.alvezo.im.app.account.mall;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.MallListBinding;
import cn.alvezo.library.repository.bean.GoldGoodsBean;
import cn.alvezo.library.repository.bean.GoodsListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class MallGoodsAdapter extends StatusAdapter {

    @Override
    protected void bindData(@NonNull Object data) {
        appendGoods((GoodsListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    /**
     * Requires currentData to already hold a GoodsListBean; the page's items are added after the
     * existing ones.
     */
    protected void appendGoods(@NonNull GoodsListBean result) {
        ((GoodsListBean) currentData).items.addAll(result.items);
    }

    public GoldGoodsBean getGoodsItem(int position) {
        return ((GoodsListBean) currentData).items.get(position);
    }

    @Override
    protected int getMaxPage() {
        // The held bean's maxIndex serves as the page limit.
        return ((GoodsListBean) currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        // Returns 0 until data has been set.
        return currentData != null ? ((GoodsListBean) currentData).items.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            // Each holder keeps the binding made in createView, so bindItem reuses it for every
            // position it shows.
            private MallListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.account_item_mall_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                binding.setItem(getGoodsItem(position));
                // Applies the new item right away instead of on the next frame, so a recycled row
                // does not show its old item.
                binding.executePendingBindings();
            }

        };
    }
}
