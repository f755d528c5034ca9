/*
 * Describes one board entry: a numeric search type, its display name and a picture URL, all filled
 * by Gson.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 板块数据
 */
public class PlateInfoBean extends BasicBean {

    @SerializedName("searchType")
    public int searchType;
    @SerializedName("searchName")
    public String searchName;
    @SerializedName("searchPicUrl")
    public String searchPicUrl;


}
