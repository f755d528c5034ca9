package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间成员列表数据返回bean。
 */
public class RoomV2MemberListBean extends BasicBean {

    /**
     * members may be null; no default list is assigned.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<RoomV2UserInfoBean> members;

    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;

}
