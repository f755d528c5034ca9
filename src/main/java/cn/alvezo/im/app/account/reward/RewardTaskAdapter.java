/*
 * Adapter for one reward task list, holding the list of Achievement items and one icon shown on
 * every row. Each row has two click targets: the main one reports onTaskAction and the secondary
 * one onTaskClaim, both to the listener set by the activity.
 */
package cn.alvezo.im.app.account.reward;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.binding.ItemRewardTaskListBinding;
import cn.alvezo.library.repository.bean.Achievement;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class RewardTaskAdapter extends StatusAdapter<ArrayList<Achievement>> {

    private Drawable icon;
    /**
     * Read at click time, so setListener must be called before rows can be clicked; RewardActivity
     * sets it right after creating each adapter.
     */
    private RewardItemListener listener;


    RewardTaskAdapter(Drawable icon) {
        this.icon = icon;
    }

    public void setListener(RewardItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindData(@NonNull ArrayList<Achievement> data) {
        // The list is replaced as a whole and every row is redrawn.
        this.currentData = data;

        notifyDataChanged();
    }

    @Override
    public Achievement getItem(int position) {
        return currentData.get(position);
    }

    @Override
    public int getDataCount() {
        // 0 until the first list is bound.
        return currentData != null ? currentData.size() : 0;
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private ItemRewardTaskListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = ItemRewardTaskListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                // The listeners are set once per holder and call getRewardTask only when clicked,
                // so after the holder is rebound to another position they report the task it now
                // shows.
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTaskAction(binding.getRewardTask());
                    }
                });
                binding.setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTaskClaim(binding.getRewardTask());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setIconDrawable(icon);
                binding.setRewardTask(getItem(position));
                binding.executePendingBindings();
            }
        };
    }

    interface RewardItemListener {

        void onTaskAction(Achievement achievement);

        void onTaskClaim(Achievement achievement);
    }


}
