package cn.alvezo.library.repository.bean;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 红包记录
 */
public class RedPacketRecord {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    @com.d.a.a.b.c_2(a = "guid")
    public String guid;

    @com.d.a.a.b.c_2(a = "gold")
    public String gold;

    @com.d.a.a.b.c_2(a = "diamond")
    public String diamond;

    @com.d.a.a.b.c_2(a = "type")
    public int type;

    @com.d.a.a.b.c_2(a = "time")
    public long time;

    @com.d.a.a.b.c_2(a = "name")
    public String name;

    /**
     * Types 1 and 2 have their own titles, and type 2 names the sender. Every other type, not only
     * 3, gets the refund title.
     */
    public String getTitle() {
        if (type == 1) {
            return "红包";
        } else if (type == 2) {
            return "红包——来自" + name;
        } else {
            return "红包退回";
        }
    }

    public String getDiamondCostText() {
        return "-" + diamond + "钻石";
    }

    /**
     * The three type checks test 1, 2 and 3 separately, so an unknown type matches none of them.
     */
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

    /**
     * time holds seconds and is scaled to milliseconds; the output includes hour and minute.
     */
    public String getTimeText() {
        return dateFormat.format(time * 1000);
    }
}
