package cn.alvezo.library.repository.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 商城订单
 */
public class GoodsOrder {
    /**
     * Shared formatter that produces the date only, with no time of day.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @com.d.a.a.b.c_2(a = "id")
    public String orderId;

    @com.d.a.a.b.c_2(a = "goods_id")
    public String goodsId;

    @com.d.a.a.b.c_2(a = "show_pic")
    public String showPicUrl;

    @com.d.a.a.b.c_2(a = "goods_name")
    public String goodsName;

    @com.d.a.a.b.c_2(a = "gold_price")
    public String goldPrice;

    @com.d.a.a.b.c_2(a = "express_company")
    public String expressCompany;

    @com.d.a.a.b.c_2(a = "express_id")
    public String expressId;

    @com.d.a.a.b.c_2(a = "state")
    private int state;

    @com.d.a.a.b.c_2(a = "refund_status")
    private int refundStatus;

    @com.d.a.a.b.c_2(a = "time")
    private long time;

    public boolean hasExpressInfo() {
        return !TextUtils.isEmpty(expressCompany) && !TextUtils.isEmpty(expressId);
    }

    /**
     * Maps state 0–3 to a label. State 2 is split further by refundStatus, where zero means not
     * refunded. Any other state gives an empty string.
     */
    public String getStatusText() {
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

    /**
     * time holds seconds; multiplying by 1000 as a long gives the milliseconds the formatter
     * expects.
     */
    public String getTimeText() {
        return dateFormat.format(time * 1000);
    }
}
