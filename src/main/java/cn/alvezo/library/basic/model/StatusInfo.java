/*
 * Status block of a response: a numeric code, a message and a time, parsed by Gson and passed
 * through a Parcel or Java serialization. Code 0 means success. Codes 10, 43 and 75 are the ones
 * BeanPresenter hands to LoadCallback as retryable.
 */
package cn.alvezo.library.basic.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class StatusInfo implements Parcelable, Serializable {
    public static final int CODE_OK = 0;
    public static final int CODE_RETRYABLE_1 = 10;
    public static final int CODE_RETRYABLE_2 = 43;
    public static final int CODE_RETRYABLE_3 = 75;

    public static final int CODE_ERROR_62 = 62;
    public static final int CODE_ERROR_19 = 19;
    public static final int CODE_ERROR_10001 = 10001;
    public static final int CODE_ERROR_2001 = 2001;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String message;

    @SerializedName("time")
    public String time;

    /**
     * A status built with this constructor keeps code 0, so isSuccess is true until a code is set.
     */
    public StatusInfo() {
    }

    public StatusInfo(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == CODE_OK;
    }

    public boolean isRetryable() {
        // For example, new StatusInfo(43) is retryable and not a success, while new StatusInfo(62)
        // is neither.
        return code == CODE_RETRYABLE_1 || code == CODE_RETRYABLE_2 || code == CODE_RETRYABLE_3;
    }

    public static final Creator<StatusInfo> CREATOR = new Creator<StatusInfo>() {
        @Override
        public StatusInfo createFromParcel(Parcel in) {
            return new StatusInfo(in);
        }

        @Override
        public StatusInfo[] newArray(int size) {
            return new StatusInfo[size];
        }
    };

    /**
     * Reads code, message and time in the order writeToParcel writes them.
     */
    protected StatusInfo(Parcel in) {
        code = in.readInt();
        message = in.readString();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(time);
    }

    @Override
    public String toString() {
        // The time field is left out of this text.
        return "{" +
                "statusCode:" + code +
                ", statusMessage:" + message +
                '}';
    }
}
