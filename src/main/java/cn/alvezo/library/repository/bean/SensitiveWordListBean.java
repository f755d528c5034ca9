/*
 * Carries a word list from the JSON "list" key with a "time" value, both starting at empty
 * defaults, matching the inputs of SensitiveWordInfoBean.buildTree.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SensitiveWordListBean extends BasicBean implements Serializable {
    @SerializedName("time")
    public long time = 0;

    @SerializedName("list")
    public ArrayList<String> words = new ArrayList<>();
}
