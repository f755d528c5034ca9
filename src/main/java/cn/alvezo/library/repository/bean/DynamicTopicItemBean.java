/*
 * Holds one dynamic/topic entry decoded by Gson, whose @SerializedName keys map response fields
 * such as "id" and "update_time" onto the public fields, and passes it between Android components
 * as a Parcelable. The parcel constructor and writeToParcel must keep the same field order,
 * because a Parcel is read back strictly in the order it was written.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 动态/话题 实体bean
 */
public class DynamicTopicItemBean implements Parcelable {
    @SerializedName("id")
    public String itemId;
    @SerializedName("title")
    public String title;
    @SerializedName("summary")
    public String summary;
    @SerializedName("content")
    public String content;
    @SerializedName("cover")
    public String cover;
    @SerializedName("cover2")
    public String coverImage2;
    @SerializedName("cover3")
    public String coverImage3;
    @SerializedName("update_time")
    public long updateTime;

    /**
     * True for a null content string and for a zero-length one, because TextUtils.isEmpty treats
     * them alike.
     */
    public boolean isContentEmpty() {
        return TextUtils.isEmpty(content);
    }

    public DynamicTopicItemBean() {
    }

    protected DynamicTopicItemBean(Parcel in) {
        this.itemId = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.content = in.readString();
        this.cover = in.readString();
        this.coverImage2 = in.readString();
        this.coverImage3 = in.readString();
        // Read last because writeToParcel writes the long after the seven strings. A new field
        // must go at the same position in both methods.
        this.updateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeString(this.cover);
        dest.writeString(this.coverImage2);
        dest.writeString(this.coverImage3);
        dest.writeLong(this.updateTime);
    }

    public static final Creator<DynamicTopicItemBean> CREATOR = new Creator<DynamicTopicItemBean>() {
        @Override
        public DynamicTopicItemBean createFromParcel(Parcel source) {
            return new DynamicTopicItemBean(source);
        }

        @Override
        public DynamicTopicItemBean[] newArray(int size) {
            return new DynamicTopicItemBean[size];
        }
    };
}
