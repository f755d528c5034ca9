package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class RankingListBean extends BasicBean {


    // 截止时间
    @SerializedName("end_time")
    public long endTime;
    // 排行列表
    @SerializedName("list")
    public ArrayList<PlayerInfo> items;

}
