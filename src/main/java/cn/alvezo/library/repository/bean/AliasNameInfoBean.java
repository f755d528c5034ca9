package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

import java.util.HashMap;

/**
 * Holds all remark names in one map; aliasNames stays null until set.
 */
public class AliasNameInfoBean extends BasicBean {
    /**
     * 所有备注
     */
    @c_2(a = "hash")
    public HashMap<String, String> aliasNames;
}
