/*
 * Holds a login reply: the guid, token, account id, the "rim_token" value, a first-login flag and
 * the user profile. It is Serializable as well as a Gson target.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * 登录信息实体bean
 */
public class LoginBean extends BasicBean implements Serializable {
    @SerializedName("guid")
    public String guid;
    @SerializedName("token")
    public String token;
    @SerializedName("accid")
    public String accountId;
    @SerializedName("isFirst")
    public boolean firstLogin;
    @SerializedName("rim_token")
    public String imToken;

    @SerializedName("user")
    public UserInfoBean user;

    public boolean isFirstLogin() {
        return firstLogin;
    }
}
