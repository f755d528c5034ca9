/*
 * Holds a user's profile and room fields as Gson reads them from JSON, and passes them between
 * Android components as a Parcelable. Identity rests on guid alone: equals and hashCode both use
 * it, so two beans with the same guid but different names match in sets and maps. The video check
 * builds on the room check, and the display name falls back from remark to name.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.alvezo.library.basic.model.BasicBean;

public class RoomV2UserInfoBean extends BasicBean implements Parcelable {
    @SerializedName("guid")
    public String guid;

	@SerializedName("videoSeq")
	public int videoSeq;

	@SerializedName("roomId")
	public String roomId;

	@SerializedName("self_room_id")
	public String selfRoomId;

	@SerializedName("accid")
	public String accid;

	@SerializedName("vip_level")
	public int vipLevel;

	/**
	 * roomId must be null or a decimal integer string: "12" gives true, "0" gives false, and text
	 * that is not a number makes Long.parseLong throw.
	 */
	public boolean hasRoom() {
    	return this.roomId != null && Long.parseLong(roomId) > 0;
	}

	/**
	 * Also needs a positive room id; videoSeq 0 counts as available, and only negative values do
	 * not.
	 */
	public boolean isVideoAvailable() {
    	return hasRoom() && this.videoSeq >=0;
	}

    public String remark;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Returns name whenever remark is null or empty, so a remark set to "" never hides the name.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(remark)) {
            return name;
        } else {
            return remark;
        }
    }

    @SerializedName("name")
    public String name;

    @SerializedName("sign")
    public String sign;

    @SerializedName("gender")
    public int gender;

    @SerializedName("pretty_sign")
    public String prettySign;

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RoomV2UserInfoBean) {
			// A null guid only equals another null guid.
			return TextUtils.equals(((RoomV2UserInfoBean) obj).guid, guid);
		}
		// Objects of any other type are compared by BasicBean's equals.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Agrees with equals: a null guid hashes to 0, the same value for every bean without a
		// guid.
		return guid == null ? 0 : guid.hashCode();
	}

    public RoomV2UserInfoBean() {
    }

    public RoomV2UserInfoBean(String guid) {
        this.guid = guid;
    }

    public RoomV2UserInfoBean(String guid, String avatar, String name) {
        this.guid = guid;
        this.avatar = avatar;
        this.name = name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the BasicBean part;
     * remark, gender and prettySign are not in the parcel and come back as null or 0.
     */
    protected RoomV2UserInfoBean(Parcel in) {
        super(in);
        guid = in.readString();
        accid = in.readString();
        avatar = in.readString();
        name = in.readString();
        sign = in.readString();
        selfRoomId=in.readString();
        roomId=in.readString();
        videoSeq=in.readInt();
        vipLevel=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(guid);
        dest.writeString(accid);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(sign);
        dest.writeString(selfRoomId);
        dest.writeString(roomId);
        dest.writeInt(videoSeq);
        dest.writeInt(vipLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomV2UserInfoBean> CREATOR = new Creator<RoomV2UserInfoBean>() {
        @Override
        public RoomV2UserInfoBean createFromParcel(Parcel source) {
            return new RoomV2UserInfoBean(source);
        }

        @Override
        public RoomV2UserInfoBean[] newArray(int size) {
            return new RoomV2UserInfoBean[size];
        }
    };
}
