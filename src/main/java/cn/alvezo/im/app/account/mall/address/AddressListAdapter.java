/*
 * Adapts a paged address response to list rows, keeping every loaded address inside the
 * AddressListBean stored as currentData. Each row holder inflates its own binding once. It wires
 * its click targets once, so that each forwards the bound address to an AddressActionListener, and
 * it rebinds the address whenever the row is reused.
 */
package cn.alvezo.im.app.account.mall.address;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.AddressItemBinding;
import cn.alvezo.library.repository.bean.AddressItemBean;
import cn.alvezo.library.repository.bean.AddressListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class AddressListAdapter extends StatusAdapter {
    /**
     * Must be set before any row is tapped, since each click handler calls it without a null
     * check.
     */
    private AddressActionListener actionListener;

    @Override
    protected void bindData(@NonNull Object data) {
        // The base class passes the raw response here; it is cast to AddressListBean and appended.
        addAddresses((AddressListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getAddressItem(position);
    }

    void setActionListener(AddressActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Appends the new page's addresses onto the list already held in currentData, so currentData
     * must already be an AddressListBean.
     */
    protected void addAddresses(@NonNull AddressListBean data) {
        ((AddressListBean) currentData).addressList.addAll(data.addressList);
    }

    public AddressItemBean getAddressItem(int position) {
        return ((AddressListBean) currentData).addressList.get(position);
    }

    @Override
    public int getDataCount() {
        // Reports zero rows until the first response has been stored in currentData.
        return currentData != null ? ((AddressListBean) currentData).addressList.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        // The listeners read binding.getAddress() at click time, so a recycled holder always
        // reports the address it currently shows.
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private AddressItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        AccountResources.LayoutRes.account_item_address_list,
                        parent,
                        false);

                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onSelect(binding.getAddress());
                    }
                });

                binding.setOnSetDefaultClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onSetDefault(binding.getAddress());
                    }
                });

                binding.setOnEditClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onEdit(binding.getAddress());
                    }
                });

                binding.setOnDeleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onDelete(binding.getAddress());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setAddress(getAddressItem(position));
                // Only the first row, position 0, is flagged as selected in the layout.
                binding.setSelected(position == 0);
                // Applies the new values at once rather than on the next frame, so a reused row
                // does not briefly show the previous address.
                binding.executePendingBindings();
            }
        };
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    /**
     * Implemented by AddressListActivity; each callback receives the address bound to the tapped
     * row.
     */
    interface AddressActionListener {

        void onSelect(AddressItemBean bean);

        void onSetDefault(AddressItemBean bean);

        void onEdit(AddressItemBean bean);

        void onDelete(AddressItemBean bean);
    }
}
