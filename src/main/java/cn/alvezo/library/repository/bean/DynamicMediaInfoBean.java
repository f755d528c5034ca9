/*
 * Describes the media of a post or comment: a type code, an audio or video URL with its duration,
 * and picture URLs. Picture URLs arrive as strings from JSON and are turned into Uri objects
 * lazily. setPictureUris goes the other way and drops the cached Uri list so the next read
 * rebuilds it. A Parcel carries the Uri list rather than the strings.
 */
package cn.alvezo.library.repository.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 多媒体Bean.
 */

public class DynamicMediaInfoBean extends BasicBean implements Parcelable {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    /**
     * 媒体类型
     */
    @SerializedName("media_type")
    public int mediaType;

    /**
     * 视频/语音的URL
     */
    @SerializedName("audio_media_url")
    public String audioUrl;

    /**
     * 视频/语音时长
     */
    @SerializedName("audio_duration")
    public int audioDuration;

    /**
     * 图片URL列表
     */
    @SerializedName("picture_url_list")
    private ArrayList<String> pictureUrls;

    /**
     * Uri列表
     */
    @Expose
    private ArrayList<Uri> pictureUris;


    public boolean isImage() {
        return mediaType == TYPE_IMAGE;
    }

    public boolean isVideo() {
        return mediaType == TYPE_VIDEO;
    }

    public boolean isAudio() {
        return mediaType == TYPE_AUDIO;
    }

    /**
     * Clearing the cache first makes the next getPictureUris parse the new strings instead of
     * returning the old Uris; the argument must not be null.
     */
    public void setPictureUris(ArrayList<Uri> pictureUris) {
        this.pictureUris = null;
        pictureUrls = new ArrayList<>();
        for (Uri uri : pictureUris) {
            pictureUrls.add(uri.toString());
        }
    }

    /**
     * With no URL strings the result is an empty list, which is cached like any other.
     */
    public ArrayList<Uri> getPictureUris() {
        if (pictureUris != null) {
            return pictureUris;
        }

        pictureUris = new ArrayList<>();
        if (pictureUrls == null) {
            return pictureUris;
        } else {
            for (String url : pictureUrls) {
                pictureUris.add(Uri.parse(url));
            }
            return pictureUris;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two media beans are equal when they share a non-null audioUrl; otherwise this falls back
        // to reference equality.
        if (obj instanceof DynamicMediaInfoBean && audioUrl != null && audioUrl.equals(((DynamicMediaInfoBean) obj).audioUrl)) {
            return true;
        }
        return super.equals(obj);
    }

    public DynamicMediaInfoBean() {
    }

    protected DynamicMediaInfoBean(Parcel in) {
        mediaType = in.readInt();
        audioUrl = in.readString();
        audioDuration = in.readInt();
        pictureUris = in.createTypedArrayList(Uri.CREATOR);
    }

    public static final Creator<DynamicMediaInfoBean> CREATOR = new Creator<DynamicMediaInfoBean>() {
        @Override
        public DynamicMediaInfoBean createFromParcel(Parcel in) {
            return new DynamicMediaInfoBean(in);
        }

        @Override
        public DynamicMediaInfoBean[] newArray(int size) {
            return new DynamicMediaInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaType);
        dest.writeString(audioUrl);
        dest.writeInt(audioDuration);
        // Writes getPictureUris so the Uris exist even if never read; the Parcel constructor
        // restores them into the cache and leaves the URL strings null.
        dest.writeTypedList(getPictureUris());
    }

}
