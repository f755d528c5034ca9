package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * Envelope around one SensitiveWordListBean.
 */
public class SensitiveWordListResultBean extends BasicBean implements Serializable {
    @com.d.a.a.b.c_2(a = "result")
    public SensitiveWordListBean result;
}
