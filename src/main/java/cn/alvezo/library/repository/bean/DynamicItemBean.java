/*
 * Models one post in a feed as read by Gson, together with the derived values its views bind to.
 * Media and the related-item list arrive as JSON strings and are parsed lazily into cached
 * objects. The like, super-like and related flags are stored as ints and changed locally, with
 * each change announced to data binding through BindingIds. Time helpers turn the seconds-based
 * createTime into relative or absolute text. Identity for equals and hashCode is the item id, and
 * the bean round-trips through a Parcel in one fixed field order.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.reflect.TypeToken;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.BindingIds;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 动态Item.
 */

public class DynamicItemBean extends BasicBean implements Parcelable {

    public static final int TYPE_SPECIAL = 4001;

    /**
     * Shared by all instances; formats times as year, month, day, hour and minute in the Chinese
     * locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日 HH时mm分", Locale.CHINA
    );

    /**
     * 动态ID
     */
    @SerializedName("id")
    public String itemId;

    /**
     * 话题ID
     */
    @SerializedName("topic_id")
    public String topicId;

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
     * 备注
     */
    public String remark;

    /**
     * 性别
     */
    @SerializedName("gender")
    public int gender;

    /**
     * 内容
     */
    @SerializedName("content")
    public String content;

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
     * 可见性
     */
    @SerializedName("invisible")
    public int visibility;

    /**
     * 关联列表的json字符串
     */
    @SerializedName("relate_list")
    private String relateListJson;

    /**
     * 关联列表缓存
     */
    private ArrayList<String> relateList;

    /**
     * 关联数量，0表示没有关联，1表示有关联
     */
    @SerializedName("relate_count")
    public int relateCount;

    /**
     * 是否超级点赞
     */
    @SerializedName(value = "issuperlike", alternate = "isSuperLike")
    public int superLike;

    /**
     * 超级点赞次数
     */
    @SerializedName("super_like_count")
    public int superLikeCount;

    /**
     * 是否点赞
     */
    @SerializedName("islike")
    public int liked;

    /**
     * 点赞次数
     */
    @SerializedName("like_count")
    public int likeCount;

    /**
     * 评论数
     */
    @SerializedName("comment_count")
    public int commentCount;

    /**
     * VIP级别
     */
    @SerializedName("vip_level")
    public int vipLevel;

    /**
     * 动态发布时间
     */
    @SerializedName(value = "time", alternate = "create_time")
    public long createTime;

    /**
     * 评论列表
     */
    @SerializedName("commentList")
    public ArrayList<DynamicCommentItemBean> comments;

    /**
     * Needed beside the Parcel constructor, which otherwise removes Java's implicit no-argument
     * constructor; copyIdAndMedia uses it.
     */
    public DynamicItemBean() {
    }

    /// 属性

    public boolean isMale() {
        // Gender codes: 1 is male, 2 female; any other value is neither.
        return gender == 1;
    }

    public boolean isFemale() {
        return gender == 2;
    }

