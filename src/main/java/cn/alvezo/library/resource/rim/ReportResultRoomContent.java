/*
 * Reports a result involving a host user and a pick user in the chat room. It holds an id, an
 * avatar URL and a name for each of the two, plus a success flag. The strings pass unchanged
 * through JSON and Parcel. The flag is stored as the int 1 or 0 in both formats and turned back
 * into a boolean on the way in.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:ReportResult", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReportResultRoomContent extends RoomContent {

    private String hostUserId;

    private String hostAvatarUrl;

    private String hostUserName;

    private String pickUserId;

    private String pickAvatarUrl;

    private String pickUserName;

    /**
     * The getter is isSuccess() and the setter is setSuccess(). The JSON key is also isSuccess.
     */
    private boolean isSuccess;

    public String getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public String getHostAvatarUrl() {
        return hostAvatarUrl;
    }

    public void setHostAvatarUrl(String hostAvatarUrl) {
        this.hostAvatarUrl = hostAvatarUrl;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public String getPickUserId() {
        return pickUserId;
    }

    public void setPickUserId(String pickUserId) {
        this.pickUserId = pickUserId;
    }

    public String getPickAvatarUrl() {
        return pickAvatarUrl;
    }

    public void setPickAvatarUrl(String pickAvatarUrl) {
        this.pickAvatarUrl = pickAvatarUrl;
    }

    public String getPickUserName() {
        return pickUserName;
    }

    public void setPickUserName(String pickUserName) {
        this.pickUserName = pickUserName;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Each string key is read with getString, so a missing key throws. Fields assigned before the
     * throw keep their new values, and the later ones are left as they were.
     */
    @Override
    public void decode(JSONObject jsonObj) throws Exception {
        hostUserId = jsonObj.getString("hostUserId");
        hostAvatarUrl = jsonObj.getString("hostAvatarUrl");
        hostUserName = jsonObj.getString("hostUserName");
        pickUserId = jsonObj.getString("pickUserId");
        pickAvatarUrl = jsonObj.getString("pickAvatarUrl");
        pickUserName = jsonObj.getString("pickUserName");
        // Only exactly 1 counts as success. Values such as 0, 2 or -1 all decode to false, and a
        // missing key throws.
        isSuccess = jsonObj.getInt("isSuccess") == 1;
    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {
        jsonObj.put("hostUserId", hostUserId);
        jsonObj.put("hostAvatarUrl", hostAvatarUrl);
        jsonObj.put("hostUserName", hostUserName);
        jsonObj.put("pickUserId", pickUserId);
        jsonObj.put("pickAvatarUrl", pickAvatarUrl);
        jsonObj.put("pickUserName", pickUserName);
        // Written as 1 or 0 rather than as a JSON boolean, so decode's getInt on the same key
        // reads it back.
        jsonObj.put("isSuccess", isSuccess ? 1 : 0);
    }

    public ReportResultRoomContent() {
    }

    public ReportResultRoomContent(byte[] data) {
        super(data);
    }

    private ReportResultRoomContent(Parcel in) {
        super(in);
        hostUserId = in.readString();
        hostAvatarUrl = in.readString();
        hostUserName = in.readString();
        pickUserId = in.readString();
        pickAvatarUrl = in.readString();
        pickUserName = in.readString();
        // The flag is the last value in the parcel, written as 1 or 0 by writeToParcel.
        isSuccess = in.readInt() == 1;
    }

    public static final Parcelable.Creator<ReportResultRoomContent> CREATOR = new Parcelable.Creator<ReportResultRoomContent>() {
        @Override
        public ReportResultRoomContent createFromParcel(Parcel in) {
            return new ReportResultRoomContent(in);
        }

        @Override
        public ReportResultRoomContent[] newArray(int size) {
            return new ReportResultRoomContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(hostUserId);
        dest.writeString(hostAvatarUrl);
        dest.writeString(hostUserName);
        dest.writeString(pickUserId);
        dest.writeString(pickAvatarUrl);
        dest.writeString(pickUserName);
        dest.writeInt(isSuccess ? 1 : 0);
    }
}
