package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 充值列表
 */
public class RechargeListBean extends BasicBean {

    // 用户金币信息
    @Expose
    public UserGoldInfoBean goldInfo;

    // 可购买列表
    @SerializedName("list")
    public ArrayList<GoodsItem> items;


}
