/*
 * Wraps a single room object under the JSON key "room" for Gson parsing.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

public class RoomWrapBean extends BasicBean {
    @SerializedName("room")
    public RoomInfoBean room;
}
