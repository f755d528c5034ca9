package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * Envelope around one UserInfoBean.
 */
public class UserExtendInfoBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "user")
    public UserInfoBean user;
}
