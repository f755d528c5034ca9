package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * 黑名单列表Bean.
 */

public class BlacklistListBean extends BasicBean {

    /**
     * 列表
     */
    @c_2(a = "list")
    public ArrayList<BlockedUserBean> blacklist;

    /**
     * 最大索引
     */
    @c_2(a = "maxIndex")
    public int maxIndex;
}
