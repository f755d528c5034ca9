/*
 * Holds check-in status and a list of days read from JSON, and maps a day index against the
 * check-in count for display.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

public class SignInfoBean extends BasicBean {
    //    今日是否已签到 0:未签到 1:已签到
    @SerializedName("isCheckin")
    public int checkedIn;

    //    累计签到天数
    @SerializedName("checkinCount")
    public int checkinCount;

    //      签到日历相关信息
    @SerializedName("list")
    public ArrayList<RewardInfo> days;

    public boolean isCheckedIn() {
        return checkedIn == 1;
    }

    /**
     * With checkinCount 3, indices 0, 1 and 2 count as checked.
     */
    public boolean isDayChecked(int index) {
        return index < checkinCount;
    }

    public String getDayLabel(int index) {
        if (index >= 0 && index <= days.size() - 1) {
            return days.get(index).getFirstRewardText();
        }
        return "";
    }

    public String getCurrentLabel() {
        // A count of 0 or a full cycle points to day 0; any other count points to the next
        // unchecked day. days must be non-empty, and checkinCount must not exceed its size.
        if (checkinCount == 0 || checkinCount == days.size()) {
            return days.get(0).getDescription();
        }
        return days.get(checkinCount).getDescription();
    }
}
