package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 关注信息状态结果
 */

public class EdenFollowResultBean extends BasicBean {
    /**
     * related is held as a String here, while EdenMatchUserItemBean holds relation as an int.
     */
    @com.d.a.a.b.c_2(a = "id")
    public String targetId;
    @com.d.a.a.b.c_2(a = "related")
    public String related;
}
