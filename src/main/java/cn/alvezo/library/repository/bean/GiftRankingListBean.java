package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 礼物排行榜列表实体bean
 */
public class GiftRankingListBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
    /**
     * Starts as the string "0", so it is non-null unless something assigns null.
     */
    @com.d.a.a.b.c_2(a = "total_receive")
    public String totalReceive = "0";
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<RankUserBean> items;
}
