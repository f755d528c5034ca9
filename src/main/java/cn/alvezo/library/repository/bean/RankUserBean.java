package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

public class RankUserBean {

    /**
     * Both rank and total are strings, not numbers. Gender 1 is male, 2 is female, and any other
     * value is neither.
     */
    @c_2(a = "rank")
    public String rank;

    @c_2(a = "guid")
    public String guid;

    @c_2(a = "name")
    public String name;

    @c_2(a = "avatar")
    public String avatar;

    @c_2(a = "gender")
    public int gender;

    @c_2(a = "vip_level")
    public int vipLevel;

    @c_2(a = "total")
    public String total;

    public RankUserBean() {

    }

    public boolean isFemale() {
        return gender == 2;
    }

    public boolean isMale() {
        return gender == 1;
    }

}
