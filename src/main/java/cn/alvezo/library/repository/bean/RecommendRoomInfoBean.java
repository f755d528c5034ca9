/*
 * Carries a single recommended room identifier, read by Gson from the tid key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 推荐房间信息数据
 */
public class RecommendRoomInfoBean extends BasicBean {

    @SerializedName("tid")
    public String roomTid;

}
