package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

public class EdenMatchUserListBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "ret")
    public ArrayList<EdenMatchUserItemBean> users;

    /**
     * timestamp is 0 until something assigns it.
     */
    @com.d.a.a.b.b_2
    public long timestamp;
}
