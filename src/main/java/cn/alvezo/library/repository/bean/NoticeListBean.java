package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 公告列表信息数据
 */
public class NoticeListBean extends BasicBean {


    /**
     * Notice texts in list order. The field is null until it is set.
     */
    @com.d.a.a.b.c_2(a = "list")
    public String[] notices;


}
