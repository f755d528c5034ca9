/*
 * Holds one blocked-user entry as Gson maps it from JSON, with helpers that pick a display name
 * and read the gender code.
 */
package cn.alvezo.library.repository.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BlockedUserBean {

    @SerializedName("block_guid")
    public String blockGuid;
    @SerializedName("name")
    public String name;
    @SerializedName("aliasname")
    public String aliasName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public int gender;
    /**
     * Gson fills this field from either the mobile or the contact_phone key.
     */
    @SerializedName(value = "mobile", alternate = "contact_phone")
    public String mobile;
    @SerializedName("birth")
    public String birth;
    @SerializedName("sign")
    public String sign;
    @SerializedName("invisible")
    private int invisibleFlag;
    @SerializedName("blocked")
    private int blockedFlag;

    /**
     * Falls back to name when aliasName is null or empty, so an alias set to an empty string still
     * shows the real name.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(aliasName) ? name : aliasName;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public boolean isFemale() {
        return gender == 2;
    }

}
