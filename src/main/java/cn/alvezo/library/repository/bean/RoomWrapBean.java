package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * Envelope holding a single RoomInfoBean.
 */
public class RoomWrapBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "room")
    public RoomInfoBean room;
}
