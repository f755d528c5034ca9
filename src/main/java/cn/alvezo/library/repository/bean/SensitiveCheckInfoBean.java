package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.HashMap;

/**
 * Starts empty, so a bean built without data holds no null map.
 */
public class SensitiveCheckInfoBean extends BasicBean {
    @com.d.a.a.b.c_2(a = "list")
    public HashMap<String, String> checkResults = new HashMap<>();
}
