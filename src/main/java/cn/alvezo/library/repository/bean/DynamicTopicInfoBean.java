/*
 * Wraps the topic item Gson reads from the response's "info" object.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

/**
 * 话题信息Bean.
 */

public class DynamicTopicInfoBean extends BasicBean {

    @SerializedName("info")
    public DynamicTopicItemBean topicItem;

}
