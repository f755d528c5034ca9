/*
 * Models one seat with a UserInfoBean and three int flags, each tested by a helper for the value
 * 1, and can be cloned or sent as a Parcelable.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

public class RoomVoiceInfoBean extends BasicBean implements Parcelable, Cloneable {

    @SerializedName("user")
    public UserInfoBean user;

    //    0:未锁 1:锁定
    @SerializedName("available")
    public int available;

    //    0:未说 1:说话中
    @SerializedName("say")
    public int say;

    //    0:未指定 1:已指定
    @SerializedName("pick")
    public int pick;

    /**
     * True only when available is 1 and no user is set.
     */
    public boolean isVacant() {
        return isAvailable() && user == null;
    }

    public boolean isAvailable() {
        return available == 1;
    }

    public boolean isSaying() {
        return say == 1;
    }

    public boolean isPicked() {
        return pick == 1;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Returns super.clone's result cast to this type, or null if CloneNotSupportedException is
     * thrown; clone uses this too.
     */
    public RoomVoiceInfoBean copy() {
        try {
            RoomVoiceInfoBean result = (RoomVoiceInfoBean) super.clone();
            return result;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public RoomVoiceInfoBean() {
    }

    /**
     * Unlike the other seat bean, neither this constructor nor writeToParcel passes BasicBean
     * state through the parcel; only user, available, say and pick travel, in this order on both
     * sides.
     */
    private RoomVoiceInfoBean(Parcel in) {
        user = in.readParcelable(UserInfoBean.class.getClassLoader());
        available = in.readInt();
        say = in.readInt();
        pick = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.available);
        dest.writeInt(this.say);
        dest.writeInt(this.pick);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomVoiceInfoBean> CREATOR = new Creator<RoomVoiceInfoBean>() {
        @Override
        public RoomVoiceInfoBean createFromParcel(Parcel in) {
            return new RoomVoiceInfoBean(in);
        }

        @Override
        public RoomVoiceInfoBean[] newArray(int size) {
            return new RoomVoiceInfoBean[size];
        }
    };
}
