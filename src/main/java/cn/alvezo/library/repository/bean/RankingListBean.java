package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class RankingListBean extends BasicBean {


    // 截止时间
    @com.d.a.a.b.c_2(a = "end_time")
    public long endTime;
    // 排行列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<PlayerInfo> items;

}
