/*
 * Defines a chat room message with no fields of its own, identified only by its tag. encode and
 * decode leave the JSON object untouched. The Parcel round trip through writeToParcel and the
 * private constructor carries just the superclass state.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * Both flags are set, so the messaging library counts and stores this message like the types that
 * carry data.
 */
@MessageTag(value = "RC:Chatroom:ClearMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CleanMessageRoomContent extends RoomContent {

    @Override
    public void decode(JSONObject object) throws Exception {

    }

    @Override
    public void encode(JSONObject object) throws Exception {

    }

    public CleanMessageRoomContent() {
    }

    public CleanMessageRoomContent(byte[] bytes) {
        super(bytes);
    }

    private CleanMessageRoomContent(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CleanMessageRoomContent> CREATOR = new Creator<CleanMessageRoomContent>() {

        @Override
        public CleanMessageRoomContent createFromParcel(Parcel source) {
            return new CleanMessageRoomContent(source);
        }

        @Override
        public CleanMessageRoomContent[] newArray(int size) {
            return new CleanMessageRoomContent[size];
        }
    };
}
