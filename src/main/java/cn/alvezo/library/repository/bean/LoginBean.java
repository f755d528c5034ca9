package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * 登录信息实体bean
 */
public class LoginBean extends BasicBean implements Serializable {
    /**
     * Because the bean is Serializable, every field type, including UserInfoBean, must be
     * serializable for the whole bean to serialize.
     */
    @com.d.a.a.b.c_2(a = "guid")
    public String guid;
    @com.d.a.a.b.c_2(a = "token")
    public String token;
    @com.d.a.a.b.c_2(a = "accid")
    public String accountId;
    @com.d.a.a.b.c_2(a = "isFirst")
    public boolean firstLogin;
    @com.d.a.a.b.c_2(a = "rim_token")
    public String imToken;

    @com.d.a.a.b.c_2(a = "user")
    public UserInfoBean user;

    /**
     * Returns firstLogin as is; it is false unless assigned.
     */
    public boolean isFirstLogin() {
        return firstLogin;
    }
}
