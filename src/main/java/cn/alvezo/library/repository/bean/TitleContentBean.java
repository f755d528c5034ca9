package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

/**
 * Title和content标签对象;
 */
public class TitleContentBean {
    /**
     * Both fields are strings and stay null until assigned.
     */
    @c_2(a = "title")
    public String title;

    @c_2(a = "content")
    public String content;
}
