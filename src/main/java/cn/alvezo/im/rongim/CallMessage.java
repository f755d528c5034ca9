/*
 * Carries the outcome of a voice call as a chat message under the tag "RC:CallMsg", flagged to be
 * counted and stored. It holds the call type, a status code from the constants below and the
 * duration in milliseconds. It travels as UTF-8 JSON through encode and the byte[] constructor, or
 * inside a process through writeToParcel and the private Parcel constructor. formatContent turns
 * it into the line shown in the chat, worded by whether the local user sent it.
 */
package cn.alvezo.im.rongim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 描述：通话消息
 */
@MessageTag(value = "RC:CallMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallMessage extends MessageContent {

    /**
     * Lets the system recreate messages from a Parcel through the private constructor.
     */
    public final static Parcelable.Creator<CallMessage> CREATOR = new Parcelable.Creator() {

        public CallMessage createFromParcel(Parcel source) {
            return new CallMessage(source);
        }

        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };

    /**
     * 取消
     */
    public static final int CANCEL = 1;
    /**
     * 拒绝
     */
    public static final int REJECT = 2;
    /**
     * 无应答
     */
    public static final int NO_RESPONSE = 3;
    /**
     * 挂机
     */
    public static final int HANGUP = 4;

    /**
     * 音频通话
     */
    public static final int AUDIO = 1;

    private int callType = AUDIO;
    /**
     * 1：取消
     * 2：拒绝
     * 3：无应答
     * 4：挂机，可以获取 duration 时长
     */
    private int statusCode;
    /**
     * 通话时长 毫秒
     */
    private long duration;

    public CallMessage() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: int, int, long.
     */
    private CallMessage(Parcel in) {
        this.callType = in.readInt();
        this.statusCode = in.readInt();
        this.duration = in.readLong();
    }

    public CallMessage(byte[] data) {
        super(data);
        try {
            // A missing or non-numeric key throws and is only logged, leaving that field and any
            // read after it at their defaults; for example, no "duration" key leaves duration at
            // 0.
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            this.callType = jsonObject.getInt("callType");
            this.statusCode = jsonObject.getInt("statusCode");
            this.duration = jsonObject.getLong("duration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String formatCallTime() {
        // Integer division drops the milliseconds before the float step, so 125400 ms gives 125 s,
        // shown as "02:05". Minutes are not wrapped into hours, so 3725000 ms shows "62:05".
        float temp = 1.0f * (duration / 1000);
        return String.format(Locale.CHINA,
                "%02d:%02d",
                (int) (temp / 60),
                (int) (temp % 60));
    }

    public String formatContent(boolean isDirectionSent) {
        // Status codes outside the four constants keep this default text in both directions.
        String content = "通话结束";
        if (isDirectionSent) {
            switch (statusCode) {
                case CANCEL:
                    content = "已取消";
                    break;
                case REJECT:
                    content = "暂时不方便接听";
                    break;
                case NO_RESPONSE:
                    content = "对方无应答";
                    break;
                case HANGUP:
                    content = "通话时长 " + formatCallTime();
                    break;
            }
        } else {
            switch (statusCode) {
                case CANCEL:
                    content = "对方已取消";
                    break;
                case REJECT:
                    content = "已拒绝";
                    break;
                // On the receiving side, a no-response record reads the same as a cancel.
                case NO_RESPONSE:
                    content = "对方已取消";
                    break;
                case HANGUP:
                    content = "通话时长 " + formatCallTime();
                    break;
            }
        }

        return content;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("callType", this.callType);
            jsonObject.put("statusCode", this.statusCode);
            jsonObject.put("duration", this.duration);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null is returned only when building or encoding the JSON threw.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.callType);
        dest.writeInt(this.statusCode);
        dest.writeLong(this.duration);
    }

}
