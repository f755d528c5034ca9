/*
 * One page of dynamic/topic entries: the "list" key fills items, and the "maxIndex" value sent
 * with it is kept as is.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 动态/话题列表 实体bean
 */
public class DynamicTopicListBean extends BasicBean {
    @SerializedName("list")
    public ArrayList<DynamicTopicItemBean> items;
    @SerializedName("maxIndex")
    public int maxIndex;
}
