/*
 * Chatroom content inviting a host onto the mic. Beside the RoomContent base it holds only the
 * target user id, which goes through JSON under targetUserId and through a Parcel right after the
 * base part.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * 邀请主播上麦
 */
@MessageTag(flag = 3, value = "RC:Chatroom:InviteHostVoice")
public class InviteHostVoiceRoomContent extends RoomContent {
    // 目标用户id
    private String targetUserId;

    public InviteHostVoiceRoomContent() {
    }

    public InviteHostVoiceRoomContent(byte[] data) {
        super(data);
    }

    /**
     * Must read the base part before the id, matching the order in writeToParcel.
     */
    private InviteHostVoiceRoomContent(Parcel in) {
        super(in);
        targetUserId = in.readString();
    }


    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * The id is required: getString throws when the key is missing, and the decode fails.
     */
    @Override
    public void decode(JSONObject jsonObj) throws Exception {
        this.targetUserId = jsonObj.getString("targetUserId");
    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {
        jsonObj.put("targetUserId", this.targetUserId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.targetUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InviteHostVoiceRoomContent> CREATOR = new Parcelable.Creator<InviteHostVoiceRoomContent>() {
        @Override
        public InviteHostVoiceRoomContent createFromParcel(Parcel source) {
            return new InviteHostVoiceRoomContent(source);
        }

        @Override
        public InviteHostVoiceRoomContent[] newArray(int size) {
            return new InviteHostVoiceRoomContent[size];
        }
    };
}
