/*
 * Wraps the list array of RegionInfoBean entries; see RegionInfoBean for how names are mapped.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 区域列表
 */
public class RegionListBean extends BasicBean {


    @SerializedName("list")
    public ArrayList<RegionInfoBean> regions;

}
