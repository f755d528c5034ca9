/*
 * Wraps a single goods item that the response sends under "info".
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 商品拓展信息实体bean
 */
public class GoodsInfoExtendBean extends BasicBean {
    @SerializedName("info")
    public GoodsInfoBean goodsInfo;
}
