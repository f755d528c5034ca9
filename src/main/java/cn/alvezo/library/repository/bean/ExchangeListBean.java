package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 商品兑换记录列表
 */
public class ExchangeListBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<ExchangeBean> items;

    /**
     * goldInfo is null until assigned, so check it before use.
     */
    @com.d.a.a.b.b_2
    public UserGoldInfoBean goldInfo;
}
