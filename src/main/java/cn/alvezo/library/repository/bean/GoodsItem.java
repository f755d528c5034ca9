package cn.alvezo.library.repository.bean;

/**
 * 商城商品列表项
 */
public class GoodsItem {

    @com.d.a.a.b.c_2(a = "id")
    public String id;

    @com.d.a.a.b.c_2(a = "name")
    public String name;

    @com.d.a.a.b.c_2(a = "resource_id")
    public String resourceId;

    @com.d.a.a.b.c_2(a = "count")
    public String count;

    @com.d.a.a.b.c_2(a = "price")
    public String price;

    @com.d.a.a.b.c_2(a = "extra")
    public int extra;

    @com.d.a.a.b.c_2(a = "base")
    public String base;

    @com.d.a.a.b.b_2
    public PicItemBean extraData;

    public boolean hasExtra() {
        return extra > 0;
    }

    /**
     * price is in hundredths, e.g. "12345" gives "123.45" and "100" gives "1.0". A null or
     * non-numeric price throws.
     */
    public String getPriceYuan() {
        return String.valueOf(Double.parseDouble(price) / 100);
    }
}
