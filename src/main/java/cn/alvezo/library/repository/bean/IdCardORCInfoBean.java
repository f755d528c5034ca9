/*
 * Holds the name and ID number that an ID card OCR result returns under "name" and "num".
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 身份证OCR识别信息实体bean
 */
public class IdCardORCInfoBean extends BasicBean {
    @SerializedName("name")
    public String name;
    @SerializedName("num")
    public String idNumber;
}
