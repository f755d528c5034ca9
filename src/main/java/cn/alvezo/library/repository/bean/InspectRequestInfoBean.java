/*
 * Carries the boolean outcome of an inspect request, read from the "ret" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 检查请求信息实体bean
 */
public class InspectRequestInfoBean extends BasicBean {
    @SerializedName("ret")
    public boolean success;
}
