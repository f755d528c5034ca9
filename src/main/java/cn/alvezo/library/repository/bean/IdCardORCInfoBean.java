package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 身份证OCR识别信息实体bean
 */
public class IdCardORCInfoBean extends BasicBean {
    /**
     * Holds a recognized name and ID number; both may be null.
     */
    @com.d.a.a.b.c_2(a = "name")
    public String name;
    @com.d.a.a.b.c_2(a = "num")
    public String idNumber;
}
