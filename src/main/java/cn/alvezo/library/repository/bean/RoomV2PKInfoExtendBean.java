/*
 * Response wrapper that carries a single RoomV2PKInfoBean under the "pkInfo" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间PK信息数据。
 */
public class RoomV2PKInfoExtendBean extends BasicBean {

    @SerializedName("pkInfo")
    public RoomV2PKInfoBean pkInfo;

}
