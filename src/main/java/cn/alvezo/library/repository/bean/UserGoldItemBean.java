/*
 * Holds a gold item's id, name, icon and description and lets it travel in a Parcel or through
 * Java serialization.
 */
package cn.alvezo.library.repository.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserGoldItemBean implements Parcelable, Serializable {

    @Expose
    public String itemId;
    @Expose
    public String itemName;
    @Expose
    public String itemIcon;
    @Expose
    public String itemDesc;

    public UserGoldItemBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
        dest.writeString(this.itemIcon);
        dest.writeString(this.itemDesc);
    }

    protected UserGoldItemBean(Parcel in) {
        this.itemId = in.readString();
        this.itemName = in.readString();
        this.itemIcon = in.readString();
        this.itemDesc = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<UserGoldItemBean> CREATOR = new Creator<UserGoldItemBean>() {
        @Override
        public UserGoldItemBean createFromParcel(Parcel source) {
            return new UserGoldItemBean(source);
        }

        @Override
        public UserGoldItemBean[] newArray(int size) {
            return new UserGoldItemBean[size];
        }
    };

}
