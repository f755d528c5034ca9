/*
 * Gson target for a follow-status reply, carrying the target's "id" and its "related" value as a
 * raw string.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 关注信息状态结果
 */

public class EdenFollowResultBean extends BasicBean {
    @SerializedName("id")
    public String targetId;
    @SerializedName("related")
    public String related;
}
