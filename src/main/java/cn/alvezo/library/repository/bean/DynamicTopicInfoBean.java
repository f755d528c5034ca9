package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

/**
 * 话题信息Bean.
 */

public class DynamicTopicInfoBean extends BasicBean {

    /**
     * Wraps one topic item; topicItem stays null when none was set.
     */
    @c_2(a = "info")
    public DynamicTopicItemBean topicItem;

}
