/*
 * Holds a seat's mic request state, parsed from the seat's "ext" JSON and parcelled along with the
 * seat.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间麦序信息拓展bean
 */

public class GameRoomVoiceExtendInfoBean implements Parcelable {
    @SerializedName("requestMicCode")
    public int micRequestCode;
    @SerializedName("requestMicTime")
    public long micRequestTime;
    @SerializedName("pickedUserId")
    public String pickedUserId;

    /**
     * Valid only when micRequestCode is 1 and micRequestTime, in epoch milliseconds, is no more
     * than 10,000 ms old: a request made 4 s ago passes, and one made 11 s ago fails.
     */
    public boolean isMicRequestValid() {
        return micRequestCode == 1 && (System.currentTimeMillis() - micRequestTime <= 10 * 1000);
    }

    public GameRoomVoiceExtendInfoBean() {
    }

    /**
     * Package-private, so outside code builds it through CREATOR. Fields are read in the order
     * writeToParcel writes them.
     */
    GameRoomVoiceExtendInfoBean(Parcel in) {
        this.micRequestCode = in.readInt();
        this.micRequestTime = in.readLong();
        this.pickedUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.micRequestCode);
        dest.writeLong(this.micRequestTime);
        dest.writeString(this.pickedUserId);
    }

    public static final Creator<GameRoomVoiceExtendInfoBean> CREATOR = new Creator<GameRoomVoiceExtendInfoBean>() {
        @Override
        public GameRoomVoiceExtendInfoBean createFromParcel(Parcel source) {
            return new GameRoomVoiceExtendInfoBean(source);
        }

        @Override
        public GameRoomVoiceExtendInfoBean[] newArray(int size) {
            return new GameRoomVoiceExtendInfoBean[size];
        }
    };
}
