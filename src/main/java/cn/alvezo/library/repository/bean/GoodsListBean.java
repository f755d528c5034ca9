/*
 * One page of gold goods from "list", with the "maxIndex" value sent alongside it.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class GoodsListBean extends BasicBean {
    @SerializedName("list")
    public ArrayList<GoldGoodsBean> items;
    @SerializedName("maxIndex")
    public int maxIndex;
}
