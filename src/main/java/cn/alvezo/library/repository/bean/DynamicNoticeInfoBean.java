package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

/**
 * 动态通知数量.
 */

public class DynamicNoticeInfoBean extends BasicBean {

    /**
     * 数量
     */
    @c_2(a = "count")
    public int noticeCount;

}
