package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * 动态列表Bean.
 */

public class DynamicListBean extends BasicBean {

    /**
     * 最大Index
     */
    @c_2(a = "maxIndex")
    public int maxIndex;

    /**
     * 列表
     */
    @c_2(a = "list")
    public ArrayList<DynamicItemBean> items;

    /**
     * 话题详情
     */
    @c_2(a = "topic_info")
    public DynamicTopicItemBean topicInfo;
}
