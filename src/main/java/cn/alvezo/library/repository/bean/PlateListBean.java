/*
 * Wraps the list array of a response as PlateInfoBean entries for Gson parsing.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 板块列表
 */
public class PlateListBean extends BasicBean {

    @SerializedName("list")
    public ArrayList<PlateInfoBean> plates;


}
