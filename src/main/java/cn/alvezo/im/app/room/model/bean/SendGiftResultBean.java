package cn.alvezo.im.app.room.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

/**
 * `发送礼物`接口返回数据类
 */

public class SendGiftResultBean extends BasicBean {

    /**
     * 用户金币信息
     */
    public UserGoldInfoBean goldInfo;

    /**
     * 发送礼物信息
     */
    public RoomGiftItemBean gift;
}
