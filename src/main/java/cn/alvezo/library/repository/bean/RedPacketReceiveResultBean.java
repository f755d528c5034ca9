package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 用户打开红包返回的数据
 */
public class RedPacketReceiveResultBean extends BasicBean {

    // 金币数量
    @SerializedName("gold")
    public int gold;
    // 红包ID
    @SerializedName("id")
    public String redPacketId;
}
