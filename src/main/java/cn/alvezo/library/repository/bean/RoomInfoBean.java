/*
 * Holds one voice-chat room as Gson decodes it from the server's JSON, plus helpers that turn raw
 * fields into display text and seat lookups. Several helpers read memberList, the per-seat list:
 * getDisplayOnlineNum, isMemberEnabled and indexOfMember all depend on it. Instances can also be
 * passed as a Parcelable, where the private Parcel constructor must read values in exactly the
 * order writeToParcel writes them.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RoomInfoBean extends BasicBean implements Parcelable {

    //---------------------------------------------
    //	静态字段
    //---------------------------------------------

    /** 时间格式化 */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays;
     * it delegates to the private Parcel constructor.
     */
    public static final Creator<RoomInfoBean> CREATOR = new Creator<RoomInfoBean>() {
        @Override
        public RoomInfoBean createFromParcel(Parcel in) {
            return new RoomInfoBean(in);
        }

        @Override
        public RoomInfoBean[] newArray(int size) {
            return new RoomInfoBean[size];
        }
    };


    //---------------------------------------------
    //	线上映射字段
    //---------------------------------------------

    @SerializedName("id")
    public String roomId;

    @SerializedName("roomVedioId")
    public String roomVideoId;

    @SerializedName("type")
    public int roomType;

    @SerializedName("roomName")
    public String roomName;

    @SerializedName("announcement")
    public String announcement;

    @SerializedName("onlineNum")
    public String onlineNum;

    @SerializedName("createTime")
    public long createTime;

    @SerializedName("mute")
    public boolean mute;

    @SerializedName("hasPassword")
    public int hasPassword;

    @SerializedName("owner")
    public UserInfoBean owner;

    @SerializedName("memberList")
    public ArrayList<RoomVoiceInfoBean> memberList;

    @SerializedName("hongbao")
    public int redPacketCount;

    @SerializedName("manager_id")
    public String managerId;

    @SerializedName("tag")
    public String tag;


    //---------------------------------------------
    //	特殊属性方法
    //---------------------------------------------

    /**
     * 获取正确显示的在线人数。<br/>
     * 注意：首个成员位置没有用户时，在线人数减1。
     */
    public String getDisplayOnlineNum() {
        // A missing count shows as "0"; otherwise the string is returned as is, unless the first
        // seat is empty.
        if (onlineNum == null) {
            return "0";
        } else if (memberList.get(0).user == null) {
            // Seat 0 without a user is counted in onlineNum but not shown, so one is subtracted;
            // e.g. onlineNum "5" with an empty first seat gives "4". This path requires onlineNum
            // to be a decimal integer string.
            return String.valueOf(Integer.parseInt(onlineNum) - 1);
        } else {
            return onlineNum;
        }
    }

    /**
     * 格式化显示房间的创建时间。
     */
    public String formatCreateTime() {
        //计算现在和创建时间的差值
        long now = System.currentTimeMillis() / 1000;
        // createTime is in seconds, so the clock is divided by 1000 before subtracting; a
        // createTime in the future gives a negative offset and lands in the first branch.
        long offset = now - createTime;
        //一分钟内显示"刚刚"
        if (offset < 60) {
            return "刚刚";
        } else {
            //一小时内显示"?分钟前"
            if (offset < 3600) {
                // Integer division truncates, so an offset of 125 seconds shows as 2 minutes.
                return (offset / 60) + "分钟前";
            }
            //其他显示时分
            else {
                // Older rooms show only the hour and minute of creation, with seconds scaled back
                // to milliseconds for the formatter; no date is shown, so a room made on an
                // earlier day looks like a same-day time.
                return timeFormat.format(createTime * 1000);
            }
        }
    }

    /**
     * 是否为类型1声聊房。
     */
    public boolean isTypeOne() {
        return roomType == 1;
    }

    /**
     * 是否为类型2声聊房。
     */
    public boolean isTypeTwo() {
        return roomType == 2;
    }

    /**
     * 是否为密码房。
     */
    public boolean isPasswordProtected() {
        return hasPassword == 1;
    }

    /**
     * 指定位置的成员是否可以发言。
     */
    public boolean isMemberEnabled(int position) {
        // Out-of-range positions return false before get is reached, so callers may pass any
        // index.
        return position >= 0 && position < memberList.size() && memberList.get(position).isSaying();
    }

    /**
     * 找出指定用户在房间里的位置。
     */
    public int indexOfMember(UserInfoBean user) {
        for (int i = 0, l = memberList.size(); i < l; i++) {
            RoomVoiceInfoBean member = memberList.get(i);
            // equals is called on the argument, so user must not be null, while an empty seat
            // (null member.user) simply fails to match.
            if (user.equals(member.user)) {
                return i;
            }
        }
        // -1 means the user holds no seat.
        return -1;
    }

    /**
     * 该房间是否设置了该房间的管理员。
     */
    public boolean hasManager() {
        try {
            // managerId counts as set only when it parses to a positive int: "12" is true, "0" is
            // false; null or non-numeric text throws and is caught, yielding false.
            return Integer.parseInt(managerId) > 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 房间是否掉落了红包。
     */
    public boolean hasRedPacket() {
        return redPacketCount > 0;
    }

    //---------------------------------------------
    //	重写实现
    //---------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoomInfoBean) {
            // Two rooms are equal when their roomId strings match, whatever their other fields
            // hold.
            return ((RoomInfoBean) o).roomId.equals(roomId);
        } else {
            return super.equals(o);
        }
    }


    //---------------------------------------------
    //	默认构造函数
    //---------------------------------------------

    public RoomInfoBean() {
    }


    //---------------------------------------------
    //	序列化实现
    //---------------------------------------------

    private RoomInfoBean(Parcel in) {
        // Must mirror writeToParcel field for field and type for type; one mismatch shifts every
        // later read.
        roomId = in.readString();
        roomVideoId = in.readString();
        roomName = in.readString();
        announcement = in.readString();
        onlineNum = in.readString();
        createTime = in.readLong();
        mute = in.readByte() != 0;
        hasPassword = in.readInt();
        owner = in.readParcelable(UserInfoBean.class.getClassLoader());
        memberList = in.createTypedArrayList(RoomVoiceInfoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(roomVideoId);
        dest.writeString(roomName);
        dest.writeString(announcement);
        dest.writeString(onlineNum);
        dest.writeLong(createTime);
        dest.writeByte((byte) (mute ? 1 : 0));
        dest.writeInt(hasPassword);
        dest.writeParcelable(owner, flags);
        dest.writeTypedList(memberList);
    }


}
