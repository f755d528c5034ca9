/*
 * Gson-mapped red packet record whose type picks a title and the amount text that applies, and
 * whose seconds timestamp is formatted down to minutes.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 红包记录
 */
public class RedPacketRecord {

    /**
     * Shared by all records, this formatter prints year-month-day hour:minute in the China locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    @SerializedName("guid")
    public String guid;

    @SerializedName("gold")
    public String gold;

    @SerializedName("diamond")
    public String diamond;

    @SerializedName("type")
    public int type;

    @SerializedName("time")
    public long time;

    @SerializedName("name")
    public String name;

    public String getTitle() {
        // Types 1 and 2 each have their own title, and type 2 appends name; every other type, not
        // just 3, gets the last title.
        if (type == 1) {
            return "红包";
        } else if (type == 2) {
            return "红包——来自" + name;
        } else {
            return "红包退回";
        }
    }

    public String getDiamondCostText() {
        // These texts only add a sign and a unit around the raw string, with no parsing, so a
        // diamond value of "5" gives "-5钻石".
        return "-" + diamond + "钻石";
    }

    public boolean isGoldType() {
        return type == 1;
    }

    public String getGoldText() {
        return "+" + gold + "金币";
    }

    public boolean isDiamondType() {
        return type == 2;
    }

    public String getDiamondText() {
        return "+" + diamond + "钻石";
    }

    public boolean isRefundType() {
        return type == 3;
    }

    public String getTimeText() {
        // time holds seconds, so it is multiplied by 1000 to give milliseconds before formatting.
        return dateFormat.format(time * 1000);
    }
}
