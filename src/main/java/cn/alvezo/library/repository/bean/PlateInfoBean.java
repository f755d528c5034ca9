package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 板块数据
 */
public class PlateInfoBean extends BasicBean {

    /**
     * Search type of the plate. It is 0 until set.
     */
    @com.d.a.a.b.c_2(a = "searchType")
    public int searchType;
    @com.d.a.a.b.c_2(a = "searchName")
    public String searchName;
    @com.d.a.a.b.c_2(a = "searchPicUrl")
    public String searchPicUrl;


}
