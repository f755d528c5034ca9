/*
 * Carries a list of file paths, which Gson maps to and from the JSON field queryList.
 */
package cn.alvezo.im.app.dynamic.model.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DynamicUploadInfoBean extends BasicBean {
    @SerializedName("queryList")
    public ArrayList<String> paths = new ArrayList<>();
}
