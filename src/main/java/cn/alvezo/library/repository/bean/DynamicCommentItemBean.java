/*
 * Represents one comment on a post as Gson reads it, plus the text the UI shows for it. The reply
 * prefix, like count and relative or formatted time are derived on demand from the raw fields. The
 * like state is toggled locally and announced to data binding through BindingIds. Media details
 * sit in a JSON string that is parsed once into a DynamicMediaInfoBean and cached. The bean also
 * round-trips through a Parcel, writing and reading its fields in one fixed order.
 */
package cn.alvezo.library.repository.bean;

import android.databinding.Bindable;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.BindingIds;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 动态评论Item.
 */

public class DynamicCommentItemBean extends BasicBean implements Parcelable {

    /**
     * Shared by all instances; formats times as year, month, day, hour and minute in the Chinese
     * locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日 HH时mm分", Locale.CHINA
    );

    /**
     * 评论ID
     */
    @SerializedName("id")
    public String commentId;

    /**
     * 用户ID
     */
    @SerializedName("guid")
    public String guid;

    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 用户名
     */
    @SerializedName("name")
    public String userName;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 是否点赞
     */
    @SerializedName("islike")
    public int isLiked;

    /**
     * 点赞次数
     */
    @SerializedName("like_count")
    public int likeCount;

    @SerializedName("vip_level")
    public int vipLevel;

    /**
     * 评论时间
     */
    @SerializedName(value = "time", alternate = "create_time")
    public long createTime;

    /**
     * 回复人名字
     */
    @SerializedName("replyName")
    public String replyName;

    /**
     * 多媒体json bean，如果没有json bean，则为一个没有任何多媒体的item
     */
    @SerializedName("media")
    private String mediaJson;

    /**
     * 多媒体信息缓存
     */
    @Expose
    private DynamicMediaInfoBean mediaInfo;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one keeps a no-argument way to create the bean.
     */
    public DynamicCommentItemBean() {
    }

    /// 显示属性

    /**
     * 获取显示用户名，昵称不为空显示昵称，否则显示用户名.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(nickName)) {
            return userName;
        } else {
            return nickName;
        }
    }

    /**
     * Example: replyName "abc" gives "回复 abc：" with only "abc" colored; an empty or null name
     * gives an empty string.
     */
    public CharSequence buildReplyText() {
        if (TextUtils.isEmpty(replyName)) {
            return "";
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder("回复 ");
            SpannableString ss = new SpannableString(replyName);
            // The span covers just the name's characters, not the "回复 " prefix or the full-width
            // colon appended after it.
            ss.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#8FC1FF")),
                    0,
                    replyName.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            sb.append(ss);
            sb.append("：");
            return sb;
        }
    }

    /**
     * Without replyName this is the plain content; with one, it is the same prefix as
     * buildReplyText followed by the content (none for a comment without text, such as a voice
     * reply).
     */
    public CharSequence buildReplyOrContent() {
        if (TextUtils.isEmpty(replyName)) {
            return content;
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder("回复 ");
            SpannableString ss = new SpannableString(replyName);
            ss.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#8FC1FF")),
                    0,
                    replyName.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            sb.append(ss);
            sb.append("：");
            sb.append(content == null ? "" : content);
            return sb;
        }
    }

    /**
     * The server sends the like flag as an int; only 1 counts as liked.
     */
    @Bindable
    public boolean isLiked() {
        return isLiked == 1;
    }

    /**
     * 点赞或取消点赞.
     */
    public void toggleLike() {
        // Flips the flag and moves the count by one in the same direction; nothing here talks to
        // the server.
        if (isLiked()) {
            isLiked = 0;
            --likeCount;
        } else {
            isLiked = 1;
            ++likeCount;
        }

        // Both bound properties change, so both are announced to refresh the like state and the
        // count text.
        notifyPropertyChanged(BindingIds.liked);
        notifyPropertyChanged(BindingIds.likeCountText);
    }

