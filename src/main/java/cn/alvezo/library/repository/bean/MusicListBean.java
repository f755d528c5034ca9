package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 音乐列表
 */
public class MusicListBean extends BasicBean {

    // 列表总数
    @com.d.a.a.b.c_2(a = "total")
    public int total = 0;
    // 最大索引
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
    // 音乐列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<MusicInfoBean> items;


}
