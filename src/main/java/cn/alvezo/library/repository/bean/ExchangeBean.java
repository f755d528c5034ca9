package cn.alvezo.library.repository.bean;

import com.d.a.a.b.b_2;
import com.d.a.a.b.c_2;

public class ExchangeBean {

    @c_2(a = "id")
    public String id;

    /**
     * Both resources and costs are arrays. Either may be null until assigned.
     */
    @c_2(a = "resource")
    public String[] resources;

    @c_2(a = "cost")
    public String[] costs;

    @b_2
    public PicItemBean source;

    @b_2
    public String sourceLabel;

    @b_2
    public PicItemBean target;

    @b_2
    public String targetLabel;

    public ExchangeBean() {

    }

}
