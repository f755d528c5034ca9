/*
 * Share data for a room, decoded by Gson: the share id from "id" and its description text from
 * "desc".
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间分享信息。
 */
public class RoomShareInfoBean extends BasicBean {

    @SerializedName("id")
    public String shareId;

    @SerializedName("desc")
    public String description;

}
