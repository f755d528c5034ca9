/*
 * Holds a recorded audio clip's file path and its duration as a bean.
 */
package cn.alvezo.im.app.dynamic.model.bean;

import cn.alvezo.library.basic.model.BasicBean;

public class AudioInfoBean extends BasicBean {
    /*
     * 音频文件路径
     */
    public String filePath;
    /*
     * 音频时长
     */
    public int duration;
}
