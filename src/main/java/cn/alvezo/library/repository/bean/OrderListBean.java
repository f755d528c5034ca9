package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderListBean extends BasicBean {

    // 最大索引
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
    // 订单列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<GoodsOrder> orders;


}
