package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间成员列表拓展信息实体bean
 */
public class GameRoomMemberListExtendBean extends BasicBean {
    /**
     * result is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "result")
    public GameRoomMemberListBean result;
}