    /**
     * 获取显示用户名，备注不为空显示备注，否则显示用户名.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(remark)) {
            return userName;
        } else {
            return remark;
        }
    }

    public boolean isVideo() {
        return getMediaInfo().isVideo();
    }

    public boolean isAudio() {
        return getMediaInfo().isAudio();
    }

    public ArrayList<Uri> getPictureUris() {
        return getMediaInfo().getPictureUris();
    }

    public String getAudioUrl() {
        return getMediaInfo().audioUrl;
    }

    public long getAudioDuration() {
        return getMediaInfo().audioDuration;
    }

    /**
     * Parses mediaJson once and caches it; if parsing throws or yields null, an empty bean stands
     * in, whose default type 0 reads as an image post with no pictures, so isVideo, isAudio and
     * getPictureUris never see null.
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
     * Parsed once from relateListJson into a list of strings and cached.
     */
    public ArrayList<String> getRelateList() {
        if (relateList != null) {
            return relateList;
        }

        relateList = new ArrayList<>();
        // If parsing throws, the empty list assigned just above is kept and cached, and the error
        // is only printed.
        try {
            relateList = JsonHelper.getInstance().fromJsonType(
                    relateListJson,
                    new TypeToken<ArrayList<String>>() {
                    }
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return relateList;
    }

    /**
     * Visibility codes: 0 everyone, 1 friends, 2 only the poster; other values match none of these
     * three.
     */
    public boolean isVisibleToAll() {
        return visibility == 0;
    }

    public boolean isVisibleToFriends() {
        return visibility == 1;
    }

    public boolean isVisibleToSelf() {
        return visibility == 2;
    }

    @Bindable
    public boolean hasRelated() {
        // relateCount is used as a 0/1 flag here, so only exactly 1 counts as related.
        return relateCount == 1;
    }

    /**
     * 关联或取消关联.
     */
    public void toggleRelated() {
        // Sets relateCount to only 0 or 1, then notifies the bound related property.
        if (hasRelated()) {
            relateCount = 0;
        } else {
            relateCount = 1;
        }

        notifyPropertyChanged(BindingIds.related);
    }


    @Bindable
    public boolean isSuperLike() {
        return superLike == 1;
    }

    /**
     * 增加超级点赞
     */
    public void markSuperLiked() {
        // Only ever turns super-like on; every call adds one to the count, even when it was
        // already set.
        superLike = 1;
        ++superLikeCount;

        // Both the flag and the count text change, so both bound properties are announced.
        notifyPropertyChanged(BindingIds.superLike);
        notifyPropertyChanged(BindingIds.superLikeCountText);
    }

    @Bindable
    public String getSuperLikeCountText() {
        // Zero shows nothing; 1000 and up is shown in thousands with one decimal, e.g. 2300 as
        // "2.3K".
        if (superLikeCount == 0) {
            return "";
        } else if (superLikeCount >= 1000) {
            return String.format(Locale.CHINA, "%.1fK", superLikeCount / 1000.0);
        } else {
            return String.valueOf(superLikeCount);
        }
    }

    @Bindable
    public boolean isLiked() {
        return liked == 1;
    }

    /**
     * 点赞或取消点赞.
     */
    public void toggleLike() {
        // Flips the like flag and moves likeCount one step the same way, so unliking a post with 5
        // likes leaves 4.
        if (isLiked()) {
            liked = 0;
            --likeCount;
        } else {
            liked = 1;
            ++likeCount;
        }

        notifyPropertyChanged(BindingIds.liked);
        notifyPropertyChanged(BindingIds.likeCountText);
    }

    @Bindable
    public String getLikeCountText() {
        if (likeCount == 0) {
            return "";
        } else if (likeCount >= 1000) {
            return String.format(Locale.CHINA, "%.1fK", likeCount / 1000.0);
        } else {
            return String.valueOf(likeCount);
        }
    }

    public String getCommentCountText() {
        if (commentCount == 0) {
            return "";
        } else if (commentCount >= 1000) {
            return String.format(Locale.CHINA, "%.1fK", commentCount / 1000.0);
        } else {
            return String.valueOf(commentCount);
        }
    }

    /**
     * 获取时间描述，分钟前、小时前、天前或月前.
     */
    public String getTimeAgo() {
        // Captures today's date and the current instant, then resets the calendar to local
        // midnight of today for the day count.
        Calendar rightNowCalendar = Calendar.getInstance();
        int currentYear = rightNowCalendar.get(Calendar.YEAR);
        int currentMonth = rightNowCalendar.get(Calendar.MONTH);
        int currentDayOfMonth = rightNowCalendar.get(Calendar.DAY_OF_MONTH);
        long millisDiffNow = rightNowCalendar.getTimeInMillis();
        rightNowCalendar.clear();
        rightNowCalendar.set(currentYear, currentMonth, currentDayOfMonth);

        // Same treatment for createTime, given in seconds: the exact instant is kept and the
        // calendar reset to local midnight of that day.
        Calendar deltaCalendar = Calendar.getInstance();
        deltaCalendar.setTimeInMillis(createTime * 1000);
        int deltaYear = deltaCalendar.get(Calendar.YEAR);
        int deltaMonth = deltaCalendar.get(Calendar.MONTH);
        int deltaDayOfMonth = deltaCalendar.get(Calendar.DAY_OF_MONTH);
        long millisDiffDelta = deltaCalendar.getTimeInMillis();
        deltaCalendar.clear();
        deltaCalendar.set(deltaYear, deltaMonth, deltaDayOfMonth);

        // On the same calendar day, elapsed seconds drive 刚刚, minutes or hours; a post from 09:00
        // read at 11:30 is 9000 seconds, 150 minutes, "2小时前".
        if (currentYear == deltaYear &&
                currentMonth == deltaMonth &&
                currentDayOfMonth == deltaDayOfMonth) {
            long secondDiff = (millisDiffNow - millisDiffDelta) / 1000;
            if (secondDiff < 60) {
                return "刚刚";
            } else {
                long minute = secondDiff / 60;
                if (minute < 60) {
                    return minute + "分钟前";
                } else {
                    long hour = minute / 60;
                    if (hour < 24) {
                        return hour + "小时前";
                    }
                }
            }
        } else {
            // On different days, whole days are counted between the two midnights, so a post from
            // 23:50 yesterday read at 00:10 shows "1天前", and 45 days shows "1月前" with 30-day
            // months.
            long daysDiff = (rightNowCalendar.getTimeInMillis() - deltaCalendar.getTimeInMillis()) / 1000 / 60 / 60 / 24;
            if (daysDiff < 30) {
                return daysDiff + "天前";
            } else {
                long month = daysDiff / 30;
                return month + "月前";
            }
        }
        // Fallback for the same-day branch when none of its cases returns.
        return "";
    }

    public String getFormattedTime() {
        // createTime is in seconds; times 1000 gives the milliseconds the formatter needs, in the
        // device's time zone.
        return dateFormat.format(createTime * 1000);
    }

    /**
     * Returns a new bean holding only itemId and mediaJson; every other field keeps its default,
     * and the media cache is rebuilt from the JSON on first use.
     */
    public DynamicItemBean copyIdAndMedia() {
        DynamicItemBean item = new DynamicItemBean();
        item.itemId = itemId;
        item.mediaJson = mediaJson;
        return item;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DynamicItemBean) {
            // Identity is itemId alone; all other fields are ignored. An item without an id
            // equals only itself.
            return itemId != null ? itemId.equals(((DynamicItemBean) obj).itemId) : obj == this;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and an id-less item hashes by identity, as
        // it equals only itself.
        return itemId != null ? itemId.hashCode() : System.identityHashCode(this);
    }

    /// Parcelable

    protected DynamicItemBean(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; both methods must change
        // together.
        itemId = in.readString();
        guid = in.readString();
        avatar = in.readString();
        userName = in.readString();
        gender = in.readInt();
        vipLevel = in.readInt();
        content = in.readString();
        mediaJson = in.readString();
        relateListJson = in.readString();
        // The related-list cache is restored beside its JSON; if it was null when written, it
        // reads back null and getRelateList parses again.
        relateList = in.createStringArrayList();
        // Likewise the media cache: a written null comes back null, leaving getMediaInfo to parse
        // mediaJson.
        mediaInfo = in.readParcelable(DynamicMediaInfoBean.class.getClassLoader());
        visibility = in.readInt();
        relateCount = in.readInt();
        superLike = in.readInt();
        superLikeCount = in.readInt();
        liked = in.readInt();
        likeCount = in.readInt();
        commentCount = in.readInt();
        createTime = in.readLong();
    }

    public static final Creator<DynamicItemBean> CREATOR = new Creator<DynamicItemBean>() {
        @Override
        public DynamicItemBean createFromParcel(Parcel in) {
            return new DynamicItemBean(in);
        }

        @Override
        public DynamicItemBean[] newArray(int size) {
            return new DynamicItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel format that the protected constructor reads back.
        dest.writeString(itemId);
        dest.writeString(guid);
        dest.writeString(avatar);
        dest.writeString(userName);
        dest.writeInt(gender);
        dest.writeInt(vipLevel);
        dest.writeString(content);
        dest.writeString(mediaJson);
        dest.writeString(relateListJson);
        dest.writeStringList(relateList);
        dest.writeParcelable(mediaInfo, flags);
        dest.writeInt(visibility);
        dest.writeInt(relateCount);
        dest.writeInt(superLike);
        dest.writeInt(superLikeCount);
        dest.writeInt(liked);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeLong(createTime);
    }
}
