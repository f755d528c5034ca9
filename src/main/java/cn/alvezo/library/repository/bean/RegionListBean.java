package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 区域列表
 */
public class RegionListBean extends BasicBean {


    /**
     * Regions in list order. The field is null until it is set.
     */
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<RegionInfoBean> regions;

}
