/*
 * One matched user decoded by Gson, mapping short keys such as "accid", "anony" and "para_id" onto
 * readable field names.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * Eden匹配用户项实体bean
 */
public class EdenMatchUserItemBean extends BasicBean {
    @SerializedName("guid")
    public String userGuid;
    @SerializedName("accid")
    public String accountId;
    @SerializedName("avatar")
    public String avatarUrl;
    @SerializedName("name")
    public String userName;
    @SerializedName("anony")
    public String anonymous;
    @SerializedName("gender")
    public int gender;
    @SerializedName("related")
    public int relation;
    @SerializedName("para_id")
    public String paraId;

    @Expose
    public int matchScore;
    @Expose
    public String matchTag;
    @Expose
    public String matchReason;
}
