/*
 * Supplies the cells of a GridViewPager. The constructor fetches the item list once from
 * BrowHelper.BrowType.listTypes, getDataCount reports its size, and createItemView builds one cell
 * per position showing that item's image and label.
 */
package cn.alvezo.im.app.room.operation.dialogs;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.ItemBrowBinding;
import cn.alvezo.im.app.room.model.widget.BrowHelper;
import cn.alvezo.library.widget.GridViewPager;

import java.util.List;

public class BrowGridAdapter extends GridViewPager.GridPagerAdapter {

    /**
     * Set once in the constructor and never reloaded, so a different flag needs a new adapter.
     */
    private List<BrowHelper.BrowType> browItems;

    public BrowGridAdapter(boolean game) {
        browItems = BrowHelper.BrowType.listTypes(game);
    }

    public BrowHelper.BrowType getItem(int position) {
        return browItems.get(position);
    }

    @Override
    public int getDataCount() {
        return browItems.size();
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        // A fresh cell is inflated on every call. Passing false keeps the inflater from adding it
        // to parent while still using parent's layout params.
        ItemBrowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R2.layout.room_item_brow_list, parent, false);
        BrowHelper.BrowType item = getItem(position);
        binding.ivPicture.setImageResource(item.getResId());
        binding.tvName.setText(item.getLabel());
        return binding.getRoot();
    }
}
