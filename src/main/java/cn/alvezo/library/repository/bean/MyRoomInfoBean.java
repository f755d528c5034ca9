/*
 * Holds the id of the user's own room, parsed from self_room_id or id, and carries it across a
 * Parcel after the superclass fields.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 私人房数据
 */
public class MyRoomInfoBean extends BasicBean implements Parcelable {

    @SerializedName(value = "self_room_id", alternate = "id")
    public String roomId;

    public MyRoomInfoBean() {
    }

    /**
     * The id is parsed as a long and only a positive value counts: "12" gives true, while "0" or
     * null gives false. A non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public boolean hasRoom() {
        return roomId != null && Long.parseLong(roomId) > 0;
    }

    private MyRoomInfoBean(Parcel in) {
        // The superclass part is read first to mirror writeToParcel, which writes it before
        // roomId.
        super(in);
        this.roomId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomId);
    }

    public static final Creator<MyRoomInfoBean> CREATOR = new Creator<MyRoomInfoBean>() {

        @Override
        public MyRoomInfoBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public MyRoomInfoBean[] newArray(int size) {
            return createBeanArray(size);
        }

        public MyRoomInfoBean createBean(Parcel source) {
            return new MyRoomInfoBean(source);
        }

        public MyRoomInfoBean[] createBeanArray(int size) {
            return new MyRoomInfoBean[size];
        }
    };
}
