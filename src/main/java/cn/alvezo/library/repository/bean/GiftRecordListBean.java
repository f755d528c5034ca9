/*
 * One page of gift records from "list", with the "maxIndex" value sent alongside it.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 礼物记录列表实体bean
 */
public class GiftRecordListBean extends BasicBean {
    @SerializedName("list")
    public ArrayList<GiftRecordBean> items;
    @SerializedName("maxIndex")
    public int maxIndex;
}
