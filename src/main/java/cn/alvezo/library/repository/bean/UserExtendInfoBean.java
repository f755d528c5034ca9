/*
 * Wraps a UserInfoBean under the JSON key "user" for Gson parsing.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

public class UserExtendInfoBean extends BasicBean {
    @SerializedName("user")
    public UserInfoBean user;
}
