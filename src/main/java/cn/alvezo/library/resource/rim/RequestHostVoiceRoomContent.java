/*
 * A host-voice request in the chat room, identified only by its tag's object name. With no fields
 * of its own, it needs only the empty JSON hooks and the bare super calls in the Parcel
 * constructor and writeToParcel.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:RequestHostVoice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RequestHostVoiceRoomContent extends RoomContent {

    @Override
    public void decode(JSONObject jsonObj) throws Exception {

    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {

    }

    public RequestHostVoiceRoomContent() {
    }

    public RequestHostVoiceRoomContent(byte[] data) {
        super(data);
    }

    /**
     * Reads nothing after super(in). This must stay paired with writeToParcel, which writes
     * nothing after its super call.
     */
    private RequestHostVoiceRoomContent(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RequestHostVoiceRoomContent> CREATOR = new Parcelable.Creator<RequestHostVoiceRoomContent>() {
        @Override
        public RequestHostVoiceRoomContent createFromParcel(Parcel in) {
            return new RequestHostVoiceRoomContent(in);
        }

        @Override
        public RequestHostVoiceRoomContent[] newArray(int size) {
            return new RequestHostVoiceRoomContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
