/*
 * Wraps a ShareInfoBean under the JSON key "info" for Gson parsing.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

public class ShareExtendInfoBean extends BasicBean {
    @SerializedName("info")
    public ShareInfoBean info;
}
