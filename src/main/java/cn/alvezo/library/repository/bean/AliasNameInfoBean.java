/*
 * Holds a string-to-string map Gson reads from the response's "hash" object; it has no logic.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AliasNameInfoBean extends BasicBean {
    /**
     * 所有备注
     */
    @SerializedName("hash")
    public HashMap<String, String> aliasNames;
}
