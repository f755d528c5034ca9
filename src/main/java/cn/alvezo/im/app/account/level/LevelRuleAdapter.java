/*
 * Adapts a LevelSourceListBean to a RecyclerView of rule rows on top of StatusAdapter. bindData
 * casts the delivered data and stores it as currentData. getDataCount reads the size of its levels
 * list, and each item holder inflates a data-bound row and binds the TitleContentBean at its
 * position. The status header holder is created but its view is hidden, so only the rule rows
 * show.
 */
package cn.alvezo.im.app.account.level;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.LevelRuleListBinding;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.LevelSourceListBean;
import cn.alvezo.library.repository.bean.TitleContentBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class LevelRuleAdapter extends StatusAdapter {

    @Override
    protected void bindData(@NonNull Object data) {
        setLevelRules((LevelSourceListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getLevelRule(position);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder() {
        // Supplies StatusAdapter's header holder, built with 0 for both constructor arguments.
        return new WrapStatusViewHolder(0, 0) {
            @Override
            protected void onViewCreated(View view) {
                // super runs first so the base holder finishes its own setup before the view is
                // hidden.
                super.onViewCreated(view);
                // 不显示状态视图
                view.setVisibility(View.GONE);
            }
        };
    }

    protected void setLevelRules(@NonNull LevelSourceListBean levelRuleList) {
        // Replacing currentData and then calling notifyDataChanged makes getDataCount and
        // getLevelRule read the new list.
        this.currentData = levelRuleList;
        notifyDataChanged();
    }

    public TitleContentBean getLevelRule(int position) {
        return ((LevelSourceListBean) currentData).levels.get(position);
    }

    @Override
    public int getDataCount() {
        // Before any data arrives currentData is null, and the list counts as empty.
        return currentData != null ? ((LevelSourceListBean) currentData).levels.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int position) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private LevelRuleListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(
                        parent.getContext()),
                        AccountResources.LayoutRes.account_item_level_rule_list,
                        parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                TitleContentBean itemInfo = getLevelRule(position);
                binding.setItem(itemInfo);
                // Bindings are applied at once rather than on the next frame, so a recycled row
                // does not briefly show its previous rule.
                binding.executePendingBindings();
            }
        };
    }
}
