package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

/**
 * Picture item with id, URL and name. All fields default to null.
 */
public class PicItemBean {

    @c_2(a = "id")
    public String id;

    @c_2(a = "pic_url")
    public String picUrl;

    @c_2(a = "name")
    public String name;

    public PicItemBean() {

    }

}
