/*
 * Response bean that Gson fills from a JSON body, that can be bound as observable data and that
 * can be passed in a Parcel. It carries a top-level code and message beside a nested StatusInfo,
 * and BeanPresenter reads only that StatusInfo to route the result.
 */
package cn.alvezo.library.basic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class BasicBean extends BaseObservable implements Parcelable {

    @Expose
    public String extra;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String message;

    @Expose
    public StatusInfo status = new StatusInfo();

    public BasicBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: code, message, status, extra.
     * Changing one side alone garbles every field after it.
     */
    protected BasicBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        status = in.readParcelable(StatusInfo.class.getClassLoader());
        extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeParcelable(status, flags);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasicBean> CREATOR = new Creator<BasicBean>() {
        @Override
        public BasicBean createFromParcel(Parcel in) {
            return new BasicBean(in);
        }

        @Override
        public BasicBean[] newArray(int size) {
            return new BasicBean[size];
        }
    };

}
