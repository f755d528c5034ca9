/*
 * Wraps the matched users that a response sends under "ret". timestamp has no @SerializedName, so
 * Gson matches it by its own name.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

public class EdenMatchUserListBean extends BasicBean {
    @SerializedName("ret")
    public ArrayList<EdenMatchUserItemBean> users;

    @Expose
    public long timestamp;
}
