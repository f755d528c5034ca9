/*
 * Goods exchange records read from the "list" key, plus a goldInfo field that Gson matches by its
 * Java name because it has no @SerializedName.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 商品兑换记录列表
 */
public class ExchangeListBean extends BasicBean {
    @SerializedName("list")
    public ArrayList<ExchangeBean> items;

    @Expose
    public UserGoldInfoBean goldInfo;
}
