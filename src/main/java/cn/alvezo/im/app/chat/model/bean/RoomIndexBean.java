/*
 * Data holder that carries myRoomId, a banner list and a room list together, none of which it
 * fills or checks itself.
 */
package cn.alvezo.im.app.chat.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.RoomBannerListBean;
import cn.alvezo.library.repository.bean.RoomListBean;

/**
 * 包含了banner与聊天室列表
 */
public class RoomIndexBean extends BasicBean {

    public String myRoomId;

    public RoomBannerListBean banners;

    public RoomListBean rooms;

}
