package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 推荐房间信息数据
 */
public class RecommendRoomInfoBean extends BasicBean {

    /**
     * Room tid kept as a string. It is null until set.
     */
    @com.d.a.a.b.c_2(a = "tid")
    public String roomTid;

}
