/*
 * Holds one delivery address, filled by Gson from the keys named in the annotations and carried
 * between components as a Parcelable.
 */
package cn.alvezo.library.repository.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 收货地址：收货人、电话和详细地址。
 */
public class AddressItemBean extends BasicBean {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("phone")
    public String phone;

    @SerializedName("address")
    public String address;

    public AddressItemBean() {
    }

    /**
     * Reads the base class's part first, then the four strings in the order writeToParcel writes
     * them, so both methods must change together.
     */
    protected AddressItemBean(Parcel in) {
        super(in);
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
    }

    /**
     * Android looks this field up by name to rebuild the bean from a Parcel.
     */
    public static final Creator<AddressItemBean> CREATOR = new Creator<AddressItemBean>() {
        @Override
        public AddressItemBean createFromParcel(Parcel in) {
            return new AddressItemBean(in);
        }

        @Override
        public AddressItemBean[] newArray(int size) {
            return new AddressItemBean[size];
        }
    };
}
