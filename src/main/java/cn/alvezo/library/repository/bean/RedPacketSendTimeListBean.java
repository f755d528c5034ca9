package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 红包发送时间列表
 */
public class RedPacketSendTimeListBean extends BasicBean {

    // 发送时间选项列表
    @SerializedName("list")
    public ArrayList<DelayOption> sendTimes;


}
