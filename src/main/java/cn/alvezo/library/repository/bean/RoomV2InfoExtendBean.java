package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * room may be null; nothing here assigns a default.
 */
public class RoomV2InfoExtendBean extends BasicBean {

    @com.d.a.a.b.c_2(a = "room")
    public RoomV2InfoBean room;

}
