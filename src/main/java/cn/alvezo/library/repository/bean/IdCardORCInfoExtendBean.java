package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 身份证OCR识别拓展信息实体bean
 */
public class IdCardORCInfoExtendBean extends BasicBean {
    /**
     * info is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "info")
    public IdCardORCInfoBean info;
}
