/*
 * Carries one hongbao entry mapped from JSON and derives its expiry time from the start time.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

public class HongbaoBean {

    @SerializedName("tid")
    public String tid;

    @SerializedName("hongbao_id")
    public String hongbaoId;

    @SerializedName("room_name")
    public String roomName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("name")
    public String name;

    @SerializedName("start_time")
    public long startTime;// 秒为单位

    @SerializedName("delay")
    public int delay;

    public HongbaoBean() {

    }

    /**
     * Adds 72 hours (259,200 seconds) to startTime, then scales to milliseconds, e.g. startTime
     * 1000 gives 260,200,000; getExpireTimeMillis computes the same value.
     */
    public long getExpireTime() {
        return (startTime + 72 * 60 * 60) * 1000;
    }

    public long getExpireTimeMillis() {
        return (startTime + 72 * 60 * 60) * 1000;
    }

}
