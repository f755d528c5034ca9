/*
 * Holds a seat's mic-request state parsed from JSON and makes it Parcelable; isMicRequestActive
 * treats a request as live only for a short local window after its timestamp.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间座位扩展信息
 */
public class RoomV2VoiceExtendInfoBean implements Parcelable {
    //申请麦序玩法

    //申请麦序时间戳毫秒
    @SerializedName("requestMicTime")
    public long requestMicTime;

    //1是申请中
    @SerializedName("requestMicCode")
    public int requestMicCode;

    //抱哪个人上麦
    @SerializedName("pickedUserId")
    public String pickedUserId;

    //申请麦序本地主动失效
    public boolean isMicRequestActive() {
        // Example: a requestMicTime four seconds ago gives elapsed 4000, inside the 10000 ms
        // window, so with requestMicCode 1 the result is true; a timestamp in the future or
        // exactly now gives elapsed 0 or less and false.
        long elapsed = System.currentTimeMillis() - requestMicTime;
        return requestMicCode == 1
                && elapsed > 0 && elapsed <= 1000 * 10;
    }


    public RoomV2VoiceExtendInfoBean() {
    }

    /**
     * Field order here must match writeToParcel: code, time, then picked user id.
     */
    RoomV2VoiceExtendInfoBean(Parcel in) {
        requestMicCode = in.readInt();
        requestMicTime = in.readLong();
        pickedUserId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestMicCode);
        dest.writeLong(this.requestMicTime);
        dest.writeString(this.pickedUserId);
    }

    public static final Creator<RoomV2VoiceExtendInfoBean> CREATOR = new Creator<RoomV2VoiceExtendInfoBean>() {
        @Override
        public RoomV2VoiceExtendInfoBean createFromParcel(Parcel in) {
            return new RoomV2VoiceExtendInfoBean(in);
        }

        @Override
        public RoomV2VoiceExtendInfoBean[] newArray(int size) {
            return new RoomV2VoiceExtendInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
