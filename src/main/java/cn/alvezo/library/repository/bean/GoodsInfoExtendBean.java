package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 商品拓展信息实体bean
 */
public class GoodsInfoExtendBean extends BasicBean {
    /**
     * goodsInfo is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "info")
    public GoodsInfoBean goodsInfo;
}
