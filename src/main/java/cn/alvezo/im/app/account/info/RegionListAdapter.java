/*
 * Backs a selectable region list on top of StatusAdapter. bindData casts the delivered object to
 * RegionListBean and stores it as currentData. Each item holder inflates a data-bound row and
 * binds the region together with whether its position equals selectedIndex. A row click moves the
 * selection and rebinds the old and new rows. A refresh clears the selection, and
 * getSelectedRegion reads the regions list at selectedIndex.
 */
package cn.alvezo.im.app.account.info;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ItemRegionListBinding;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.RegionListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class RegionListAdapter extends StatusAdapter {

    /**
     * Position of the selected row in currentData's regions list; -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    @Override
    protected void bindData(@NonNull Object data) {
        setRegionList((RegionListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getRegion(position);
    }

    @Override
    protected void startRefresh() {
        // Cleared before the reload starts, so no old index can point into the list that replaces
        // the current one.
        selectedIndex = -1;
        super.startRefresh();
    }

    public void setSelectedIndex(int selectedIndex) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Both the previous and the new row are rebound, so the old highlight goes away and the
        // new one is drawn; a side holding -1 is skipped.
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex);
        }
        if (this.selectedIndex != -1) {
            notifyItemChanged(this.selectedIndex);
        }
    }

    /**
     * Precondition: a row must be selected; with selectedIndex at -1, List.get throws
     * IndexOutOfBoundsException.
     */
    public RegionInfoBean getSelectedRegion() {
        return getRegion(selectedIndex);
    }

    protected void setRegionList(@NonNull RegionListBean region) {
        this.currentData = region;
        notifyDataChanged();
    }

    public RegionInfoBean getRegion(int position) {
        // Assumes setRegionList has stored data; only getDataCount checks currentData for null.
        return ((RegionListBean) currentData).regions.get(position);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public int getDataCount() {
        return currentData != null ? ((RegionListBean) currentData).regions.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private ItemRegionListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(
                        parent.getContext()),
                        AccountResources.LayoutRes.account_item_region_list,
                        parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                RegionInfoBean item = getRegion(position);
                binding.setRegionInfo(item);
                binding.setSelected(selectedIndex == position);
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                int oldIndex = selectedIndex;
                // The selection changes before super.onClick, so any click handling reached from
                // there, such as a getSelectedRegion call, already sees the clicked row.
                selectedIndex = getOldPosition();
                notifyItemChanged(oldIndex);
                notifyItemChanged(selectedIndex);
                super.onClick(v);
            }
        };
    }
}
