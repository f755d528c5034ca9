package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 用户打开红包返回的数据
 */
public class RedPacketReceiveResultBean extends BasicBean {

    // 金币数量
    @com.d.a.a.b.c_2(a = "gold")
    public int gold;
    // 红包ID
    @com.d.a.a.b.c_2(a = "id")
    public String redPacketId;
}
