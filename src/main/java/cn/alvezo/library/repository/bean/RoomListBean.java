package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间列表数据返回bean。
 */
public class RoomListBean extends BasicBean {

    /**
     * rooms may be null; no default list is assigned.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<RoomInfoBean> rooms;

    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;

}
