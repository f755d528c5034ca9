package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 省市区域信息数据
 */
public class RegionCascadeInfoBean extends BasicBean {

    // 省名称
    @SerializedName("province")
    public String province;
    // 城市名称
    public String city;

}
