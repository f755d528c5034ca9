package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class GoodsListBean extends BasicBean {
    /**
     * items is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<GoldGoodsBean> items;
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
}
