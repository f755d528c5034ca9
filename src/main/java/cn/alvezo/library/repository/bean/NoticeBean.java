package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.json.JsonUtils;

import com.d.a.a.b.c_2;
import com.d.a.a.d_2;

public class NoticeBean {

    @c_2(a = "id")
    public String id;

    @c_2(a = "desc")
    private String desc;

    @c_2(a = "read")
    private int read;

    private TrendBean trend;

    public NoticeBean() {

    }

    /**
     * Parses desc into a TrendBean once and caches it. Only d_2 is caught, and a null result
     * becomes an empty TrendBean, so this never returns null.
     */
    public TrendBean getTrend() {
        if (trend != null) {
            return trend;
        }
        try {
            trend = JsonUtils.getInstance().fromJson(desc, TrendBean.class);
        } catch (d_2 e) {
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
