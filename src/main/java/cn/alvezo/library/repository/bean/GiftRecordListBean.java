package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 礼物记录列表实体bean
 */
public class GiftRecordListBean extends BasicBean {
    /**
     * items is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<GiftRecordBean> items;
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
}
