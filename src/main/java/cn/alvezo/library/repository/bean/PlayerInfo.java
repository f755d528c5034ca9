/*
 * Gson-mapped player entry that is compared and hashed by guid, with a helper that shortens large
 * totals for display.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
/**
 * 玩家信息
 */
public class PlayerInfo {

    @SerializedName("guid")
    public String guid;

    @SerializedName("name")
    public String name;

    @SerializedName("gender") // 1男 2女
    public int gender;

    @SerializedName("vip_level") // vip等级
    public int vipLevel;

    @SerializedName("total")
    public String total;

    @SerializedName("avatar")
    public String avatarUrl;

    @SerializedName("rank")
    public String rank;

    /**
     * Only the gender values 2 and 1 are matched, so any other value is neither female nor male.
     */
    public boolean isFemale() {
        return gender == 2;
    }

    public boolean isMale() {
        return gender == 1;
    }

    /**
     * A total of 10,000,000 or more is divided by 10000, truncated and given the 万 suffix, so
     * "12345678" becomes "1234万"; smaller totals and unparseable ones, including null, come back
     * unchanged.
     */
    public String getTotalText() {
        try {
            double t = Double.parseDouble(total);
            if (t >= 10000000) {
                return ((int) (t / 10000)) + "万";
            }
        } catch (Exception ignore) {
        }
        return total;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses guid only, and the other player's guid must be non-null.
        if (obj instanceof PlayerInfo) {
            return ((PlayerInfo) obj).guid.equals(guid);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // This hash is based on the same guid as equals, so equal players hash alike; a null guid
        // hashes to 0.
        return guid == null ? 0 : guid.hashCode();
    }

}
