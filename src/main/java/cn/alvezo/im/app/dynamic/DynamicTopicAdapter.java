/*
 * Backs the horizontal topic strip: its row count is the topic count plus one trailing slot for a
 * more entry, and getItem returns null for that slot. bindData replaces the whole list and
 * redraws, and each holder flags the first row and the last slot for the layout.
 */
package cn.alvezo.im.app.dynamic;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.dynamic.binding.DynamicRecommendTopicItemBinding;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class DynamicTopicAdapter extends StatusAdapter<ArrayList<DynamicTopicItemBean>> {

    @Override
    protected void bindData(@NonNull ArrayList<DynamicTopicItemBean> data) {
        currentData = data;
        notifyDataChanged();
    }

    public DynamicTopicItemBean getItem(int pos) {
        // The last slot has no topic: with 4 topics the count is 5 and pos 4 returns null.
        if (pos == getDataCount() - 1) {
            // 最后一个不是话题
            return null;
        }
        return ((ArrayList<DynamicTopicItemBean>) currentData).get(pos);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public int getDataCount() {
        // With no data yet the count is 1, so only the more entry shows.
        return (null != currentData ? ((ArrayList<DynamicTopicItemBean>) currentData).size() : 0) + 1;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private DynamicRecommendTopicItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.dynamic_item_dynamic_recommend_topic_list_list,
                        parent,
                        false
                );

                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                // Position 0 shows the 热门 label, and the trailing "more" entry shows 更多话题.
                binding.setShowHotLabel(position == 0);
                // The more entry receives a null topic from getItem.
                binding.setTopic(DynamicTopicAdapter.this.getItem(position));
                binding.setMoreEntry(position == getDataCount() - 1);
                binding.executePendingBindings();
            }
        };
    }
}
