package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间成员列表实体bean
 */
public class GameRoomMemberListBean extends BasicBean {
    /**
     * Holds user entries, unlike GameRoomInfoBean.members, which holds seat entries.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<GameRoomUserInfoBean> members;
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
}
