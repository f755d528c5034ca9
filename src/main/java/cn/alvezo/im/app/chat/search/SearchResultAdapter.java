/*
 * Adapter for search results that collects rooms and users across pages and renders either room
 * rows or user rows. Every bound bean is appended to currentData, so currentData must already
 * exist before the first page arrives. The row type comes from the bean's resultType. Each row
 * type reports clicks through OnResultActionListener, which must be set before any row is clicked.
 */
package cn.alvezo.im.app.chat.search;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.binding.RoomItemBinding;
import cn.alvezo.im.app.chat.binding.UserItemBinding;
import cn.alvezo.im.app.chat.model.bean.SearchResultBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 搜索结果
 */
public class SearchResultAdapter extends StatusAdapter<SearchResultBean> {

    /**
     * Row view types: a resultType of 2 gives room rows, and any other value gives user rows in
     * createItemHolder.
     */
    private static final int TYPE_USER = 1;
    private static final int TYPE_ROOM = 2;

    interface OnResultActionListener {

        void onUserDynamicClick(UserInfoBean user);

        void onRoomClick(String roomId);

        void onUserRoomJoin(UserInfoBean user);

    }

    private OnResultActionListener listener;

    @Override
    protected void bindData(@NonNull SearchResultBean data) {
        appendResults(data);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    void setListener(OnResultActionListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so 10 users shown plus a page of 10 gives 20. The new bean's
     * totalCount and resultType are not copied over.
     */
    protected void appendResults(@NonNull SearchResultBean data) {
        this.currentData.rooms.addAll(data.rooms);
        this.currentData.users.addAll(data.users);
    }

    public UserInfoBean getUser(int position) {
        return currentData.users.get(position);
    }

    @Override
    protected int getMaxPage() {
        return currentData.totalCount;
    }

    /**
     * Rooms and users are counted together, so 3 rooms and 5 users give 8 rows.
     */
    @Override
    public int getDataCount() {
        return currentData != null ? (currentData.users.size()
                + currentData.rooms.size()) : 0;
    }

    @Override
    public int getItemType(int position) {
        // Every position returns the same value, resultType.
        return currentData.resultType;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        // Only TYPE_ROOM gets a room row; every other type, including TYPE_USER, falls through to
        // the user row below.
        if (viewType == TYPE_ROOM) {
            return new RecyclerRefreshHelper.ClickableItemHolder() {
                private RoomItemBinding binding;

                @Override
                protected View createView(ViewGroup viewGroup) {
                    binding = RoomItemBinding.inflate(LayoutInflater.from(
                            viewGroup.getContext()), viewGroup, false);
                    return binding.getRoot();
                }

                @Override
                protected void onViewCreated(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The room is read from the binding at click time, so the id is that
                            // of the room last bound to this row.
                            listener.onRoomClick(binding.getRoom().roomId);
                        }
                    });
                }

                @Override
                protected void bindItem(int position) {
                    binding.setRoom(currentData.rooms.get(position));
                    binding.executePendingBindings();
                }
            };
        }

        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private UserItemBinding binding;

            @Override
            protected View createView(ViewGroup viewGroup) {
                binding = UserItemBinding.inflate(LayoutInflater.from(
                        viewGroup.getContext()), viewGroup, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                // Tapping the whole row opens the user's dynamic list, while the binding's own
                // clickListener handles the room join action.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUserDynamicClick(binding.getUser());
                    }
                });

                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUserRoomJoin(binding.getUser());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setUser(getUser(position));
                binding.executePendingBindings();
            }
        };
    }

}
