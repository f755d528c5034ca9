/*
 * Feeds a paged list of followed users into a RecyclerView and drives a looping ripple animation
 * across the rows that show one. Pages arriving through bindData are appended to the user list
 * held in currentData, which the getters cast to UserListBean. Attaching to a RecyclerView starts
 * a per-frame loop in run that computes one shared phase from elapsed time and pushes it to every
 * attached RippleItem holder. pause stops the loop at its next frame and resume restarts it. Row
 * and join-button clicks go to the ItemListener, which must be set before the first click.
 */
package cn.alvezo.im.app.chat.follow;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.binding.ChatItemFollowListBinding;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class FollowAdapter extends StatusAdapter implements Runnable {
    /**
     * Length of one ripple cycle in milliseconds; the phase wraps back to 0 every 3000 ms.
     */
    private static final long DURATION_MS = 3000;

    /**
     * Holds the holders currently attached to the window, added in onItemAttached and removed in
     * onItemDetached, so run updates only rows on screen.
     */
    private ArrayList<RippleItem> rippleItems = new ArrayList<>();
    private ItemListener listener;
    private RecyclerView attachedRecyclerView;
    /**
     * Time of the first frame; -1 means the loop has not run yet. It is never reset, so after a
     * pause or detach the phase stays tied to that first frame.
     */
    private long startTime = -1;
    private boolean paused;

    /**
     * 开始或重新开始涟漪效果
     */
    void resume() {
        // Returns when not paused, so calling resume while the loop is running does not start it
        // again.
        if (!paused) {
            return;
        }

        paused = false;
        run();
    }

    /**
     * 暂停涟漪效果
     */
    void pause() {
        // Takes effect at the next frame, when run sees the flag and returns without reposting
        // itself.
        paused = true;
    }

    void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so currentData must already hold a UserListBean; each new page
     * lands after the rows already shown.
     */
    protected void addUsers(@NonNull UserListBean data) {
        ((UserListBean) currentData).users.addAll(data.users);
    }

    @Override
    protected void bindData(@NonNull Object data) {
        addUsers((UserListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public UserInfoBean getUser(int position) {
        return ((UserListBean) currentData).users.get(position);
    }

    @Override
    protected int getMaxPage() {
        return ((UserListBean) currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        // Reports 0 before any data is set, while the other getters cast currentData directly and
        // need it present.
        return currentData != null ? ((UserListBean) currentData).users.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new UserViewHolder();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedRecyclerView = recyclerView;
        // Starts the animation loop as soon as there is a RecyclerView to post frames on.
        ViewCompat.postOnAnimation(attachedRecyclerView, this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the reference ends the loop, because run returns without reposting when it is
        // null.
        attachedRecyclerView = null;
    }

    @Override
    public void onItemAttached(RecyclerRefreshHelper.ItemHolder holder) {
        super.onItemAttached(holder);

        // 记录所有可以进行涟漪效果的 item
        if (holder instanceof RippleItem) {
            rippleItems.add((RippleItem) holder);
        }
    }

    @Override
    public void onItemDetached(RecyclerRefreshHelper.ItemHolder holder) {
        super.onItemDetached(holder);

        // item 已经不显示了，从列表中移除
        if (holder instanceof RippleItem) {
            rippleItems.remove((RippleItem) holder);
        }
    }

    @Override
    public void run() {
        // Both exits skip the repost at the end, which is what stops the loop.
        if (attachedRecyclerView == null || paused) {
            return;
        }

        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }

        // Elapsed time folded into one cycle: after 4500 ms this is 1500, which the next line
        // turns into a ratio of 0.5.
        float time = (System.currentTimeMillis() - startTime) % DURATION_MS;
        float ratio = time * 1.0F / DURATION_MS;
        for (RippleItem item : rippleItems) {
            item.setRatio(ratio);
        }
        // Reposts for the next animation frame, keeping the loop alive until it is paused or
        // detached.
        ViewCompat.postOnAnimation(attachedRecyclerView, this);
    }

    interface ItemListener {
        void onItemClick(UserInfoBean user);

        void onJoinClick(UserInfoBean user);
    }

    interface RippleItem {
        void setRatio(float ratio);
    }

    class UserViewHolder extends RecyclerRefreshHelper.ClickableItemHolder implements RippleItem {
        private ChatItemFollowListBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = ChatItemFollowListBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read at click time, so a tap before setListener has been called
                    // has no listener to reach.
                    listener.onItemClick(binding.getUserInfo());
                }
            });

            binding.rippleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onJoinClick(binding.getUserInfo());
                }
            });
        }

        @Override
        protected void bindItem(int index) {
            binding.setUserInfo(getUser(index));
            binding.executePendingBindings();
        }

        @Override
        public void setRatio(float ratio) {
            // 只在涟漪视图可见时更新
            if (binding.rippleView.getVisibility() == View.VISIBLE) {
                binding.rippleView.setRippleRatio(ratio);
            }
        }
    }
}
