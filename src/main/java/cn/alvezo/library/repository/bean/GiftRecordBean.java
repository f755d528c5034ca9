package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GiftRecordBean {

    /**
     * Shared formatter. getTimeText formats in the device's default time zone.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    @c_2(a = "guid")
    public String guid;

    @c_2(a = "name")
    public String name;

    @c_2(a = "avatar")
    public String avatar;

    @c_2(a = "target")
    public String target;

    @c_2(a = "target_name")
    public String targetName;

    @c_2(a = "target_avatar")
    public String targetAvatar;

    @c_2(a = "vip_level")
    public int vipLevel;

    @c_2(a = "time")
    public long time;

    @c_2(a = "gift_name")
    public String giftName;

    @c_2(a = "gift_num")
    public String giftNum;

    @c_2(a = "value")
    public String value;

    public GiftRecordBean() {

    }

    public String getTimeText() {
        // The time field is in seconds. The 1000L factor converts it to milliseconds in long
        // arithmetic, e.g. 60 becomes 60000.
        return timeFormat.format(time * 1000L);
    }

}
