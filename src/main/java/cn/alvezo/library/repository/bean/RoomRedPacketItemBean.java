/*
 * Describes one red packet dropped in a room: its id, the sender's profile fields, when it was
 * sent and the ids of users who already grabbed it. Gson fills it from JSON, and it can be passed
 * through a Parcel. RoomRedPacketListBean sets packetId from its map key and reads grabbedUsers to
 * decide which packets a user can still grab.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 房间掉落红包信息。
 */
public class RoomRedPacketItemBean implements Parcelable {

    //---------------------------------------------
    //	静态字段
    //---------------------------------------------

    public static final Creator<RoomRedPacketItemBean> CREATOR = new Creator<RoomRedPacketItemBean>() {
        @Override
        public RoomRedPacketItemBean createFromParcel(Parcel in) {
            return new RoomRedPacketItemBean(in);
        }

        @Override
        public RoomRedPacketItemBean[] newArray(int size) {
            return new RoomRedPacketItemBean[size];
        }
    };

    //---------------------------------------------
    //	线上映射字段
    //---------------------------------------------

    /** 红包id */
    @SerializedName("id")
    public String packetId;

    /** 发出红包的guid */
    @SerializedName("guid")
    public String guid;

    /** 发出红包的用户名 */
    @SerializedName("name")
    public String userName;

    /** 发出红包的用户头像 */
    @SerializedName("avatar")
    public String avatarUrl;

    /** 发出红包的vip等级 */
    @SerializedName("vip_level")
    public int vipLevel;

    /** 发出红包的时间 */
    @SerializedName("start_time")
    public long startTime;

    /** 已经抢到该红包的用户列表 */
    @SerializedName("user")
    public ArrayList<String> grabbedUsers;


    //---------------------------------------------
    //	默认构造函数
    //---------------------------------------------

    public RoomRedPacketItemBean() {
    }

    //---------------------------------------------
    //	Parcelable序列化实现
    //---------------------------------------------

    private RoomRedPacketItemBean(Parcel in) {
        // Reads in the same order writeToParcel writes, with guid first and packetId fifth rather
        // than the declaration order, so both methods must change together.
        guid = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
        vipLevel = in.readInt();
        packetId = in.readString();
        startTime = in.readLong();
        // readStringList fills an existing list instead of returning one, so a fresh list is
        // created first; after unparceling, grabbedUsers is never null.
        grabbedUsers = new ArrayList<>();
        in.readStringList(grabbedUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout that the private constructor reads back.
        dest.writeString(guid);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeInt(vipLevel);
        dest.writeString(packetId);
        dest.writeLong(startTime);
        dest.writeStringList(grabbedUsers);
    }

}
