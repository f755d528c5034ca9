/*
 * Carries the room manager's user profile, read from the "manager" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间管理信息结果实体bean
 */
public class ManagerInfoResultBean extends BasicBean {
    @SerializedName("manager")
    public UserInfoBean manager;
}
