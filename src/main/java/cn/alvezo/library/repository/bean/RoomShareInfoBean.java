package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间分享信息。
 */
public class RoomShareInfoBean extends BasicBean {

    /**
     * A null shareId is what RoomShareTipBean.hasShareId() treats as no share.
     */
    @com.d.a.a.b.c_2(a = "id")
    public String shareId;

    @com.d.a.a.b.c_2(a = "desc")
    public String description;

}
