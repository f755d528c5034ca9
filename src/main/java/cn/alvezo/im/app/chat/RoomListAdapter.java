/*
 * Presents a RoomIndexBean as one list: when its banner list is not empty, a banner row takes
 * position 0 and every room moves down by one. StatusAdapter holds currentData and the paging;
 * bindData appends the rooms of each bean it receives to those already held, and getMaxPage reads
 * maxIndex from the room list. createItemHolder picks one of two holder kinds by view type. Every
 * room or banner tap goes to the single OnRoomActionListener that the fragment sets.
 */
package cn.alvezo.im.app.chat;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.binding.RoomBannerListBinding;
import cn.alvezo.im.app.chat.binding.RoomInfoListBinding;
import cn.alvezo.im.app.chat.model.bean.RoomIndexBean;
import cn.alvezo.library.repository.bean.RoomBannerListBean;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

class RoomListAdapter extends StatusAdapter {
    /**
     * Package-visible so ChatFragment's span lookup can give the banner row both columns.
     */
    static final int TYPE_BANNER = 0;
    /**
     * Every position that is not the banner row gets this type.
     */
    private static final int TYPE_ITEM = 2;
    /**
     * Set by ChatFragment.setupListeners; both holder kinds call it directly on taps, so it must
     * be set before any row can be tapped.
     */
    private OnRoomActionListener listener;

    @Override
    protected void bindData(@NonNull Object newData) {
        // The cast assumes every bean passed in here is a RoomIndexBean.
        appendRooms((RoomIndexBean) newData);
    }

    @Override
    public Object getItem(int position) {
        return getRoomInfo(position);
    }

    void setListener(OnRoomActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes currentData's room list in place, so currentData must already hold a bean whose
     * rooms list can grow.
     */
    protected void appendRooms(@NonNull RoomIndexBean newData) {
        // 追加房间
        ((RoomIndexBean) currentData).rooms.rooms.addAll(newData.rooms.rooms);
    }

    @Override
    protected int getMaxPage() {
        // The page limit comes from maxIndex in the stored bean's room list.
        return ((RoomIndexBean) currentData).rooms.maxIndex;
    }

    public RoomInfoBean getRoomInfo(int adapterPosition) {
        // 获取房间信息
        int position;
        // Example: with banners present, adapter position 3 maps to room index 2; without banners,
        // it maps to room index 3.
        if (!((RoomIndexBean) currentData).banners.banners.isEmpty()) {
            position = adapterPosition - 1;
        } else {
            position = adapterPosition;
        }
        return ((RoomIndexBean) currentData).rooms.rooms.get(position);
    }

    @Override
    public int getDataCount() {
        // Gives zero rows until a bean has been stored.
        if (currentData == null) {return 0;}
        // Example: 10 rooms and a non-empty banner list give 11 rows; with no banners the count
        // stays 10.
        int count = ((RoomIndexBean) currentData).rooms.rooms.size();
        // 如果有横幅，添加横幅
        if (!((RoomIndexBean) currentData).banners.banners.isEmpty()) {
            count += 1;
        }
        return count;
    }

    @Override
    public int getItemType(int adapterPosition) {
        // Only position 0 can be the banner row, and only when banners exist.
        if (adapterPosition == 0 && !((RoomIndexBean) currentData).banners.banners.isEmpty()) {
            return TYPE_BANNER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        if (viewType == TYPE_BANNER) {
            return createBannerHolder();
        } else if (viewType == TYPE_ITEM) {
            return createRoomHolder();
        }
        // Any other view type gets no holder.
        return null;
    }

    private RecyclerRefreshHelper.ClickableItemHolder createBannerHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private RoomBannerListBinding binding;

            private RoomBannerPagerAdapter pagerAdapter;

            @Override
            protected View createView(ViewGroup container) {
                binding = RoomBannerListBinding
                        .inflate(LayoutInflater.from(container.getContext()),
                                container, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View itemView) {
                super.onViewCreated(itemView);
                // 设置轮播图
                pagerAdapter = new RoomBannerPagerAdapter();
                pagerAdapter.setListener(
                        new RoomBannerPagerAdapter.OnBannerClickListener() {
                            @Override
                            public void onReceiveRankingClick() {
                                // The receive ranking banner opens ranking type 0 and the send
                                // ranking banner opens type 1, through ChatFragment.
                                listener.onReceiveRankingClick();
                            }

                            @Override
                            public void onSendRankingClick() {
                                listener.onSendRankingClick();
                            }

                            @Override
                            public void onArticleClick(String articleId) {
                                listener.onArticleClick(articleId);
                            }

                            @Override
                            public void onTopicClick(String topicId) {
                                listener.onTopicClick(topicId);
                            }
                        });
                binding.viewPager.setAdapter(pagerAdapter);
                // setPageMargin takes pixels, so the gap between banner pages is 20 px at every
                // screen density.
                binding.viewPager.setPageMargin(20);
            }

            @Override
            protected void bindItem(int position) {
                RoomBannerListBean bannerResource = ((RoomIndexBean) currentData).banners;
                // On each bind, the pager receives the current banner list, the indicator is
                // attached to it again and auto-scroll starts again.
                pagerAdapter.setBannerList(bannerResource);
                binding.indicator.setupWithViewPager(binding.viewPager);
                binding.viewPager.startAutoScroll();
            }
        };
    }

    private RecyclerRefreshHelper.ClickableItemHolder createRoomHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private RoomInfoListBinding binding;

            @Override
            protected View createView(ViewGroup container) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.chat_item_room_info_list,
                        container, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View itemView) {
                // The click reads the room from this holder's binding, so it reports whichever
                // room bindItem set last.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRoomClick(binding.getRoomInfo());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setRoomInfo(getRoomInfo(position));
                // Applies the binding right away instead of at the next frame, so a recycled row
                // does not keep showing its previous room.
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Implemented by ChatFragment, which maps each action to a Router path.
     */
    interface OnRoomActionListener {

        void onRoomClick(RoomInfoBean roomInfo);

        void onReceiveRankingClick();

        void onArticleClick(String articleId);

        void onSendRankingClick();

        void onTopicClick(String topicId);

    }

}
