/*
 * Wraps the ID card OCR result that the response sends under "info".
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 身份证OCR识别拓展信息实体bean
 */
public class IdCardORCInfoExtendBean extends BasicBean {
    @SerializedName("info")
    public IdCardORCInfoBean info;
}
