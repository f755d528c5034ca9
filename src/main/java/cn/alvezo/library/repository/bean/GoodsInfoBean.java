/*
 * Holds one goods item, filled by Gson from the annotated keys, with two derived flags and
 * Parcelable support. Gson writes the public fields directly, so fields named differently from
 * their keys, such as goodsId and exchangeGoldPrice, depend on their annotations.
 */
package cn.alvezo.library.repository.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 商品详情。Prices are texts as the server sends them.
 */
public class GoodsInfoBean extends BasicBean {

    @SerializedName("id")
    public String goodsId;

    @SerializedName("name")
    public String name;

    @SerializedName("title")
    public String title;

    @SerializedName("price")
    public String price;

    @SerializedName("exchange_price")
    public String exchangePrice;

    @SerializedName("gold_price")
    public String exchangeGoldPrice;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("content")
    public String content;

    // 1: limited goods that cannot be exchanged here
    @SerializedName("limit_exchange")
    public int limitExchange;

    @SerializedName("stock")
    public int stock;

    public GoodsInfoBean() {
    }

    /**
     * Only the value 1 counts. A value of 0, which Gson leaves when the key is missing, or any
     * other value gives false.
     */
    public boolean isLimitExchange() {
        return limitExchange == 1;
    }

    /**
     * A stock of zero or below counts as sold out, so a response without a stock key reads as sold
     * out.
     */
    public boolean isSoldOut() {
        return stock <= 0;
    }

    /**
     * Reads eight strings and then two ints, after the base class's part, in exactly the order
     * writeToParcel uses. A mismatch shifts every later field.
     */
    protected GoodsInfoBean(Parcel in) {
        super(in);
        goodsId = in.readString();
        name = in.readString();
        title = in.readString();
        price = in.readString();
        exchangePrice = in.readString();
        exchangeGoldPrice = in.readString();
        imageUrl = in.readString();
        content = in.readString();
        limitExchange = in.readInt();
        stock = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(goodsId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(exchangePrice);
        dest.writeString(exchangeGoldPrice);
        dest.writeString(imageUrl);
        dest.writeString(content);
        dest.writeInt(limitExchange);
        dest.writeInt(stock);
    }

    /**
     * Rebuilds beans through the protected Parcel constructor.
     */
    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel in) {
            return new GoodsInfoBean(in);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };
}
