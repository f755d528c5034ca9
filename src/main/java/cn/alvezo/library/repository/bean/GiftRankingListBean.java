/*
 * A gift ranking page. totalReceive keeps its "0" default when "total_receive" is absent, because
 * Gson builds the bean through its no-arg constructor.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 礼物排行榜列表实体bean
 */
public class GiftRankingListBean extends BasicBean {
    @SerializedName("maxIndex")
    public int maxIndex;
    @SerializedName("total_receive")
    public String totalReceive = "0";
    @SerializedName("list")
    public ArrayList<RankUserBean> items;
}
