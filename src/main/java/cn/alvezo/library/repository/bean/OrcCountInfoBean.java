/*
 * Carries the daily OCR attempt allowance and the count already used, read from daily_times and
 * used_times.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * OCR尝试次数
 */
public class OrcCountInfoBean extends BasicBean {

    @SerializedName("daily_times")
    public int dailyTimes;
    @SerializedName("used_times")
    public int usedTimes;


}
