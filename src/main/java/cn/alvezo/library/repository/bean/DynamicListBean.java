package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 动态列表Bean.
 */

public class DynamicListBean extends BasicBean {

    /**
     * 最大Index
     */
    @SerializedName("maxIndex")
    public int maxIndex;

    /**
     * 列表
     */
    @SerializedName("list")
    public ArrayList<DynamicItemBean> items;

    /**
     * 话题详情
     */
    @SerializedName("topic_info")
    public DynamicTopicItemBean topicInfo;
}
