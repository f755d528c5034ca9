/*
 * Describes one item bought with gold, mapped from JSON, with its picture, name, gold price and
 * market price all kept as strings.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

public class GoldGoodsBean {

    @SerializedName("id")
    public String id;

    @SerializedName("show_pic")
    public String showPic;

    @SerializedName("name")
    public String name;

    @SerializedName("gold_price")
    public String goldPrice;

    @SerializedName("market_price")
    public String marketPrice;

    public GoldGoodsBean() {

    }

}
