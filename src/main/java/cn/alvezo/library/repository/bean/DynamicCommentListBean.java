package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * 动态评论列表Bean.
 */

public class DynamicCommentListBean extends BasicBean {

    /**
     * 最大Index
     */
    @c_2(a = "maxIndex")
    public int maxIndex;

    /**
     * 热门评论列表
     */
    @c_2(a = "top_list")
    public ArrayList<DynamicCommentItemBean> topComments;

    /**
     * 评论列表
     */
    @c_2(a = "list")
    public ArrayList<DynamicCommentItemBean> comments;

    /**
     * 动态详情
     */
    @c_2(a = "trend")
    public DynamicItemBean trend;
}
