package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * 动态通知列表.
 */

public class DynamicNoticeListBean extends BasicBean {

    /**
     * Paging index returned together with the notices list below.
     */
    @c_2(a = "maxIndex")
    public int maxIndex;

    @c_2(a = "list")
    public ArrayList<NoticeBean> notices;
}
