package cn.alvezo.im.app.dynamic.model.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * paths starts as an empty list, so it is non-null unless reassigned.
 */
public class DynamicUploadInfoBean extends BasicBean {
    @c_2(a = "queryList")
    public ArrayList<String> paths = new ArrayList<>();
}
