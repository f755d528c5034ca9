/*
 * Carries a user's guid and accid values, read by Gson into userGuid and accountId.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 奖励相关用户信息数据
 */
public class RewardUserInfoBean extends BasicBean {


    @SerializedName("guid")
    public String userGuid;
    @SerializedName("accid")
    public String accountId;

}
