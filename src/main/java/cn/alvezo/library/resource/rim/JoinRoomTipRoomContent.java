/*
 * Chatroom tip that reports the progress of joining a room as one status code, with JOINING,
 * JOIN_SUCCESS and JOIN_FAILURE as the known values. The code travels through JSON as statusCode
 * and through a Parcel after the RoomContent part. Each of the three is-methods tests for one
 * value.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * 加入房间提示
 */
@MessageTag(value = "RC:Chatroom:JoinRoomTip")
public class JoinRoomTipRoomContent extends RoomContent {
    // 加入中
    public static final int JOINING = 1;
    // 加入成功
    public static final int JOIN_SUCCESS = 2;
    // 加入失败
    public static final int JOIN_FAILURE = 3;
    // 状态代码
    private int statusCode;

    /**
     * Leaves statusCode at 0, so all three checks return false until setStatusCode is called.
     */
    public JoinRoomTipRoomContent() {
    }

    public JoinRoomTipRoomContent(byte[] data) {
        super(data);
    }

    private JoinRoomTipRoomContent(Parcel in) {
        super(in);
        statusCode = in.readInt();
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * For codes 1 to 3 exactly one of the three checks is true; any other code makes all three
     * false.
     */
    public boolean isJoining() {
        return statusCode == JOINING;
    }

    public boolean isJoinSuccess() {
        return statusCode == JOIN_SUCCESS;
    }

    public boolean isJoinFailure() {
        return statusCode == JOIN_FAILURE;
    }

    /**
     * statusCode is required; a missing key throws and fails the decode.
     */
    @Override
    public void decode(JSONObject jsonObj) throws Exception {
        this.statusCode = jsonObj.getInt("statusCode");
    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {
        jsonObj.put("statusCode", this.statusCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.statusCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JoinRoomTipRoomContent> CREATOR = new Parcelable.Creator<JoinRoomTipRoomContent>() {
        @Override
        public JoinRoomTipRoomContent createFromParcel(Parcel source) {
            return new JoinRoomTipRoomContent(source);
        }

        @Override
        public JoinRoomTipRoomContent[] newArray(int size) {
            return new JoinRoomTipRoomContent[size];
        }
    };
}
