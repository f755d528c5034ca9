package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 动态评论列表Bean.
 */

public class DynamicCommentListBean extends BasicBean {

    /**
     * 最大Index
     */
    @SerializedName("maxIndex")
    public int maxIndex;

    /**
     * 热门评论列表
     */
    @SerializedName("top_list")
    public ArrayList<DynamicCommentItemBean> topComments;

    /**
     * 评论列表
     */
    @SerializedName("list")
    public ArrayList<DynamicCommentItemBean> comments;

    /**
     * 动态详情
     */
    @SerializedName("trend")
    public DynamicItemBean trend;
}
