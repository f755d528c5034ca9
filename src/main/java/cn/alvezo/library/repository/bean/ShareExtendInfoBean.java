package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * Envelope around one ShareInfoBean.
 */
public class ShareExtendInfoBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "info")
    public ShareInfoBean info;
}
