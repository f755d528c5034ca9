package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 检查请求信息实体bean
 */
public class InspectRequestInfoBean extends BasicBean {
    /**
     * success is false until assigned.
     */
    @com.d.a.a.b.c_2(a = "ret")
    public boolean success;
}
