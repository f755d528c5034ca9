/*
 * Defines the "RC:Chatroom:RoomInfo" message, which carries only the shared sender fields, because
 * both JSON hooks are empty and parceling defers entirely to the base class.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:RoomInfo", flag = 3)
public class RoomInfoRoomContent extends RoomContent {

    /**
     * Nothing beyond the base keys is read, so extra JSON keys are ignored.
     */
    @Override
    public void decode(JSONObject jsonObject) throws Exception {

    }

    @Override
    public void encode(JSONObject jsonObject) throws Exception {

    }

    public RoomInfoRoomContent(){
    }

    public RoomInfoRoomContent(byte[] bytes) {
        super(bytes);
    }

    private RoomInfoRoomContent(Parcel in) {
        super(in);
    }

    /**
     * The Android Parcelable machinery uses this to rebuild instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RoomInfoRoomContent> CREATOR = new Parcelable.Creator<RoomInfoRoomContent>() {
        @Override
        public RoomInfoRoomContent createFromParcel(Parcel source) {
            return new RoomInfoRoomContent(source);
        }

        @Override
        public RoomInfoRoomContent[] newArray(int size) {
            return new RoomInfoRoomContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
