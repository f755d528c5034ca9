package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 音乐信息数据
 */
public class MusicInfoExtendBean extends BasicBean {

    // 音乐信息
    @com.d.a.a.b.c_2(a = "info")
    public MusicInfoBean musicInfo;


}
