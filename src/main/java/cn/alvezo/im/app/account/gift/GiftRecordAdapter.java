/*
 * Feeds a list of gift records to a StatusAdapter in one of two modes, received or sent, fixed at
 * construction. Every position reports that same item type, so one holder kind serves the whole
 * list. The received holder inflates the receive-record row and reports the record's guid on
 * click, while the sent holder inflates the send-record row and reports its target. Rows are read
 * from currentData.items, and the paging limit comes from currentData.maxIndex.
 */
package cn.alvezo.im.app.account.gift;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper.ClickableItemHolder;
import cn.valdevia.library.refresh.RecyclerRefreshHelper.ItemHolder;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GiftReceiveRecordBinding;
import cn.alvezo.im.app.account.binding.GiftSendRecordBinding;
import cn.alvezo.library.repository.bean.GiftRecordBean;
import cn.alvezo.library.repository.bean.GiftRecordListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class GiftRecordAdapter extends StatusAdapter<GiftRecordListBean> {
    /**
     * Passed to the constructor; getItemType then returns whichever value was given, for all
     * positions.
     */
    static final int TYPE_RECEIVED = 1;
    static final int TYPE_SENT = 2;

    interface OnUserClickListener {
        void onUserClick(String userId);
    }

    private int viewType;
    private OnUserClickListener userClickListener;

    GiftRecordAdapter(int type) {
        viewType = type;
    }

    void setUserClickListener(OnUserClickListener listener) {
        userClickListener = listener;
    }

    @Override
    protected void bindData(@NonNull GiftRecordListBean list) {
        // Appends list.items to the end of currentData.items rather than replacing them.
        currentData.items.addAll(list.items);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public GiftRecordBean getRecord(int position) {
        return currentData.items.get(position);
    }

    @Override
    protected int getMaxPage() {
        return currentData.maxIndex;
    }

    @Override
    public int getDataCount() {
        // Returns 0 while currentData is null instead of reading its items.
        return currentData != null ? currentData.items.size() : 0;
    }

    @Override
    public int getItemType(int position) {
        return viewType;
    }

    @Override
    public ItemHolder createItemHolder(int type) {
        // Any type other than TYPE_RECEIVED, including TYPE_SENT, gets the sent holder.
        if (type == TYPE_RECEIVED) {
            return createReceivedHolderFactory();
        } else {
            return createSentHolderFactory();
        }
    }

    private ClickableItemHolder createReceivedHolderFactory() {
        return new ClickableItemHolder() {
            // Assigned in createView and read in onViewCreated, bindItem and the click handler, so
            // createView has to run before the others.
            private GiftReceiveRecordBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = DataBindingUtil.inflate(inflater, AccountResources.layout.account_item_gift_receive_record_list, parent, false);

                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record is read from the binding at click time, so a recycled row
                        // reports the record it was last bound to. userClickListener is also read
                        // at click time, so it can be set after the holders exist.
                        userClickListener.onUserClick(binding.getRecord().guid);
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setRecord(getRecord(position));
                // executePendingBindings applies the new record at once instead of on the next
                // frame.
                binding.executePendingBindings();
            }
        };
    }

    private ClickableItemHolder createSentHolderFactory() {
        return new ClickableItemHolder() {
            private GiftSendRecordBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = DataBindingUtil.inflate(inflater, AccountResources.layout.account_item_gift_send_record_list, parent, false);

                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as the received holder, but it reports the record's target rather
                        // than its guid.
                        userClickListener.onUserClick(binding.getRecord().target);
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setRecord(getRecord(position));
                binding.executePendingBindings();
            }
        };
    }
}
