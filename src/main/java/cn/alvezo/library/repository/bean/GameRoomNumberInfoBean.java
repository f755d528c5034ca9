package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间在线人数信息实体bean
 */
public class GameRoomNumberInfoBean extends BasicBean {
    /**
     * onlineCount is 0 until assigned.
     */
    @com.d.a.a.b.c_2(a = "onlineNum")
    public int onlineCount;
}
