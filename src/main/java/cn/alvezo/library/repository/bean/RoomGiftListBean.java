package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 礼物列表
 */
public class RoomGiftListBean extends BasicBean implements Serializable {

    // 礼物版本号
    @com.d.a.a.b.c_2(a = "version")
    public int version;
    // 用户余额
    @com.d.a.a.b.b_2
    public UserGoldInfoBean goldInfo;
    // 礼物列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<RoomGiftItemBean> gifts;

    // 已经缓存的礼物ID列表
    @com.d.a.a.b.b_2
    public ArrayList<String> cachedIds = new ArrayList<>();

}
