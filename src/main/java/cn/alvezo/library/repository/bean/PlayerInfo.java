package cn.alvezo.library.repository.bean;

/**
 * 玩家信息
 */
public class PlayerInfo {

    @com.d.a.a.b.c_2(a = "guid")
    public String guid;

    @com.d.a.a.b.c_2(a = "name")
    public String name;

    @com.d.a.a.b.c_2(a = "gender") // 1男 2女
    public int gender;

    @com.d.a.a.b.c_2(a = "vip_level") // vip等级
    public int vipLevel;

    @com.d.a.a.b.c_2(a = "total")
    public String total;

    @com.d.a.a.b.c_2(a = "avatar")
    public String avatarUrl;

    @com.d.a.a.b.c_2(a = "rank")
    public String rank;

    public boolean isFemale() {
        return gender == 2;
    }

    public boolean isMale() {
        return gender == 1;
    }

    /**
     * Totals of 10,000,000 or more are shown in units of 万 with the fraction dropped, e.g.
     * "12345678" becomes "1234万". Smaller, null or unparsable totals come back unchanged.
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

    /**
     * Equality is by guid alone, and the other player's guid must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PlayerInfo) {
            return ((PlayerInfo) obj).guid.equals(guid);
        }
        return super.equals(obj);
    }

}
