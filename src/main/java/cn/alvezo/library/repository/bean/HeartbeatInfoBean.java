/*
 * Reads the room named in a heartbeat reply.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 心跳包信息实体bean
 */
public class HeartbeatInfoBean extends BasicBean {
    @SerializedName("roomId")
    public String roomId;

    public boolean hasValidRoom() {
        // roomId must parse as a decimal long. "0" or a negative id counts as no room.
        return roomId != null && Long.parseLong(roomId) > 0;
    }
}
