/*
 * Gson-mapped shop goods entry whose price string is read as a number and divided by 100 for
 * display.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
/**
 * 商城商品列表项
 */
public class GoodsItem {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("resource_id")
    public String resourceId;

    @SerializedName("count")
    public String count;

    @SerializedName("price")
    public String price;

    @SerializedName("extra")
    public int extra;

    @SerializedName("base")
    public String base;

    @Expose
    public PicItemBean extraData;

    /**
     * An extra counts as present only when the value is positive, so zero or a negative value
     * means none.
     */
    public boolean hasExtra() {
        return extra > 0;
    }

    public String getPriceYuan() {
        // For example, "1250" becomes 12.5 and "100" becomes "1.0" through String.valueOf of a
        // double; a null or non-numeric price makes parseDouble throw.
        return String.valueOf(Double.parseDouble(price) / 100);
    }
}
