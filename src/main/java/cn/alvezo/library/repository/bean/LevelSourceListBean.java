package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 等级来源列表实体bean
 */
public class LevelSourceListBean extends BasicBean {
    /**
     * levels is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "tb")
    public ArrayList<TitleContentBean> levels;
}
