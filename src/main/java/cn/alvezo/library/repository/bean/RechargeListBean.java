package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 充值列表
 */
public class RechargeListBean extends BasicBean {

    // 用户金币信息
    @com.d.a.a.b.b_2
    public UserGoldInfoBean goldInfo;

    // 可购买列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<GoodsItem> items;


}
