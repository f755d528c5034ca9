/*
 * Gson-mapped shop order that maps its numeric state and refund status to a label, checks whether
 * courier details exist, and formats its seconds timestamp as a date.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 商城订单
 */
public class GoodsOrder {
    /**
     * Shared by all orders, this formatter uses the year-month-day pattern in the China locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @SerializedName("id")
    public String orderId;

    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("show_pic")
    public String showPicUrl;

    @SerializedName("goods_name")
    public String goodsName;

    @SerializedName("gold_price")
    public String goldPrice;

    @SerializedName("express_company")
    public String expressCompany;

    @SerializedName("express_id")
    public String expressId;

    @SerializedName("state")
    private int state;

    @SerializedName("refund_status")
    private int refundStatus;

    @SerializedName("time")
    private long time;

    public boolean hasExpressInfo() {
        // Company and tracking id must both be non-empty, and TextUtils.isEmpty treats null and ""
        // alike.
        return !TextUtils.isEmpty(expressCompany) && !TextUtils.isEmpty(expressId);
    }

    public String getStatusText() {
        // States 0, 1 and 3 have fixed labels, while state 2 chooses its label by refundStatus,
        // where only 0 gives the first one; any other state returns an empty string.
        switch (state) {
            case 0: // 已下单
                return "已下单";
            case 1: // 已成功
                return "已成功";
            case 2:
                return refundStatus == 0 ? "未退款" : "已退款";
            case 3: // 配送中
                return "配送中";
        }
        return "";
    }

    public String getTimeText() {
        // time holds seconds, so it is multiplied by 1000 to give milliseconds before it is
        // formatted as year-month-day.
        return dateFormat.format(time * 1000);
    }
}
