/*
 * Marks a quit-room event in the chat room. The class adds no fields, so decode and encode leave
 * the JSON untouched, and parcelling carries only what the base class writes.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * Counted and persisted like the other room notices, under its own object name.
 */
@MessageTag(value = "RC:Chatroom:QuitRoom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class QuitRoomRoomContent extends RoomContent {

    @Override
    public void decode(JSONObject jsonObj) throws Exception {

    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {

    }

    public QuitRoomRoomContent() {
    }

    public QuitRoomRoomContent(byte[] data) {
        super(data);
    }

    private QuitRoomRoomContent(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QuitRoomRoomContent> CREATOR = new Parcelable.Creator<QuitRoomRoomContent>() {
        @Override
        public QuitRoomRoomContent createFromParcel(Parcel in) {
            return new QuitRoomRoomContent(in);
        }

        @Override
        public QuitRoomRoomContent[] newArray(int size) {
            return new QuitRoomRoomContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing follows super.writeToParcel, matching the Parcel constructor, which only calls
     * super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
