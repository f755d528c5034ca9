/*
 * Holds a string-to-string map read from the JSON "list" key; it starts empty, so reads work when
 * the key is absent.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.HashMap;

public class SensitiveCheckInfoBean extends BasicBean {
    @SerializedName("list")
    public HashMap<String, String> checkResults = new HashMap<>();
}
