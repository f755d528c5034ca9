/*
 * Groups the banner items from the banner key with lists of recent and popular rooms.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间Banner列表
 */
public class RoomBannerListBean extends BasicBean {


    // 广告列表
    @SerializedName("banner")
    public ArrayList<BannerItem> banners;
    // 最近访问
    public ArrayList<PlayerInfo> recentRooms;
    // 热门房间
    public ArrayList<PlayerInfo> popularRooms;

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoomBannerListBean) {
            RoomBannerListBean bean = (RoomBannerListBean) o;
            // Equal only when all three lists match element by element through ArrayList.equals,
            // which relies on the element types' own equals.
            return bean.banners.equals(this.banners) && bean.recentRooms.equals(this.recentRooms) && bean.popularRooms.equals(this.popularRooms);
        }
        return super.equals(o);
    }
}
