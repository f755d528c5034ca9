/*
 * Carries a revoke notice naming the operator, the id of the revoked message and the revoke time.
 * Unlike the room contents, it extends MessageContent directly. It therefore does its own UTF-8
 * JSON conversion in the byte-array constructor and in encode. Its Parcel constructor and
 * writeToParcel copy only these three fields, with no base state.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * Counted, but without ISPERSISTED it is not marked for local storage.
 */
@MessageTag(value = "RC:RevokeMsg", flag = MessageTag.ISCOUNTED)
public class RevokeMessage extends MessageContent {

    private String operatorId;

    private int revokeMessageId;

    private long revokeTime;

    public RevokeMessage() {
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getRevokeMessageId() {
        return revokeMessageId;
    }

    public void setRevokeMessageId(int revokeMessageId) {
        this.revokeMessageId = revokeMessageId;
    }

    public long getRevokeTime() {
        return revokeTime;
    }

    public void setRevokeTime(long revokeTime) {
        this.revokeTime = revokeTime;
    }

    private RevokeMessage(Parcel in) {
        operatorId = in.readString();
        revokeMessageId = in.readInt();
        revokeTime = in.readLong();
    }

    /**
     * Any failure, from bad UTF-8 to a missing key, is swallowed. Fields read before the failure
     * stay set and the rest keep their defaults: JSON with operatorId but no revokeMessageId
     * yields that operatorId, id 0 and time 0.
     */
    public RevokeMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            operatorId = jsonObj.getString("operatorId");
            revokeMessageId = jsonObj.getInt("revokeMessageId");
            revokeTime = jsonObj.getLong("revokeTime");
        } catch (Exception e) {
        }
    }

    /**
     * Returns the UTF-8 bytes of a three-key JSON object. If building it throws, the stack trace
     * is printed and null is returned.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("operatorId", operatorId);
            jsonObj.put("revokeMessageId", revokeMessageId);
            jsonObj.put("revokeTime", revokeTime);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Parcelable.Creator<RevokeMessage> CREATOR = new Parcelable.Creator<RevokeMessage>() {
        @Override
        public RevokeMessage createFromParcel(Parcel in) {
            return new RevokeMessage(in);
        }

        @Override
        public RevokeMessage[] newArray(int size) {
            return new RevokeMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeInt(revokeMessageId);
        dest.writeLong(revokeTime);
    }

}
