package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 红包记录列表
 */
public class RedPacketRecordListBean extends BasicBean {

    // 最大索引
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
    // 记录列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<RedPacketRecord> records;

}
