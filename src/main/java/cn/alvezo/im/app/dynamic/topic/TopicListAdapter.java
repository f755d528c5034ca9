/*
 * Holds the topic list's pages as one DynamicTopicListBean in the base class's currentData and
 * exposes its items to the list. bindData appends each incoming bean's items to that held bean.
 * Counts, item lookups and the page limit all read from the held bean. Each row holder inflates
 * its own binding once and rebinds it with the topic at its position.
 */
package cn.alvezo.im.app.dynamic.topic;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicListBinding;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class TopicListAdapter extends StatusAdapter {

    @Override
    protected void bindData(@NonNull Object data) {
        // Only the incoming items are copied. Its other fields, such as maxIndex, are not merged,
        // so getMaxPage keeps reading the held bean's value.
        appendItems((DynamicTopicListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getTopicItem(position);
    }

    protected void appendItems(@NonNull DynamicTopicListBean items) {
        // The held bean's items list grows in place, so rows from earlier pages keep their
        // indexes.
        DynamicTopicListBean list = (DynamicTopicListBean) currentData;
        list.items.addAll(items.items);
    }

    public DynamicTopicItemBean getTopicItem(int position) {
        return ((DynamicTopicListBean) currentData).items.get(position);
    }

    @Override
    protected int getMaxPage() {
        return ((DynamicTopicListBean) currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        // Reports 0 before any data is set, instead of reading the items of a null bean.
        return currentData != null ? ((DynamicTopicListBean) currentData).items.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private DynamicTopicListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        DynamicResources.LayoutRes.dynamic_item_dynamic_topic_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                binding.setTopicItem(TopicListAdapter.this.getTopicItem(position));
                // Applies the new topic at once, so the row has its content before it is laid out.
                binding.executePendingBindings();
            }
        };
    }
}
