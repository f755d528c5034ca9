/*
 * Describes a room that Gson decodes and that is parcelled between components, and answers lookups
 * over its seat list. members holds GameRoomVoiceInfoBean seats whose user field may be null for
 * an unoccupied seat. The find, index and contains methods walk that list and match on the seated
 * user's userGuid, and the UserInfoBean overloads only forward its guid. The parcel constructor
 * rebuilds the BasicBean part first and then each field in the order writeToParcel writes it.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间信息实体bean
 */
public class GameRoomInfoBean extends BasicBean implements Parcelable {
    @SerializedName("id")
    public String roomId;
    @SerializedName("roomVedioId")
    public String videoId;
    @SerializedName("type")
    public int roomType;
    @SerializedName("roomName")
    public String name;
    @SerializedName("announcement")
    public String announcement;
    @SerializedName("onlineNum")
    public int onlineCount;
    @SerializedName("mute")
    public boolean muted;
    @SerializedName("hasPassword")
    public int passwordFlag;
    @SerializedName("bgImg")
    public String backgroundImage;
    @SerializedName("owner")
    public GameRoomUserInfoBean owner;
    @SerializedName("memberList")
    public ArrayList<GameRoomVoiceInfoBean> members;

    // runtime property
    public boolean pinned;
    /**
     * favorited, like pinned, is not written to the parcel, so a copy rebuilt through CREATOR has
     * both set to false.
     */
    public boolean favorited;

    public boolean hasRoomId() {
        return roomId != null;
    }

    /**
     * roomType 1 is a voice room and 2 is a video room. Any other value makes both checks false.
     */
    public boolean isVoiceRoom() {
        return roomType == 1;
    }

    public boolean isVideoRoom() {
        return roomType == 2;
    }

    /**
     * The server sends hasPassword as an int, and only the value 1 counts as set.
     */
    public boolean hasPassword() {
        return passwordFlag == 1;
    }

    /**
     * Returns null for an index outside 0 to size-1, for example index 3 on a three-seat list,
     * instead of throwing.
     */
    public GameRoomVoiceInfoBean getMemberAt(int index) {
        return index >= 0 && index < members.size() ? members.get(index) : null;
    }

    public GameRoomUserInfoBean getMemberUserAt(int index) {
        // Gives the seated user, which is itself null for an empty seat at a valid index.
        return index >= 0 && index < members.size() ? members.get(index).user : null;
    }

    public GameRoomVoiceInfoBean findMemberByUser(UserInfoBean user) {
        return findMemberById(user.guid);
    }

    public GameRoomVoiceInfoBean findMemberById(String userGuid) {
        if (members == null || userGuid == null) {
            return null;
        }

        for (GameRoomVoiceInfoBean member : members) {
            // Seats with no user are skipped, and the first seat whose user has a matching
            // userGuid wins.
            if (member.user != null && member.user.userGuid.equals(userGuid)) {
                return member;
            }
        }
        return null;
    }

    public int indexOfUser(UserInfoBean user) {
        return indexOfMemberId(user.guid);
    }

    /**
     * Gives the seat index of the user, or -1 when the list is null or no seated user matches. A
     * null userGuid never matches, because String.equals(null) is false.
     */
    public int indexOfMemberId(String userGuid) {
        if (members == null) {
            return -1;
        }

        GameRoomUserInfoBean memberUser;
        for (int index = 0; index < members.size(); index++) {
            if ((memberUser = members.get(index).user) != null && memberUser.userGuid.equals(userGuid)) {
                return index;
            }
        }
        return -1;
    }

    public boolean containsUser(UserInfoBean user) {
        return containsMemberId(user.guid);
    }

    public boolean containsMemberId(String userGuid) {
        // Like findMemberById, a null member list gives false.
        if (members == null) {
            return false;
        }

        for (GameRoomVoiceInfoBean member : members) {
            if (member.user != null && member.user.userGuid.equals(userGuid)) {
                return true;
            }
        }
        return false;
    }


    public GameRoomInfoBean() {
    }

    /**
     * super(in) must come first, because writeToParcel calls super.writeToParcel before writing
     * this class's fields.
     */
    protected GameRoomInfoBean(Parcel in) {
        super(in);
        this.roomId = in.readString();
        this.videoId = in.readString();
        this.roomType = in.readInt();
        this.name = in.readString();
        this.announcement = in.readString();
        this.onlineCount = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        this.muted = in.readByte() != 0;
        this.passwordFlag = in.readInt();
        this.backgroundImage = in.readString();
        this.owner = in.readParcelable(GameRoomUserInfoBean.class.getClassLoader());
        // Members are rebuilt through GameRoomVoiceInfoBean.CREATOR, the counterpart of
        // writeTypedList.
        this.members = in.createTypedArrayList(GameRoomVoiceInfoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomId);
        dest.writeString(this.videoId);
        dest.writeInt(this.roomType);
        dest.writeString(this.name);
        dest.writeString(this.announcement);
        dest.writeInt(this.onlineCount);
        dest.writeByte(this.muted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.passwordFlag);
        dest.writeString(this.backgroundImage);
        dest.writeParcelable(this.owner, flags);
        dest.writeTypedList(this.members);
    }

    public static final Creator<GameRoomInfoBean> CREATOR = new Creator<GameRoomInfoBean>() {
        @Override
        public GameRoomInfoBean createFromParcel(Parcel source) {
            return new GameRoomInfoBean(source);
        }

        @Override
        public GameRoomInfoBean[] newArray(int size) {
            return new GameRoomInfoBean[size];
        }
    };
}
