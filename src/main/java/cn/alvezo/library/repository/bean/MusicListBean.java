package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 音乐列表
 */
public class MusicListBean extends BasicBean {

    // 列表总数
    @SerializedName("total")
    public int total = 0;
    // 最大索引
    @SerializedName("maxIndex")
    public int maxIndex;
    // 音乐列表
    @SerializedName("list")
    public ArrayList<MusicInfoBean> items;


}
