/*
 * Gson-mapped message with the sender's nickname and avatar, where title and content are read from
 * the JSON keys msgTitle and msgContent.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
public class MessageInfo {
    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("msgTitle")
    public String title;

    @SerializedName("msgContent")
    public String content;
}
