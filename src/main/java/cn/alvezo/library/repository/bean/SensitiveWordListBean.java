package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Defaults are 0 and an empty list when no data is set.
 */
public class SensitiveWordListBean extends BasicBean implements Serializable {
    @com.d.a.a.b.c_2(a = "time")
    public long time = 0;

    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<String> words = new ArrayList<>();
}
