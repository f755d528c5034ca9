/*
 * Adapter for the withdrawal record list, built on StatusAdapter. Each page that arrives through
 * bindData is appended to the records of currentData. Row lookups, the row count and the last page
 * number all come from that bean. Each holder inflates one item layout per row and binds an
 * AuditRecord to it.
 */
package cn.alvezo.im.app.account.wallet.withdraw;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.binding.ItemWithdrawRecordListBinding;
import cn.alvezo.library.repository.bean.AuditRecord;
import cn.alvezo.library.repository.bean.WithdrawRecordListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class WithdrawRecordListAdapter extends StatusAdapter {
    @Override protected void bindData(@NonNull Object data) {
        // data must be a WithdrawRecordListBean; any other type makes the cast throw
        // ClassCastException.
        addRecords((WithdrawRecordListBean) data);
    }

    @Override public Object getItem(int position) {
        return getRecord(position);
    }

    /**
     * Appends to the current bean's list, so earlier pages stay in front of the new records.
     */
    protected void addRecords(@NonNull WithdrawRecordListBean data) {
        ((WithdrawRecordListBean) currentData).records.addAll(data.records);
    }

    public AuditRecord getRecord(int pos) {
        // Assumes currentData is set; getDataCount is the only method here that handles null.
        return ((WithdrawRecordListBean) currentData).records.get(pos);
    }

    @Override protected int getMaxPage() {
        // maxIndex of the current bean is the last page number that paging can reach.
        return ((WithdrawRecordListBean) currentData).maxIndex;
    }

    @Override public int getDataCount() {
        // Null data counts as zero rows.
        return currentData != null ? ((WithdrawRecordListBean) currentData).records.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemWithdrawRecordListBinding binding;

            @Override protected View createView(ViewGroup parent) {
                binding = ItemWithdrawRecordListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override protected void bindItem(int position) {
                binding.setWithdrawRecord(getRecord(position));
                // Applies the binding immediately, so a reused row shows its new record at once.
                binding.executePendingBindings();
            }
        };
    }
}
