/*
 * Gson target pairing a content string with a MessageInfo, both read by their serialized names,
 * with no logic beyond the fields.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

public class ShareResultInfoBean extends BasicBean {
    //    分享出来的内容
    @SerializedName("content")
    public String content;

    //    展示在公屏上的模拟消息
    @SerializedName("official")
    public MessageInfo official;
}
