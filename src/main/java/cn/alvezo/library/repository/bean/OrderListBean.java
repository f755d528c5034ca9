package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderListBean extends BasicBean {

    // 最大索引
    @SerializedName("maxIndex")
    public int maxIndex;
    // 订单列表
    @SerializedName("list")
    public ArrayList<GoodsOrder> orders;


}
