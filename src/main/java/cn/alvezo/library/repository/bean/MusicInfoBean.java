/*
 * Models one track parsed by Gson from server keys such as audio_id and song_name, plus
 * client-side fields for the local path, download state, sort order and a downloaded flag. The
 * STATE_ constants give meaning to downloadCode, and the helper checks group those codes. Equality
 * and hashing use audioId alone. Parcel transport writes thirteen fields, which the private Parcel
 * constructor reads back in the same order.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.File;

/**
 * 音乐信息数据
 */
public class MusicInfoBean extends BasicBean implements Parcelable, Cloneable {

    // 下载状态码
    public static final int STATE_NONE = 0;
    /**
     * STATE_PLAYING (3) falls in neither the canDownload group nor the isDownloading group.
     */
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_FAILED = 5;

    // 音乐ID
    @SerializedName("audio_id")
    public String audioId;
    // 演唱人
    @SerializedName("player")
    public String singer;
    // 歌名
    @SerializedName("song_name")
    public String songName;
    // 地址
    @SerializedName("url")
    public String url;
    // 本地地址
    @Expose
    public String localPath;
    // 时长
    @SerializedName("duration")
    public long duration;
    // 文件大小
    @SerializedName("file_size")
    public long fileSize;
    // 上传者
    @SerializedName(value = "uploader", alternate = "uploadname")
    public String uploaderName;
    // 可用标识
    @Expose
    public boolean enabled;
    // 音乐类型
    public int type;
    // 下载状态
    @Expose
    public int downloadCode;
    // 排序顺序
    public int sortOrder;
    // 本地已下载标记
    public boolean downloaded;

    public MusicInfoBean() {
    }

    // 判定音乐本地文件可用
    public boolean isLocalAvailable() {
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }
        File file = new File(localPath);
        // The downloaded flag is checked first, so the file system is only touched when that flag
        // is set; an existing but unreadable file still gives false.
        return downloaded && file.exists() && file.canRead();
    }

    // 判断是否可下载
    public boolean canDownload() {
        // NONE, COMPLETED and FAILED allow a new download, so a finished or failed track can be
        // fetched again.
        return downloadCode == STATE_NONE || downloadCode == STATE_COMPLETED || downloadCode == STATE_FAILED;
    }

    // 判断是否下载中
    public boolean isDownloading() {
        // A paused track counts as in progress.
        return downloadCode == STATE_DOWNLOADING || downloadCode == STATE_PAUSED;
    }

    // 文件大小（K/M）及演唱人描述
    public String getSizeDescription() {
        StringBuilder builder = new StringBuilder();
        // Below 1024 K the whole kilobytes are shown, otherwise whole megabytes: 512000 bytes
        // gives "500K", while 1572864 bytes is 1536 K, so 1.5 M truncates to "1M".
        float kSize = fileSize / 1024.0f;
        if (kSize < 1024) {
            builder.append((int) kSize);
            builder.append("K");
        } else {
            float mSize = kSize / 1024;
            builder.append((int) mSize);
            builder.append("M");
        }
        // A null or empty singer adds nothing, so 3145728 bytes with singer A gives "3M-A".
        if (!TextUtils.isEmpty(singer)) {
            builder.append("-");
            builder.append(singer);
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Only another MusicInfoBean is compared, and only on audioId; any other type uses the
        // superclass equals.
        if (o instanceof MusicInfoBean) {
            MusicInfoBean musicInfo = (MusicInfoBean) o;
            return audioId.equals(musicInfo.audioId);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes the same audioId that equals compares; a null id uses the superclass hash
        // instead.
        return audioId != null ? audioId.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return "musicId=" + audioId + ",downloadCode=" + downloadCode;
    }

    //----- Parcelable -----
    private MusicInfoBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes; a change on one side only shifts every
        // later value. Booleans come back true only for the int 1.
        this.audioId = in.readString();
        this.singer = in.readString();
        this.songName = in.readString();
        this.url = in.readString();
        this.localPath = in.readString();
        this.duration = in.readLong();
        this.fileSize = in.readLong();
        this.uploaderName = in.readString();
        this.enabled = in.readInt() == 1;
        this.type = in.readInt();
        this.downloadCode = in.readInt();
        this.sortOrder = in.readInt();
        this.downloaded = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.audioId);
        dest.writeString(this.singer);
        dest.writeString(this.songName);
        dest.writeString(this.url);
        dest.writeString(this.localPath);
        dest.writeLong(this.duration);
        dest.writeLong(this.fileSize);
        dest.writeString(this.uploaderName);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.type);
        dest.writeInt(this.downloadCode);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.downloaded ? 1 : 0);
    }

    /**
     * Android finds this field by the name CREATOR when unparceling; both methods delegate to the
     * helpers below.
     */
    public static final Creator<MusicInfoBean> CREATOR = new Creator<MusicInfoBean>() {

        @Override
        public MusicInfoBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public MusicInfoBean[] newArray(int size) {
            return createBeanArray(size);
        }

        public MusicInfoBean createBean(Parcel source) {
            return new MusicInfoBean(source);
        }

        public MusicInfoBean[] createBeanArray(int size) {
            return new MusicInfoBean[size];
        }
    };
}
