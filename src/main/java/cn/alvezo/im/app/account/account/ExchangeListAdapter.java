/*
 * Recycler adapter for the exchange record list, built on StatusAdapter. Data handed to bindData
 * is cast to ExchangeListBean and stored in currentData. Count and item lookups read its items
 * list, and each item holder binds one ExchangeBean and reports taps through the
 * OnItemClickListener set by setItemClickListener.
 */
package cn.alvezo.im.app.account.account;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.ExchangeItemBinding;
import cn.alvezo.library.repository.bean.ExchangeBean;
import cn.alvezo.library.repository.bean.ExchangeListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class ExchangeListAdapter extends StatusAdapter {
  interface OnItemClickListener {
    void onItemClick(ExchangeBean item);
  }

  private OnItemClickListener itemClickListener;

  @Override
  protected void bindData(@NonNull Object data) {
    // Any other bean type passed here fails the cast with a ClassCastException.
    setData((ExchangeListBean) data);
  }

  @Override
  public Object getItem(int position) {
    return getExchangeItem(position);
  }

  void setItemClickListener(OnItemClickListener clickListener) {
    itemClickListener = clickListener;
  }

  protected void setData(@NonNull ExchangeListBean data) {
    currentData = data;
    notifyDataChanged();
  }

  public ExchangeBean getExchangeItem(int position) {
    return ((ExchangeListBean) currentData).items.get(position);
  }

  @Override
  public int getDataCount() {
    // Zero before any data is bound, so the list is empty instead of reading a null bean.
    return currentData != null ? ((ExchangeListBean) currentData).items.size() : 0;
  }

  @Override
  public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
    return new RecyclerRefreshHelper.ClickableItemHolder() {
      private ExchangeItemBinding binding;

      @Override
      protected View createView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          R.layout.account_item_exchange_list, parent, false);
        return binding.getRoot();
      }

      @Override
      protected void onViewCreated(View itemView) {
        // binding is assigned in createView, so this relies on createView running before
        // onViewCreated.
        binding.setOnItemClick(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Reports the bean currently bound to this holder, so a recycled row reports its
            // latest item, not the one it first showed.
            itemClickListener.onItemClick(binding.getExchange());
          }
        });
      }

      @Override
      protected void bindItem(int position) {
        binding.setExchange(getExchangeItem(position));
        binding.executePendingBindings();
      }
    };
  }

  @Override
  protected int getMaxPage() {
    return 0;
  }
}
