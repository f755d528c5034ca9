/*
 * Carries a manager-setting action: the base sender fields plus a target user id and an operation
 * flag. JSON uses the keys targetUserId and targetFlag, and parcels append these two after the
 * base fields.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * 房主管理员设置
 */

@MessageTag(value = "RC:Chatroom:Manager", flag = 3)
public class RoomManagerRoomContent extends RoomContent {

    private String targetUserId;// 目标用户ID
    private int targetFlag;// 操作标示

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getTargetFlag() {
        return targetFlag;
    }

    public void setTargetFlag(int targetFlag) {
        this.targetFlag = targetFlag;
    }

    @Override
    public void decode(JSONObject jsonObject) throws Exception {
        // getString and getInt throw when a key is missing; the base constructor catches this,
        // leaving sender fields set and targetUserId null, targetFlag 0.
        targetUserId = jsonObject.getString("targetUserId");
        targetFlag = jsonObject.getInt("targetFlag");
    }

    @Override
    public void encode(JSONObject jsonObject) throws Exception {
        jsonObject.put("targetUserId",targetUserId);
        jsonObject.put("targetFlag",targetFlag);
    }

    public RoomManagerRoomContent() {

    }

    public RoomManagerRoomContent(byte[] bytes) {
        super(bytes);
    }

    private RoomManagerRoomContent(Parcel in) {
        // Base fields must be read first, and targetUserId before targetFlag, mirroring
        // writeToParcel.
        super(in);
        targetUserId = in.readString();
        targetFlag = in.readInt();
    }

    public static final Parcelable.Creator<RoomManagerRoomContent> CREATOR = new Parcelable.Creator<RoomManagerRoomContent>() {
        @Override
        public RoomManagerRoomContent createFromParcel(Parcel source) {
            return new RoomManagerRoomContent(source);
        }

        @Override
        public RoomManagerRoomContent[] newArray(int size) {
            return new RoomManagerRoomContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUserId);
        dest.writeInt(targetFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
