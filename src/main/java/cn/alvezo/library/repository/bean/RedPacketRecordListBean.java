package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 红包记录列表
 */
public class RedPacketRecordListBean extends BasicBean {

    // 最大索引
    @SerializedName("maxIndex")
    public int maxIndex;
    // 记录列表
    @SerializedName("list")
    public ArrayList<RedPacketRecord> records;

}
