/*
 * Adapter for the red packet record list, built on StatusAdapter. Each page that arrives through
 * bindData is appended to the records of currentData. Row lookups, the row count and the last page
 * number are all read from that same bean. Each row holder inflates one item layout and binds one
 * record to it.
 */
package cn.alvezo.im.app.account.wallet.packet;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.binding.ItemRedPacketListBinding;
import cn.alvezo.library.repository.bean.RedPacketRecord;
import cn.alvezo.library.repository.bean.RedPacketRecordListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class RedPacketListAdapter extends StatusAdapter {
    @Override protected void bindData(@NonNull Object data) {
        // data must be a RedPacketRecordListBean; any other type makes the cast throw
        // ClassCastException.
        addRecords((RedPacketRecordListBean) data);
    }

    @Override public Object getItem(int position) {
        return getRecord(position);
    }

    /**
     * Appends instead of replacing, so earlier pages stay in front of the new records.
     */
    protected void addRecords(@NonNull RedPacketRecordListBean data) {
        ((RedPacketRecordListBean) currentData).records.addAll(data.records);
    }

    public RedPacketRecord getRecord(int pos) {
        // Requires currentData to be set; unlike getDataCount, there is no null check here.
        return ((RedPacketRecordListBean) currentData).records.get(pos);
    }

    @Override protected int getMaxPage() {
        // maxIndex of the current bean serves as the last page number for paging.
        return ((RedPacketRecordListBean) currentData).maxIndex;
    }

    @Override public int getDataCount() {
        // Null currentData counts as an empty list, giving zero rows.
        return currentData != null ? ((RedPacketRecordListBean) currentData).records.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemRedPacketListBinding binding;

            @Override protected View createView(ViewGroup parent) {
                binding = ItemRedPacketListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override protected void bindItem(int position) {
                binding.setRedPacket(getRecord(position));
                // executePendingBindings applies the record now instead of on the next frame, so a
                // recycled row does not briefly show its old record.
                binding.executePendingBindings();
            }
        };
    }
}
