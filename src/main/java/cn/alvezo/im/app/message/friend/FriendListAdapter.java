/*
 * Adapts a paged UserListBean to friend rows for the refresh helper, holding the loaded users in
 * the list inside currentData. bindData appends the users of each bean it is given to that list,
 * getUser and getDataCount read from it, and removeUser and updateRemark edit it in place by guid.
 * Each row holder is bound as selected or not from pickMode when it is created, and it reads
 * pickMode again on every tap to report either onDynamic or onChat through the UserActionListener.
 */
package cn.alvezo.im.app.message.friend;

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

public class FriendListAdapter extends StatusAdapter {

    /**
     * Defaults to true, so an owner that never calls tryLoadMore gets picker rows.
     */
    private boolean pickMode = true;
    private UserActionListener itemListener;

    @Override
    protected void bindData(@NonNull Object data) {
        appendUsers((UserListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    void setItemListener(UserActionListener listener) {
        itemListener = listener;
    }

    /**
     * Only sets pickMode. Call it before any rows exist, since each holder reads the flag once in
     * onViewCreated for its selected state.
     */
    public void tryLoadMore(boolean isPickMode) {
        this.pickMode = isPickMode;
    }

    /**
     * Removes only the first row whose guid matches. The break matters because size was read
     * before the loop: continuing after a removal would shift later rows down and run past the end
     * of the list. notifyDataChanged runs even when nothing matched, and a null guid throws.
     */
    void removeUser(String guid) {
        int size = getDataCount();
        for (int i = 0; i < size; i++) {
            if (guid.equals(getUser(i).guid)) {
                ((UserListBean) currentData).users.remove(i);
                break;
            }
        }
        notifyDataChanged();
    }

    /**
     * Changes the alias of the first matching user and redraws only that row; if no user matches,
     * nothing is notified.
     */
    void updateRemark(String guid, String remark) {
        int size = getDataCount();
        for (int i = 0; i < size; i++) {
            UserInfoBean user = getUser(i);
            if (guid.equals(user.guid)) {
                user.aliasName = remark;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Assumes currentData already holds a UserListBean and grows its list; for example, 20 rows
     * plus a 20-user page gives 40 rows.
     */
    protected void appendUsers(@NonNull UserListBean bean) {
        ((UserListBean) currentData).users.addAll(bean.users);
    }

    public UserInfoBean getUser(int position) {
        return ((UserListBean) currentData).users.get(position);
    }

    @Override
    protected int getMaxPage() {
        // The page limit comes from the maxIndex of the data currently held, so currentData must
        // be set before this is called.
        return ((UserListBean) currentData).maxIndex;
    }

    @Override
    public int getDataCount() {
        // Unlike the other readers, this one tolerates missing data and reports 0 rows.
        return currentData != null ? ((UserListBean) currentData).users.size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private ItemFriendListBinding binding;
            @Override
            protected
            View createView(ViewGroup root) {
                // The binding is kept in the holder, so onViewCreated, bindItem and onClick all
                // work on the same inflated row.
                binding = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                        MessageResources.LayoutIds.message_item_friend_list,
                        root,
                        false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                // Picker rows are bound as selected, which hides the follow actions.
                binding.setSelected(pickMode);
                // These two listeners sit on views inside the layout; the item listener always
                // reports onDynamic, whatever pickMode is.
                binding.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onDynamic(binding.getUserInfo());
                    }
                });
                binding.setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onFollow(binding.getUserInfo());
                    }
                });
            }

            @Override
            protected
            void bindItem(int position) {
                binding.setUserInfo(getUser(position));
                // Applies the new user at once rather than on the next frame, so a recycled row is
                // not drawn with its previous user.
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View view) {
                // pickMode is read at tap time. In the fragment, where it is false, a holder-level
                // tap opens chat.
                if (pickMode) {
                    itemListener.onDynamic(binding.getUserInfo());
                } else {
                    itemListener.onChat(binding.getUserInfo());
                }
            }
        };
    }

    /**
     * The adapter calls its owner only through this interface. The owner must set one through
     * setItemListener before any row is clicked, or the click dereferences null.
     */
    interface UserActionListener {

        void onChat(UserInfoBean user);

        void onDynamic(UserInfoBean user);

        void onFollow(UserInfoBean user);

    }

}
