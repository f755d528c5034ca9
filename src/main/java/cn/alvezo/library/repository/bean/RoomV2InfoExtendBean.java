/*
 * Response wrapper that carries a single RoomV2InfoBean under the "room" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

public class RoomV2InfoExtendBean extends BasicBean {

    @SerializedName("room")
    public RoomV2InfoBean room;

}
