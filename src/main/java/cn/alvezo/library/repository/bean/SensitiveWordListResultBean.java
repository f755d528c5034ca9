/*
 * Wraps a SensitiveWordListBean under the JSON key "result"; the field stays null when the key is
 * missing.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

public class SensitiveWordListResultBean extends BasicBean implements Serializable {
    @SerializedName("result")
    public SensitiveWordListBean result;
}
