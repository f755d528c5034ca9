/*
 * Holds one region's id and name; Gson fills the name from either a province key or a city key, so
 * the same bean serves both levels.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 区域信息数据
 */
public class RegionInfoBean extends BasicBean {

    // 区域ID
    @SerializedName("id")
    public String regionId;
    // 区域名称
    @SerializedName(value = "province", alternate = "city")
    public String regionName;

    public RegionInfoBean() {
    }

    public RegionInfoBean(String regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RegionInfoBean) {
            RegionInfoBean bean = (RegionInfoBean) o;
            // Regions match on regionId alone, so the same id with different names counts as
            // equal.
            return regionId.equals(bean.regionId);
        }
        return super.equals(o);
    }

}