    @Bindable
    public String getLikeCountText() {
        // Zero shows nothing; 1000 and up is scaled to thousands with one decimal, so 1540 becomes
        // "1.5K"; anything below that is the plain number.
        if (likeCount == 0) {
            return "";
        } else if (likeCount >= 1000) {
            return String.format(Locale.CHINA, "%.1fK", likeCount / 1000.0);
        } else {
            return String.valueOf(likeCount);
        }
    }

    public boolean isAudioMedia() {
        return getMediaInfo().isAudio();
    }

    public String getAudioUrl() {
        return getMediaInfo().audioUrl;
    }

    public long getAudioDuration() {
        return getMediaInfo().audioDuration;
    }

    /**
     * Parses mediaJson once and caches the result; a parse failure or null result falls back to an
     * empty bean, whose default type 0 is TYPE_IMAGE with no pictures, so callers never get null.
     */
    public DynamicMediaInfoBean getMediaInfo() {
        if (mediaInfo != null) {
            return mediaInfo;
        }

        try {
            mediaInfo = JsonHelper.getInstance().fromJson(mediaJson, DynamicMediaInfoBean.class);
        } catch (Exception ex) {
        }

        if (mediaInfo == null) {
            mediaInfo = new DynamicMediaInfoBean();
        }
        return mediaInfo;
    }

    /**
     * 获取时间描述，分钟前、小时前、天前或月前.
     */
    public String getTimeAgo() {
        // createTime is in seconds, so the clock is reduced to seconds before subtracting.
        long currentSecond = System.currentTimeMillis() / 1000;
        long diff = currentSecond - createTime;

        if (diff < 60) {
            return "刚刚";
        } else {
            long minute = diff / 60;
            if (minute < 60) {
                return minute + "分钟前";
            } else {
                long hour = minute / 60;
                if (hour < 24) {
                    return hour + "小时前";
                } else {
                    long day = hour / 24;
                    if (day < 30) {
                        return day + "天前";
                    } else {
                        // Months count as 30 days, so a 45-day-old comment shows "1月前"; likewise a
                        // diff of 7300 seconds gives 121 minutes, then 2 hours, "2小时前".
                        long month = day / 30;
                        return month + "月前";
                    }
                }
            }
        }
    }

    public String getFormattedTime() {
        // Seconds times 1000 gives the milliseconds the formatter expects, shown in the device's
        // time zone.
        return dateFormat.format(createTime * 1000);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DynamicCommentItemBean) {
            // Comments are equal when their commentIds match; all other fields are ignored.
            return ((DynamicCommentItemBean) obj).commentId.equals(commentId);
        }
        return super.equals(obj);
    }

    /// Parcelable

    protected DynamicCommentItemBean(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; changing one without the
        // other breaks unparceling.
        commentId = in.readString();
        guid = in.readString();
        avatar = in.readString();
        userName = in.readString();
        nickName = in.readString();
        content = in.readString();
        isLiked = in.readInt();
        likeCount = in.readInt();
        mediaJson = in.readString();
        // A non-null cached media bean comes back as is; a null one leaves getMediaInfo to parse
        // mediaJson again.
        mediaInfo = in.readParcelable(DynamicMediaInfoBean.class.getClassLoader());
        replyName = in.readString();
        createTime = in.readLong();
    }

    public static final Creator<DynamicCommentItemBean> CREATOR = new Creator<DynamicCommentItemBean>() {
        @Override
        public DynamicCommentItemBean createFromParcel(Parcel in) {
            return new DynamicCommentItemBean(in);
        }

        @Override
        public DynamicCommentItemBean[] newArray(int size) {
            return new DynamicCommentItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel format read back by the protected constructor.
        dest.writeString(commentId);
        dest.writeString(guid);
        dest.writeString(avatar);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(content);
        dest.writeInt(isLiked);
        dest.writeInt(likeCount);
        dest.writeString(mediaJson);
        dest.writeParcelable(mediaInfo, flags);
        dest.writeString(replyName);
        dest.writeLong(createTime);
    }
}
