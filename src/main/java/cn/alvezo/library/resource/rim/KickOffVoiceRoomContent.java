/*
 * Carries a single target user id in a chat-room message tagged RC:Chatroom:KickOffVoice. decode
 * and encode convert it to and from JSON, while writeToParcel and the private constructor move it
 * through an Android Parcel after the superclass data.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:KickOffVoice", flag = 3)
public class KickOffVoiceRoomContent extends RoomContent {

    private String targetUserId;

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    @Override
    public void decode(JSONObject object) throws Exception {
        // getString throws when targetUserId is absent, so a payload without it fails decoding
        // instead of leaving the field null.
        targetUserId = object.getString("targetUserId");
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        object.put("targetUserId", targetUserId);
    }

    public KickOffVoiceRoomContent() {
    }

    public KickOffVoiceRoomContent(byte[] bytes) {
        super(bytes);
    }

    private KickOffVoiceRoomContent(Parcel parcel) {
        super(parcel);
        // Reads must follow writeToParcel exactly: superclass data first, then this one string.
        targetUserId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUserId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<KickOffVoiceRoomContent> CREATOR = new Parcelable.Creator<KickOffVoiceRoomContent>() {
        @Override
        public KickOffVoiceRoomContent createFromParcel(Parcel in) {
            return new KickOffVoiceRoomContent(in);
        }

        @Override
        public KickOffVoiceRoomContent[] newArray(int size) {
            return new KickOffVoiceRoomContent[size];
        }
    };
}
