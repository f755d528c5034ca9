/*
 * Paged adapter for the nearby-users list, built on StatusAdapter. Each page of users delivered
 * through bindData is appended to the user list held in currentData, and the page limit comes from
 * that bean's maxIndex. Each row inflates the nearby item layout and binds the user at its
 * position. A tap on the row goes to onUserClick, and the binding's click listener goes to
 * onJoinRoomClick, both with the bound user.
 */
package cn.alvezo.im.app.chat.nearby;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.NearbyListBinding;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class NearbyAdapter extends StatusAdapter {

    private UserClickListener listener;

    void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindData(@NonNull Object data) {
        // Appends instead of replacing, so users from each loaded page accumulate in the bean
        // already held in currentData.
        appendUsers((UserListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    protected int getMaxPage() {
        // The page limit is read from the held bean's maxIndex.
        return ((UserListBean) currentData).maxIndex;
    }

    protected void appendUsers(@NonNull UserListBean listBean) {
        ((UserListBean) currentData).users.addAll(listBean.users);
    }

    public UserInfoBean getUser(int positon) {
        return ((UserListBean) currentData).users.get(positon);
    }

    @Override
    public int getDataCount() {
        // Zero while no data has been set, so the list shows no user rows.
        return currentData != null ? ((UserListBean) currentData).users.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private NearbyListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                // The binding is kept per holder so bindItem and both click handlers reach the
                // same row's views.
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R2.LayoutIds.chat_item_nearby_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View itemView) {
                super.onViewCreated(itemView);
                // The layout's clickListener variable carries the join-room action, separate from
                // this holder's own onClick.
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the user back from the binding so the click reports whichever user
                        // the row currently shows after recycling.
                        listener.onJoinRoomClick(binding.getUserInfo());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setUserInfo(getUser(position));
                // Applies the new user at once instead of on the next frame, so a recycled row
                // does not briefly show the previous user.
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                listener.onUserClick(binding.getUserInfo());
            }
        };
    }

    /**
     * Callbacks for the two row actions; both receive the user bound to the tapped row.
     */
    interface UserClickListener {

        void onUserClick(UserInfoBean userInfo);

        void onJoinRoomClick(UserInfoBean userInfo);
    }
}
