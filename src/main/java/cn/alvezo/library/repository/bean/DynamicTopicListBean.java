package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 动态/话题列表 实体bean
 */
public class DynamicTopicListBean extends BasicBean {
    /**
     * items stays null until assigned, so callers must check before iterating.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<DynamicTopicItemBean> items;
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
}
