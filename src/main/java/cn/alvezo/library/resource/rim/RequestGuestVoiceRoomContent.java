/*
 * A guest-voice request in the chat room, carried purely by its message type. The class declares
 * no fields, its JSON hooks do nothing, and parcelling round-trips only the base class's state.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:RequestGuestVoice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RequestGuestVoiceRoomContent extends RoomContent {

    /**
     * Empty because there is no payload beyond what the base class handles. Adding a field means
     * filling this method, encode, the Parcel constructor and writeToParcel together.
     */
    @Override
    public void decode(JSONObject jsonObj) throws Exception {

    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {

    }

    public RequestGuestVoiceRoomContent() {
    }

    public RequestGuestVoiceRoomContent(byte[] data) {
        super(data);
    }

    private RequestGuestVoiceRoomContent(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RequestGuestVoiceRoomContent> CREATOR = new Parcelable.Creator<RequestGuestVoiceRoomContent>() {
        @Override
        public RequestGuestVoiceRoomContent createFromParcel(Parcel in) {
            return new RequestGuestVoiceRoomContent(in);
        }

        @Override
        public RequestGuestVoiceRoomContent[] newArray(int size) {
            return new RequestGuestVoiceRoomContent[size];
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
