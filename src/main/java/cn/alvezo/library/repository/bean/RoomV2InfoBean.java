/*
 * Models one voice-chat room in the second room format. Gson fills the mapped fields, and the
 * helpers answer seat and membership questions by walking members, where each entry is a seat that
 * may or may not hold a user. Users are matched by comparing a UserInfoBean's accid, or a raw id,
 * with each seated user's guid. PK state is delegated to RoomV2PKInfoBean.isActive, and the
 * manager checks work on the managerId string. The Parcel constructor reads the BasicBean part and
 * then the room fields in the order writeToParcel writes them.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

public class RoomV2InfoBean extends BasicBean implements Parcelable {

    //---------------------------------------------
    //	静态字段
    //---------------------------------------------

    public static final Creator<RoomV2InfoBean> CREATOR = new Creator<RoomV2InfoBean>() {
        @Override
        public RoomV2InfoBean createFromParcel(Parcel in) {
            return new RoomV2InfoBean(in);
        }

        @Override
        public RoomV2InfoBean[] newArray(int size) {
            return new RoomV2InfoBean[size];
        }
    };


    //---------------------------------------------
    //	线上映射字段
    //---------------------------------------------

    /** 房间id */
    @SerializedName("id")
    public String roomId;

    /** 房间流视频id */
    @SerializedName("roomVedioId")
    public String roomVideoId;

    /** 房间类型 */
    @SerializedName("type")
    public int roomType;

    /** 房间名称 */
    @SerializedName("roomName")
    public String roomName;

    /** 房间公告 */
    @SerializedName("announcement")
    public String announcement;

    /** 房间在线人数 */
    @SerializedName("onlineNum")
    public int onlineNum;

    /** 是否被禁言 */
    @SerializedName("mute")
    public boolean mute;

    /** 是否存在密码 */
    @SerializedName("hasPassword")
    public int hasPassword;

    /** 房间背景 */
    @SerializedName("bgImg")
    public String bgImage;

    /** 房间创建者信息 */
    @SerializedName("owner")
    public RoomV2UserInfoBean owner;

    /** 房间成员数据 */
    @SerializedName("memberList")
    public ArrayList<RoomV2VoiceInfoBean> members;

    /** 房间PK信息 */
    @SerializedName("pkInfo")
    public RoomV2PKInfoBean pkInfo;

    /** 房间红包列表 */
    @Expose
    public RoomRedPacketListBean redPacketList;

    /** 房间管理员id */
    @SerializedName("manager_id")
    public String managerId;

    /** 房间管理员信息 */
    @SerializedName("manager")
    public UserInfoBean manager;

    /** 本地标记，不写入Parcel */
    public boolean playerRegistered;

    /** 本地标记，不写入Parcel */
    public boolean guestRegistered;


    //---------------------------------------------
    //	特殊判断方法
    //---------------------------------------------

    /**
     * 是否有正确的房间id。
     */
    public boolean hasRoomId() {
        // Only null counts as missing; an empty string still passes.
        return roomId != null;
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
     * 是否设置了密码。
     */
    public boolean isPasswordSet() {
        return hasPassword == 1;
    }


    //---------------------------------------------
    //	成员数据方法
    //---------------------------------------------

    /**
     * 获取指定位置的成员数据。
     */
    public RoomV2VoiceInfoBean getMemberAt(int position) {
        // Out-of-range positions, including negatives, yield null instead of throwing; members
        // itself must be non-null here.
        if (position >= 0 && position < members.size()) {
            return members.get(position);
        } else {
            return null;
        }
    }

    /**
     * 获取指定位置的在位成员。
     */
    public RoomV2UserInfoBean getMemberUserAt(int position) {
        if (position >= 0 && position < members.size()) {
            // Returns null for an empty seat as well as for an invalid position, so the result
            // alone does not tell the two cases apart.
            return members.get(position).user;
        } else {
            return null;
        }
    }

    /**
     * 查找指定用户的成员数据。
     */
    public RoomV2VoiceInfoBean findMember(UserInfoBean user) {
        // Delegates to the id lookup with the user's accid, which is compared against each seat's
        // guid; user must not be null.
        return findMemberById(user.accid);
    }

    /**
     * 查找指定用户的成员数据。
     */
    public RoomV2VoiceInfoBean findMemberById(String accid) {
        // A null members list or a null id returns null early; seats without a user are skipped
        // inside the loop, and the first matching seat wins.
        if (members == null || accid == null) return null;
        for (RoomV2VoiceInfoBean roomVoiceInfoBean : members) {
            if (roomVoiceInfoBean.user != null && roomVoiceInfoBean.user.guid.equals(accid)) {
                return roomVoiceInfoBean;
            }
        }
        return null;
    }
    /**
     * 查找指定用户在成员列表的位置。
     */
    public int indexOfMember(UserInfoBean user) {
        return indexOfMemberById(user.accid);
    }

    /**
     * 查找指定用户在成员列表的位置。
     */
    public int indexOfMemberById(String accid) {
        // Returns -1 when there is no member list or no seat matches; otherwise the result is the
        // seat position, with 0 being the first seat.
        if (members == null) return -1;
        for (int i = 0; i < members.size(); i++) {
            RoomV2UserInfoBean member = members.get(i).user;
            if (member != null && member.guid.equals(accid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 检测成员列表中是否包含指定id用户。
     */
    public boolean containsMember(UserInfoBean user) {
        return containsMemberId(user.accid);
    }

    /**
     * 检测成员列表中是否包含指定id用户。
     */
    public boolean containsMemberId(String accid) {
        // Uses the same guid match as findMemberById, reduced to a yes-or-no answer; empty seats
        // are skipped.
        for (RoomV2VoiceInfoBean voiceBean : members) {
            if (voiceBean.user != null && voiceBean.user.guid.equals(accid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取已经有人的座位索引列表。
     */
    public ArrayList<Integer> getOccupiedSeatIndices() {
        ArrayList<Integer> ret = new ArrayList<>();
        if (members == null) return ret;

        //跳过首个座位，从1开始计算
        for (int i = 1, l = members.size(); i < l; i++) {
            if (members.get(i).user != null) {
                ret.add(i);
            }
        }

        return ret;
    }

    /**
     * 获取已经有人的座位数。
     */
    public int countOccupiedSeats() {
        int count = 0;
        if (members == null) return count;
        //跳过首个座位，从1开始计算
        for (int i = 1, l = members.size(); i < l; i++) {
            if (members.get(i).user != null) {
                count++;
            }
        }
        return count;
    }


    //---------------------------------------------
    //	PK功能相关
    //---------------------------------------------

    /**
     * 是否存在有效的pk数据。
     */
    public boolean hasActivePk() {
        // A missing pkInfo counts as no PK; otherwise validity comes from the PK bean's ids, end
        // time and terminal flag.
        return pkInfo != null && pkInfo.isActive();
    }


    //---------------------------------------------
    //	管理员id相关
    //---------------------------------------------

    /**
     * 是否设置了房间管理员id。
     */
    public boolean hasManagerId() {
        //管理员id为大于0的数字时视为已设置
        try {
            // A null or non-numeric managerId throws inside parseInt and is caught, giving false;
            // "0" and negative numbers also give false.
            return Integer.parseInt(managerId) > 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 是否为该用户被设置了房间管理。
     */
    public boolean isManager(String accid) {
        // Exact string match against managerId; a null managerId gives false, but accid itself
        // must be non-null.
        return accid.equals(managerId);
    }


    //---------------------------------------------
    //	默认构造函数
    //---------------------------------------------

    public RoomV2InfoBean() {
    }

    //---------------------------------------------
    //	序列化实现
    //---------------------------------------------

    protected RoomV2InfoBean(Parcel in) {
        // BasicBean state comes first, then the fields in the same order and types that
        // writeToParcel uses; nested beans are restored through their own class loaders.
        super(in);
        roomId = in.readString();
        roomVideoId = in.readString();
        roomType = in.readInt();
        roomName = in.readString();
        announcement = in.readString();
        onlineNum = in.readInt();
        mute = in.readByte() != 0;
        hasPassword = in.readInt();
        bgImage = in.readString();
        owner = in.readParcelable(RoomV2UserInfoBean.class.getClassLoader());
        members = in.createTypedArrayList(RoomV2VoiceInfoBean.CREATOR);
        pkInfo = in.readParcelable(RoomV2PKInfoBean.class.getClassLoader());
        redPacketList = in.readParcelable(RoomRedPacketListBean.class.getClassLoader());
        managerId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The manager object is not part of this layout, so an unparceled copy keeps only
        // managerId.
        super.writeToParcel(dest, flags);
        dest.writeString(roomId);
        dest.writeString(roomVideoId);
        dest.writeInt(roomType);
        dest.writeString(roomName);
        dest.writeString(announcement);
        dest.writeInt(onlineNum);
        dest.writeByte((byte) (mute ? 1 : 0));
        dest.writeInt(hasPassword);
        dest.writeString(bgImage);
        dest.writeParcelable(owner, flags);
        dest.writeTypedList(members);
        dest.writeParcelable(pkInfo, flags);
        dest.writeParcelable(redPacketList, flags);
        dest.writeString(managerId);
    }

}
