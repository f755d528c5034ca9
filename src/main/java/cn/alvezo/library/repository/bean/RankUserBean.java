/*
 * Holds one user's rank row as mapped from JSON, with rank and total kept as strings and helpers
 * that read the gender code.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

public class RankUserBean {

    @SerializedName("rank")
    public String rank;

    @SerializedName("guid")
    public String guid;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public int gender;

    @SerializedName("vip_level")
    public int vipLevel;

    @SerializedName("total")
    public String total;

    public RankUserBean() {

    }

    /**
     * Gender code 2 reads as female and 1 as male; any other value makes both checks false.
     */
    public boolean isFemale() {
        return gender == 2;
    }

    public boolean isMale() {
        return gender == 1;
    }

}
