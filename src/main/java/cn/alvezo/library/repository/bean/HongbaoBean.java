package cn.alvezo.library.repository.bean;

import com.d.a.a.b.c_2;

public class HongbaoBean {

    @c_2(a = "tid")
    public String tid;

    @c_2(a = "hongbao_id")
    public String hongbaoId;

    @c_2(a = "room_name")
    public String roomName;

    @c_2(a = "avatar")
    public String avatar;

    @c_2(a = "name")
    public String name;

    @c_2(a = "start_time")
    public long startTime;// 秒为单位

    @c_2(a = "delay")
    public int delay;

    public HongbaoBean() {

    }

    /**
     * startTime is in seconds. Adding 259200 (72 h) and multiplying by 1000 gives millis, e.g. 100
     * gives 259,300,000. Both getters return this same value.
     */
    public long getExpireTime() {
        return (startTime + 72 * 60 * 60) * 1000;
    }

    public long getExpireTimeMillis() {
        return (startTime + 72 * 60 * 60) * 1000;
    }

}
