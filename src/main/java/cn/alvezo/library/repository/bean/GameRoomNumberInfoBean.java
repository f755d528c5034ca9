/*
 * Carries only a room's online headcount, read from the "onlineNum" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间在线人数信息实体bean
 */
public class GameRoomNumberInfoBean extends BasicBean {
    @SerializedName("onlineNum")
    public int onlineCount;
}
