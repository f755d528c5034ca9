package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 音乐列表
 */
public class PlaylistListBean extends BasicBean {


    // 最大索引
    @com.d.a.a.b.c_2(a = "maxIndex")
    public int maxIndex;
    // 音乐列表
    @com.d.a.a.b.c_2(a = "list")
    public ArrayList<PlaylistItemBean> items;


}
