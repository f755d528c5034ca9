/*
 * Carries share content (link, image, title and description), parsed by Gson from the annotated
 * keys and passed between components as a Parcelable.
 */
package cn.alvezo.library.repository.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 分享信息：链接、图片、标题和描述。
 */
public class ShareInfoBean extends BasicBean {

    @SerializedName("url")
    public String url;

    @SerializedName("image")
    public String image;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    public ShareInfoBean() {
    }

    /**
     * Reads the base class's part first, then url, image, title and description, matching the
     * write order below exactly.
     */
    protected ShareInfoBean(Parcel in) {
        super(in);
        url = in.readString();
        image = in.readString();
        title = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(description);
    }

    /**
     * Android uses this to recreate beans from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };
}
