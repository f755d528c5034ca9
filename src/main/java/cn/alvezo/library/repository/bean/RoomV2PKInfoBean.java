/*
 * Holds the state of one PK contest between two users in a room, as sent by the server and filled
 * in by Gson. isActive decides whether the data describes a running contest, and
 * getRemainingMillis turns the end time into a countdown. Both methods compare endTime, in
 * seconds, with the device clock in milliseconds. RoomV2InfoBean calls isActive through
 * hasActivePk and nests this bean inside its own Parcel layout.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

public class RoomV2PKInfoBean extends BasicBean implements Parcelable {

    //---------------------------------------------
    //	静态字段
    //---------------------------------------------

    public static final Creator<RoomV2PKInfoBean> CREATOR = new Creator<RoomV2PKInfoBean>() {
        @Override
        public RoomV2PKInfoBean createFromParcel(Parcel in) {
            return new RoomV2PKInfoBean(in);
        }

        @Override
        public RoomV2PKInfoBean[] newArray(int size) {
            return new RoomV2PKInfoBean[size];
        }
    };


    //---------------------------------------------
    //	线上映射字段
    //---------------------------------------------

    /** PK第一方用户的id */
    @SerializedName("guid1")
    public String hostGuid;

    /** PK第一方用户头像 */
    @SerializedName("avatar1")
    public String hostAvatar;

    /** PK第一方用户昵称 */
    @SerializedName("nickname1")
    public String hostNickname;

    /** PK第一方用户的vip等级 */
    @SerializedName("vip_level1")
    public int hostVipLevel;

    /** PK第一方用户的得分 */
    @SerializedName("score1")
    public int hostScore;

    /** PK第二方用户的id */
    @SerializedName("guid2")
    public String guestGuid;

    /** PK第二方用户头像 */
    @SerializedName("avatar2")
    public String guestAvatar;

    /** PK第二方用户昵称 */
    @SerializedName("nickname2")
    public String guestNickname;

    /** PK第二方用户的vip等级 */
    @SerializedName("vip_level2")
    public int guestVipLevel;

    /** PK第二方用户的得分 */
    @SerializedName("score2")
    public int guestScore;

    /** 上一次PK的结果 */
    @SerializedName("pk_last")
    public int lastPkResult;

    /** PK的结束时间（时间戳单位为秒） */
    @SerializedName("endTime")
    public long endTime;

    /** PK的倒计时 */
    @SerializedName("countdown")
    public int countdown;

    /** PK终止标记，大于0时PK已结束 */
    @SerializedName("terminal")
    public String terminal;


    //---------------------------------------------
    //	判断方法实现
    //---------------------------------------------

    /**
     * 服务器返回的PK数据是否有效。<br/>
     * 双方id不为空、当前时间小于endTime，且terminal为空或不大于0。
     */
    public boolean isActive() {
        // endTime is scaled to milliseconds before it is compared with the clock. The && chain
        // short-circuits, so terminal is parsed only when it is non-null, and only after both ids
        // are present and the end time is still ahead; e.g. terminal "0" keeps the PK active while
        // "1" ends it. A non-null terminal must be a decimal integer string, since parseInt is not
        // guarded here.
        return hostGuid != null && guestGuid != null && endTime * 1000 > System.currentTimeMillis()
                && (terminal == null || Integer.parseInt(terminal) <= 0);
    }


    //---------------------------------------------
    //	公共方法实现
    //---------------------------------------------

    /**
     * 获取当前剩余的倒计时毫秒数。
     */
    public long getRemainingMillis() {
        // The result is not clamped, so it turns negative once endTime has passed; with 90 seconds
        // left it returns about 90000.
        return endTime * 1000 - System.currentTimeMillis();
    }


    //---------------------------------------------
    //	默认构造函数
    //---------------------------------------------

    public RoomV2PKInfoBean() {
    }


    //---------------------------------------------
    //	序列化实现
    //---------------------------------------------

    protected RoomV2PKInfoBean(Parcel in) {
        // Reads in the exact order writeToParcel writes: host fields, then guest fields, then the
        // result, timing and terminal values.
        hostGuid = in.readString();
        hostAvatar = in.readString();
        hostNickname = in.readString();
        hostVipLevel = in.readInt();
        hostScore = in.readInt();
        guestGuid = in.readString();
        guestAvatar = in.readString();
        guestNickname = in.readString();
        guestVipLevel = in.readInt();
        guestScore = in.readInt();
        lastPkResult = in.readInt();
        endTime = in.readLong();
        countdown = in.readInt();
        terminal = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout read back by the Parcel constructor, and through
        // writeParcelable it is nested inside RoomV2InfoBean's layout.
        dest.writeString(hostGuid);
        dest.writeString(hostAvatar);
        dest.writeString(hostNickname);
        dest.writeInt(hostVipLevel);
        dest.writeInt(hostScore);
        dest.writeString(guestGuid);
        dest.writeString(guestAvatar);
        dest.writeString(guestNickname);
        dest.writeInt(guestVipLevel);
        dest.writeInt(guestScore);
        dest.writeInt(lastPkResult);
        dest.writeLong(endTime);
        dest.writeInt(countdown);
        dest.writeString(terminal);
    }
}
