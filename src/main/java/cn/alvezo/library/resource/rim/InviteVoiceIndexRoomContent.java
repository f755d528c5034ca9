/*
 * Chatroom content setting a user's mic slot. It holds the same target id and slot index as the
 * guest invitation but is sent under its own message tag. Both values go through JSON under fixed
 * keys and through a Parcel after the RoomContent part.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * 设定麦序
 */
@MessageTag(flag = 3, value = "RC:Chatroom:InviteVoiceIndex")
public class InviteVoiceIndexRoomContent extends RoomContent {
    // 目标用户id
    private String targetUserId;
    // 麦序
    private int voiceIndex;

    public InviteVoiceIndexRoomContent() {
    }

    public InviteVoiceIndexRoomContent(byte[] data) {
        super(data);
    }

    /**
     * The order is base part, id, index, matching writeToParcel; changing one side alone misreads
     * the Parcel.
     */
    private InviteVoiceIndexRoomContent(Parcel in) {
        super(in);
        targetUserId = in.readString();
        voiceIndex = in.readInt();
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public int getVoiceIndex() {
        return voiceIndex;
    }

    public void setVoiceIndex(int voiceIndex) {
        this.voiceIndex = voiceIndex;
    }

    /**
     * Both keys must be present. getInt accepts only a value it can turn into an int; otherwise
     * the decode throws.
     */
    @Override
    public void decode(JSONObject jsonObj) throws Exception {
        this.targetUserId = jsonObj.getString("targetUserId");
        this.voiceIndex = jsonObj.getInt("voiceIndex");
    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {
        jsonObj.put("targetUserId", this.targetUserId);
        jsonObj.put("voiceIndex", this.voiceIndex);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.targetUserId);
        dest.writeInt(this.voiceIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InviteVoiceIndexRoomContent> CREATOR = new Parcelable.Creator<InviteVoiceIndexRoomContent>() {
        @Override
        public InviteVoiceIndexRoomContent createFromParcel(Parcel source) {
            return new InviteVoiceIndexRoomContent(source);
        }

        @Override
        public InviteVoiceIndexRoomContent[] newArray(int size) {
            return new InviteVoiceIndexRoomContent[size];
        }
    };
}
