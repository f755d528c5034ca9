package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * OCR尝试次数
 */
public class OrcCountInfoBean extends BasicBean {

    /**
     * Daily attempt limit. It is 0 until set.
     */
    @com.d.a.a.b.c_2(a = "daily_times")
    public int dailyTimes;
    /**
     * Attempts used so far. It is 0 until set.
     */
    @com.d.a.a.b.c_2(a = "used_times")
    public int usedTimes;


}
