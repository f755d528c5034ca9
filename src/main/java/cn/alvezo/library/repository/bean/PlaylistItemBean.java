/*
 * Describes one playlist entry parsed by Gson, with a local path, download state, sort order and
 * playback position kept on the client. Download state reuses the MusicInfoBean STATE_ codes, and
 * equality compares itemId only. Both copy and clone produce a superclass clone. Parcel transport
 * writes the superclass part first, then this class's fields in a fixed order.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 播放列表项数据
 */
public class PlaylistItemBean extends BasicBean implements Parcelable, Cloneable {

    // 音乐ID
    @SerializedName("id")
    public String itemId;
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
    // 上传者
    @SerializedName("uploader")
    public String uploader;
    // 下载状态
    @Expose
    public int downloadCode;
    // 排序顺序
    public int sortOrder;
    // 播放索引
    public int position;

    public PlaylistItemBean() {
    }

    /**
     * Sets only itemId, which is all that equals compares, so the instance compares equal to a
     * full entry with the same id.
     */
    public PlaylistItemBean(String itemId) {
        this.itemId = itemId;
    }

    public boolean canDownload() {
        // Same grouping as MusicInfoBean.canDownload: NONE, COMPLETED or FAILED allow a new
        // download.
        return downloadCode == MusicInfoBean.STATE_NONE || downloadCode == MusicInfoBean.STATE_COMPLETED || downloadCode == MusicInfoBean.STATE_FAILED;
    }

    public boolean isDownloading() {
        // DOWNLOADING and PAUSED both count as in progress.
        return downloadCode == MusicInfoBean.STATE_DOWNLOADING || downloadCode == MusicInfoBean.STATE_PAUSED;
    }

    public boolean isDownloaded() {
        // True only when downloadCode equals MusicInfoBean.STATE_PLAYING (3); every other code,
        // COMPLETED included, gives false.
        return downloadCode == MusicInfoBean.STATE_PLAYING;
    }

    public PlaylistItemBean copy() {
        // Starts null and stays null when the superclass clone throws CloneNotSupportedException,
        // so callers must check the result.
        PlaylistItemBean item = null;
        try {
            item = (PlaylistItemBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // 不支持克隆时返回 null
        }
        return item;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Routes through copy, so a failed clone shows up as a null result rather than an
        // exception.
        return copy();
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof PlaylistItemBean) {
            PlaylistItemBean _item = (PlaylistItemBean) o;
            // Matches on the other item's itemId alone; any other type falls back to the
            // superclass equals.
            return _item.itemId.equals(this.itemId);
        }
        return super.equals(o);
    }

    //----- Parcelable -----
    protected PlaylistItemBean(Parcel in) {
        // The superclass part is read first to mirror writeToParcel, and every later read must
        // keep the order of the writes below.
        super(in);
        this.itemId = in.readString();
        this.singer = in.readString();
        this.songName = in.readString();
        this.url = in.readString();
        this.localPath = in.readString();
        this.duration = in.readLong();
        this.uploader = in.readString();
        this.downloadCode = in.readInt();
        this.sortOrder = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.itemId);
        dest.writeString(this.singer);
        dest.writeString(this.songName);
        dest.writeString(this.url);
        dest.writeString(this.localPath);
        dest.writeLong(this.duration);
        dest.writeString(this.uploader);
        dest.writeInt(this.downloadCode);
        dest.writeInt(this.sortOrder);
    }

    public static final Creator<PlaylistItemBean> CREATOR = new Creator<PlaylistItemBean>() {

        @Override
        public PlaylistItemBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public PlaylistItemBean[] newArray(int size) {
            return createBeanArray(size);
        }

        public PlaylistItemBean createBean(Parcel source) {
            return new PlaylistItemBean(source);
        }

        public PlaylistItemBean[] createBeanArray(int size) {
            return new PlaylistItemBean[size];
        }
    };
}
