/*
 * Records one gift sent from one user to another, as mapped from JSON, and formats its time for
 * display.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GiftRecordBean {

    /**
     * Shared by every instance; the pattern drops seconds, so two records within the same minute
     * show the same text.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    @SerializedName("guid")
    public String guid;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("target")
    public String target;

    @SerializedName("target_name")
    public String targetName;

    @SerializedName("target_avatar")
    public String targetAvatar;

    @SerializedName("vip_level")
    public int vipLevel;

    @SerializedName("time")
    public long time;

    @SerializedName("gift_name")
    public String giftName;

    @SerializedName("gift_num")
    public String giftNum;

    @SerializedName("value")
    public String value;

    public GiftRecordBean() {

    }

    /**
     * Treats time as seconds and scales it to milliseconds first, e.g. 1,700,000,000 becomes
     * 1,700,000,000,000 before formatting in the device's default time zone.
     */
    public String getTimeText() {
        return timeFormat.format(time * 1000L);
    }

}
