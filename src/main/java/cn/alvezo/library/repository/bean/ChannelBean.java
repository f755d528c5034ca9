/*
 * Carries a channel value read from JSON plus a description that is not a backend field.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelBean {

    @SerializedName("channel")
    public String channel;

    // 非后台字段
    public String description;

    public ChannelBean() {

    }

}
