package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 音乐信息数据
 */
public class MusicInfoExtendBean extends BasicBean {

    // 音乐信息
    @SerializedName("info")
    public MusicInfoBean musicInfo;


}
