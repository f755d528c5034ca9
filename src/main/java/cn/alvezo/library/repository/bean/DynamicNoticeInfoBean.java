package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

/**
 * 动态通知数量.
 */

public class DynamicNoticeInfoBean extends BasicBean {

    /**
     * 数量
     */
    @SerializedName("count")
    public int noticeCount;

}
