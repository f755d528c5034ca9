/*
 * Describes a user inside a room, decoded by Gson and parcelled to other components. Identity
 * rests on userGuid alone: equals and hashCode both use it, so two beans for one user count as the
 * same key in hash sets and maps even when their other fields differ. hasRoom and isVideoReady
 * work out the user's state from roomId and videoSeq.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间用户信息实体bean
 */
public class GameRoomUserInfoBean extends BasicBean implements Parcelable {
    @SerializedName("guid")

    public String userGuid;
    @SerializedName("accid")
    public String accountId;
    @SerializedName("avatar")
    public String avatarUrl;
    @SerializedName("name")
    public String nickname;

    @SerializedName("sign")
    public String signature;
    @SerializedName("gender")
    public int gender;
    @SerializedName("pretty_sign")
    public String prettySign;
    @SerializedName("self_room_id")
    public String selfRoomId;
    @SerializedName("roomId")
    public String roomId;
    @SerializedName("videoSeq")
    public int videoSeq;

    // runtime property
    public String displayName;

    public GameRoomUserInfoBean() {
    }

    /**
     * Builds a bean holding only the id, which is enough for equals and hashCode to match it
     * against full entries.
     */
    public GameRoomUserInfoBean(String userGuid) {
        this.userGuid = userGuid;
    }

    public GameRoomUserInfoBean(String userGuid, String avatarUrl, String nickname) {
        this.userGuid = userGuid;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
    }

    public String getDisplayName() {
        // A local displayName, when non-empty, overrides the server nickname. It is not parcelled,
        // so a rebuilt copy shows the nickname.
        return TextUtils.isEmpty(displayName) ? nickname : displayName;
    }

    public boolean hasRoom() {
        // roomId must parse as a decimal long: "1024" gives true, while "0" or a negative id gives
        // false.
        return roomId != null && Long.parseLong(roomId) > 0;
    }

    public boolean isVideoReady() {
        // A videoSeq of 0 or more counts as ready, but only once the user is in a room.
        return hasRoom() && videoSeq >= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GameRoomUserInfoBean) {
            // Users are equal when their userGuid matches, whatever the other fields hold. Any
            // non-user object falls back to BasicBean equality.
            return TextUtils.equals(((GameRoomUserInfoBean) o).userGuid, this.userGuid);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // A null userGuid hashes to 0, which matches equals, since TextUtils.equals treats two
        // null ids as equal.
        return userGuid == null ? 0 : userGuid.hashCode();
    }


    protected GameRoomUserInfoBean(Parcel in) {
        // The BasicBean part is read before the fields, in the order writeToParcel writes them.
        super(in);
        this.userGuid = in.readString();
        this.accountId = in.readString();
        this.avatarUrl = in.readString();
        this.nickname = in.readString();
        this.signature = in.readString();
        this.gender = in.readInt();
        this.prettySign = in.readString();
        this.selfRoomId = in.readString();
        this.roomId = in.readString();
        this.videoSeq = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userGuid);
        dest.writeString(this.accountId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.signature);
        dest.writeInt(this.gender);
        dest.writeString(this.prettySign);
        dest.writeString(this.selfRoomId);
        dest.writeString(this.roomId);
        dest.writeInt(this.videoSeq);
    }

    public static final Creator<GameRoomUserInfoBean> CREATOR = new Creator<GameRoomUserInfoBean>() {
        @Override
        public GameRoomUserInfoBean createFromParcel(Parcel source) {
            return new GameRoomUserInfoBean(source);
        }

        @Override
        public GameRoomUserInfoBean[] newArray(int size) {
            return new GameRoomUserInfoBean[size];
        }
    };
}
