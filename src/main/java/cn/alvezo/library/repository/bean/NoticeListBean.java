/*
 * Holds the notice strings that Gson reads from the list array of a response.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 公告列表信息数据
 */
public class NoticeListBean extends BasicBean {


    @SerializedName("list")
    public String[] notices;


}
