/*
 * Describes the latest published version, parsed by Gson from the annotated keys and made
 * parcelable so it can be handed to another component.
 */
package cn.alvezo.library.repository.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 最新版本信息。An installed version at or below forceUpdateVersionCode must update.
 */
public class VersionInfoBean extends BasicBean {

    @SerializedName("version_code")
    public int versionCode;

    @SerializedName("version_name")
    public String versionName;

    /**
     * A missing key leaves this field and versionCode at 0. Example: with forceUpdateVersionCode
     * 5, an installed version of 5 must update and one of 6 need not.
     */
    @SerializedName("force_update_version_code")
    public int forceUpdateVersionCode;

    @SerializedName("download_url")
    public String downloadUrl;

    @SerializedName("update_content")
    public String updateContent;

    public VersionInfoBean() {
    }

    /**
     * Reads an int, a string, an int, a string and a string after the base class's part, the same
     * sequence writeToParcel writes. Reordering either side corrupts the other.
     */
    protected VersionInfoBean(Parcel in) {
        super(in);
        versionCode = in.readInt();
        versionName = in.readString();
        forceUpdateVersionCode = in.readInt();
        downloadUrl = in.readString();
        updateContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeInt(forceUpdateVersionCode);
        dest.writeString(downloadUrl);
        dest.writeString(updateContent);
    }

    public static final Creator<VersionInfoBean> CREATOR = new Creator<VersionInfoBean>() {
        @Override
        public VersionInfoBean createFromParcel(Parcel in) {
            return new VersionInfoBean(in);
        }

        @Override
        public VersionInfoBean[] newArray(int size) {
            return new VersionInfoBean[size];
        }
    };
}
