package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间拓展信息实体bean
 */
public class GameRoomInfoExtendBean extends BasicBean {
    /**
     * room is null until assigned, so check before use.
     */
    @com.d.a.a.b.c_2(a = "room")
    public GameRoomInfoBean room;
}
