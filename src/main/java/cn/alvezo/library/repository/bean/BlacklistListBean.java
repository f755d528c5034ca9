package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 黑名单列表Bean.
 */

public class BlacklistListBean extends BasicBean {

    /**
     * 列表
     */
    @SerializedName("list")
    public ArrayList<BlockedUserBean> blacklist;

    /**
     * 最大索引
     */
    @SerializedName("maxIndex")
    public int maxIndex;
}
