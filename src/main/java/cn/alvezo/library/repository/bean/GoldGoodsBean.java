package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

/**
 * Both prices are strings, and nothing here parses them as numbers.
 */
public class GoldGoodsBean {

    @c_2(a = "id")
    public String id;

    @c_2(a = "show_pic")
    public String showPic;

    @c_2(a = "name")
    public String name;

    @c_2(a = "gold_price")
    public String goldPrice;

    @c_2(a = "market_price")
    public String marketPrice;

    public GoldGoodsBean() {

    }

}
