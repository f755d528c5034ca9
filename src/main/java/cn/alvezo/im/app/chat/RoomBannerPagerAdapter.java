/*
 * Supplies the pages of a room banner ViewPager from a RoomBannerListBean and reports page taps to
 * an OnBannerClickListener. setBannerList stores new data and calls notifyDataSetChanged; because
 * getItemPosition returns POSITION_NONE, every page is then destroyed and built again through
 * destroyItem and instantiateItem. Each banner item chooses its binding layout by type, and the
 * same page count is reported to a ViewPagerIndicator through getIndicatorCount.
 */
package cn.alvezo.im.app.chat;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.binding.RoomBannerPicturePagerBinding;
import cn.alvezo.im.app.chat.binding.RoomBannerReceiveRankingPagerBinding;
import cn.alvezo.im.app.chat.binding.RoomBannerSendRankingPagerBinding;
import cn.alvezo.library.repository.bean.BannerItem;
import cn.alvezo.library.repository.bean.RoomBannerListBean;
import cn.alvezo.library.widget.ViewPagerIndicator;

public class RoomBannerPagerAdapter extends PagerAdapter implements ViewPagerIndicator.IndicatorAdapter{

    /**
     * Null until setBannerList is first called, and getCount reports 0 while it is null.
     */
    private RoomBannerListBean bannerList;
    /**
     * Read inside each page's click handler with no null check, so it has to be set before a page
     * can be clicked.
     */
    private OnBannerClickListener listener;

    void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    void setBannerList(RoomBannerListBean bannerList) {
        // A list that RoomBannerListBean.equals judges equal skips the refresh and keeps the
        // existing pages; when nothing is stored yet, the new value is always assigned, even if it
        // is null.
        if (this.bannerList != null && this.bannerList.equals(bannerList)) {
            return;
        }
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public int getIndicatorCount() {
        // Reuses getCount so the indicator always shows as many entries as the pager has pages.
        return getCount();
    }

    @Override
    public int getCount() {
        if (bannerList != null) {
            return bannerList.banners.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final BannerItem item = bannerList.banners.get(position);
        // The type checks run in the order 1, 2, 3, so the final else covers every remaining type
        // with the picture layout.
        if (item.isType1()) {
            // Inflated with attachToRoot false and added by hand below, because instantiateItem
            // has to add exactly the view it returns to the container.
            RoomBannerReceiveRankingPagerBinding binding = RoomBannerReceiveRankingPagerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReceiveRankingClick();
                }
            });
            // Fills at most three rank slots from recentRooms; with two entries, for example, the
            // first and second are set and the third is left unbound, and entries past the third
            // are ignored.
            if (bannerList.recentRooms.size() >= 1) {
                binding.setFirstRank(bannerList.recentRooms.get(0));
            }
            if (bannerList.recentRooms.size() >= 2) {
                binding.setSecondRank(bannerList.recentRooms.get(1));
            }
            if (bannerList.recentRooms.size() >= 3) {
                binding.setThirdRank(bannerList.recentRooms.get(2));
            }
            // Applies the bound values at once, so the page shows its data when first laid out
            // rather than after the next frame.
            binding.executePendingBindings();
            container.addView(binding.getRoot());
            return binding.getRoot();
        } else if (item.isType2()) {
            RoomBannerSendRankingPagerBinding binding = RoomBannerSendRankingPagerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSendRankingClick();
                }
            });
            // Same three-slot rule as above, fed from popularRooms instead.
            if (bannerList.popularRooms.size() >= 1) {
                binding.setFirstRank(bannerList.popularRooms.get(0));
            }
            if (bannerList.popularRooms.size() >= 2) {
                binding.setSecondRank(bannerList.popularRooms.get(1));
            }
            if (bannerList.popularRooms.size() >= 3) {
                binding.setThirdRank(bannerList.popularRooms.get(2));
            }
            binding.executePendingBindings();
            container.addView(binding.getRoot());
            return binding.getRoot();
        } else if (item.isType3()) {
            RoomBannerPicturePagerBinding binding = RoomBannerPicturePagerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final so the click handler can capture it and pass on its
                    // activityId.
                    listener.onArticleClick(item.activityId);
                }
            });
            binding.setPicturePath(item.imageUrl);
            binding.executePendingBindings();
            container.addView(binding.getRoot());
            return binding.getRoot();
        }else {
            RoomBannerPicturePagerBinding binding = RoomBannerPicturePagerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTopicClick(item.activityId);
                }
            });
            binding.setPicturePath(item.imageUrl);
            binding.executePendingBindings();
            container.addView(binding.getRoot());
            return binding.getRoot();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    // Pages are always recreated when the banner data changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key object.
        return view == object;
    }

    /**
     * Type 1 pages call onReceiveRankingClick, type 2 onSendRankingClick, type 3 onArticleClick,
     * and every other type onTopicClick.
     */
    interface OnBannerClickListener {
        void onReceiveRankingClick();
        void onSendRankingClick();
        void onArticleClick(String activityId);
        void onTopicClick(String activityId);
    }
}
