/*
 * Holds one page of notices from the "list" array, with the "maxIndex" value sent alongside it.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 动态通知列表.
 */

public class DynamicNoticeListBean extends BasicBean {

    @SerializedName("maxIndex")
    public int maxIndex;

    @SerializedName("list")
    public ArrayList<NoticeBean> notices;
}
