package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 奖励相关用户信息数据
 */
public class RewardUserInfoBean extends BasicBean {


    /**
     * User guid as a string. It is null until set.
     */
    @com.d.a.a.b.c_2(a = "guid")
    public String userGuid;
    /**
     * Account id as a string. It is null until set.
     */
    @com.d.a.a.b.c_2(a = "accid")
    public String accountId;

}
