package cn.alvezo.library.repository.bean;

import android.text.TextUtils;

import com.d.a.a.b.c_2;

public class BlockedUserBean {

    @c_2(a = "block_guid")
    public String blockGuid;
    @c_2(a = "name")
    public String name;
    @c_2(a = "aliasname")
    public String aliasName;
    @c_2(a = "avatar")
    public String avatar;
    @c_2(a = "gender")
    public int gender;
    @c_2(a = "mobile", b = "contact_phone")
    public String mobile;
    @c_2(a = "birth")
    public String birth;
    @c_2(a = "sign")
    public String sign;
    @c_2(a = "invisible")
    private int invisibleFlag;
    @c_2(a = "blocked")
    private int blockedFlag;

    /**
     * An empty or null alias falls back to name.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(aliasName) ? name : aliasName;
    }

    /**
     * Same gender codes as the user bean: 1 is male, 2 is female, and any other value is neither.
     */
    public boolean isMale() {
        return gender == 1;
    }

    public boolean isFemale() {
        return gender == 2;
    }

}
