/*
 * Wraps the room that a response sends under the "room" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间拓展信息实体bean
 */
public class GameRoomInfoExtendBean extends BasicBean {
    @SerializedName("room")
    public GameRoomInfoBean room;
}
