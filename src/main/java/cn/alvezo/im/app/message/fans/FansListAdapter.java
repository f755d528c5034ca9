/*
 * Adapts a UserListBean, held in the base class's currentData, to rows of the friend-list item
 * layout. Each loaded page is appended to that same user list, so rows build up across pages, and
 * getMaxPage reads maxIndex from the bean. Row and action-button taps go to a
 * FansUserActionListener with the user bound to that row at click time. toggleUserRelation flips
 * one user's relation and then redraws the list.
 */
package cn.alvezo.im.app.message.fans;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.ItemFriendListBinding;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

public class FansListAdapter extends StatusAdapter {

    private FansUserActionListener listener;

    @Override
    protected void bindData(@NonNull Object data) {
        // Appends the page's users instead of replacing the current list.
        addUsers((UserListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    /**
     * Must be set before any row is clicked, because the click handlers call it without a null
     * check.
     */
    void setUserActionListener(FansUserActionListener listener) {
        this.listener = listener;
    }

    void toggleUserRelation(String guid) {
        // Scans in order and toggles only the first user whose guid matches. The list is redrawn
        // even when nothing matches, and guid must not be null.
        final int count = getDataCount();
        for (int i = 0; i < count; i++) {
            UserInfoBean userInfo = getUser(i);
            if (guid.equals(userInfo.guid)) {
                userInfo.toggleRelation();
                break;
            }
        }
        notifyDataChanged();
    }

    /**
     * Requires currentData to already hold a UserListBean; the new users are added at the end of
     * its list.
     */
    protected void addUsers(@NonNull UserListBean data) {
        ((UserListBean) currentData).users.addAll(data.users);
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
        // Returns 0 until the first data arrives.
        return currentData != null ? ((UserListBean) currentData).users.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            // One binding per holder, assigned in createView before onViewCreated and bindItem use
            // it.
            private ItemFriendListBinding binding;

            @Override
            protected View createView(final ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), MessageResources.LayoutIds.message_item_friend_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                // Reads the bound user at click time, so a recycled holder reports the user it
                // shows now.
                binding.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(binding.getUserInfo());
                    }
                });
                binding.setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onActionClick(binding.getUserInfo());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                UserInfoBean userInfo = getUser(position);
                binding.setUserInfo(userInfo);
                // Applies the new user to the views immediately instead of at the next frame.
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                // A click on the holder itself goes to the same callback as the item click
                // listener.
                listener.onItemClick(binding.getUserInfo());
            }
        };
    }

    interface FansUserActionListener {

        void onItemClick(UserInfoBean user);

        void onActionClick(UserInfoBean user);
    }
}
