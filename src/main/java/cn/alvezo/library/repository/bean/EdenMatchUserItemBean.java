package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * Eden匹配用户项实体bean
 */
public class EdenMatchUserItemBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "guid")
    public String userGuid;
    @com.d.a.a.b.c_2(a = "accid")
    public String accountId;
    @com.d.a.a.b.c_2(a = "avatar")
    public String avatarUrl;
    @com.d.a.a.b.c_2(a = "name")
    public String userName;
    @com.d.a.a.b.c_2(a = "anony")
    public String anonymous;
    @com.d.a.a.b.c_2(a = "gender")
    public int gender;
    @com.d.a.a.b.c_2(a = "related")
    public int relation;
    @com.d.a.a.b.c_2(a = "para_id")
    public String paraId;

    /**
     * These three fields carry a different annotation from the fields above. They default to 0 and
     * null until assigned.
     */
    @com.d.a.a.b.b_2
    public int matchScore;
    @com.d.a.a.b.b_2
    public String matchTag;
    @com.d.a.a.b.b_2
    public String matchReason;
}
