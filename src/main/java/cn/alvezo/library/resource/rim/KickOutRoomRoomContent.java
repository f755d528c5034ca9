/*
 * Holds one target user id for a chat-room message tagged RC:Chatroom:KickOutRoom. decode and
 * encode map it to the targetUserId JSON key, while the private constructor and writeToParcel pass
 * it through a Parcel after the superclass data.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:KickOutRoom", flag = 3)
public class KickOutRoomRoomContent extends RoomContent {

    private String targetUserId;


    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    @Override
    public void decode(JSONObject object) throws Exception {
        // A missing targetUserId key makes getString throw, which aborts decoding of the message.
        targetUserId = object.getString("targetUserId");
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        object.put("targetUserId", targetUserId);
    }

    public KickOutRoomRoomContent() {
    }

    public KickOutRoomRoomContent(byte[] bytes) {
        super(bytes);
    }

    private KickOutRoomRoomContent(Parcel parcel) {
        super(parcel);
        // Field order here must match writeToParcel, or the string read will come from the wrong
        // slot.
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
     * Parcel calls createFromParcel, which goes through the private constructor.
     */
    public static final Parcelable.Creator<KickOutRoomRoomContent> CREATOR = new Parcelable.Creator<KickOutRoomRoomContent>() {
        @Override
        public KickOutRoomRoomContent createFromParcel(Parcel in) {
            return new KickOutRoomRoomContent(in);
        }

        @Override
        public KickOutRoomRoomContent[] newArray(int size) {
            return new KickOutRoomRoomContent[size];
        }
    };
}
