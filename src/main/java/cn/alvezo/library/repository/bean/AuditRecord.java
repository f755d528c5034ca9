/*
 * Gson-mapped audit record that turns its numeric check state and state flag into predicates, and
 * its seconds timestamp into separate date and time strings.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 审核记录
 */
public class AuditRecord {
    /**
     * Both formatters are shared by all instances and use the China locale, one with a
     * year-month-day pattern and one with hour:minute:second.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    @SerializedName("check_state")
    public int checkState;

    @SerializedName("time")
    public long time;

    @SerializedName("sum")
    public String sum;

    @SerializedName("state")
    public int state;

    /**
     * checkState values 0, 1 and 2 map to unchecked, checking and checked, and any other value
     * makes all three predicates false.
     */
    public boolean isUnchecked() {
        return checkState == 0;
    }

    public boolean isChecking() {
        return checkState == 1;
    }

    public boolean isChecked() {
        return checkState == 2;
    }

    public boolean isStateOn() {
        return state == 1;
    }

    /**
     * True when unchecked, or when checking while state is not 1; a checked record never needs
     * action.
     */
    public boolean needsAction() {
        return isUnchecked() || (isChecking() && !isStateOn());
    }

    public boolean isApproved() {
        return isChecked();
    }

    public boolean isCheckingAndOn() {
        return isChecking() && isStateOn();
    }

    /**
     * time holds seconds, so it is multiplied by 1000 to give the milliseconds that the formatter
     * expects.
     */
    public String getDateText() {
        return dateFormat.format(time * 1000);
    }

    public String getTimeText() {
        return timeFormat.format(time * 1000);
    }
}
