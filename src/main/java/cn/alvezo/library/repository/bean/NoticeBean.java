package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.json.JsonHelper;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonSyntaxException;

public class NoticeBean {

    @SerializedName("id")
    public String id;

    @SerializedName("desc")
    private String desc;

    @SerializedName("read")
    private int read;

    private TrendBean trend;

    public NoticeBean() {

    }

    /**
     * Parses desc into a TrendBean once and caches it. Only JsonSyntaxException is caught, and a null result
     * becomes an empty TrendBean, so this never returns null.
     */
    public TrendBean getTrend() {
        if (trend != null) {
            return trend;
        }
        try {
            trend = JsonHelper.getInstance().fromJson(desc, TrendBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (trend == null) {
            trend = new TrendBean();
        }
        return trend;
    }

    /**
     * A read value of 0 means unread, and markRead sets it to 1.
     */
    public boolean isUnread() {
        return read == 0;
    }

    public void markRead() {
        this.read = 1;
    }

}
