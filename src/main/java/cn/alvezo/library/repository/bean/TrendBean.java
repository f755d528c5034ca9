/*
 * Models one activity entry mapped from JSON and turns its raw fields into display values. The
 * media field arrives as JSON text that getMediaInfo parses on first use, and getTimeText formats
 * the seconds timestamp relative to the current day. Both keep their first result in a field, so
 * later calls return it unchanged. The comment-type checks combine the category code with the
 * parsed media info.
 */
package cn.alvezo.library.repository.bean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.alvezo.library.basic.json.JsonHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 动态信息
 */
public class TrendBean {

    /**
     * Shared by every instance: the full date is for times before this month, month and day for
     * earlier this month, and the bare time for today and yesterday.
     */
    private static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    @SerializedName("guid")
    public String guid;
    @SerializedName("name")
    public String name;
    public String alias;

    public int index;

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("trendId")
    public String trendId;
    @SerializedName("image")
    public String image;
    @SerializedName("content")
    public String content;
    @SerializedName("replyName")
    public String replyName;
    @SerializedName("category")
    private int category;

    /**
     * Seconds since the epoch; getTimeText scales it to milliseconds.
     */
    @SerializedName("time")
    private long timeSeconds;
    /**
     * JSON text for the media object, parsed lazily into mediaInfo.
     */
    @SerializedName("media")
    private String mediaJson;
    @Expose
    private DynamicMediaInfoBean mediaInfo;

    private String cachedTime;

    /**
     * Falls back to name when alias is null or empty.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(alias) ? name : alias;
    }

    /**
     * Returns an empty string without a reply name; otherwise it returns 回复 plus the name tinted
     * #8FC1FF and a full-width colon, e.g. abc gives 回复 abc：.
     */
    public CharSequence getReplyText() {
        if (TextUtils.isEmpty(replyName)) {
            return "";
        }

        SpannableStringBuilder s = new SpannableStringBuilder("回复 ");
        SpannableString replaySpan = new SpannableString(replyName);
        replaySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, replyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.append(replaySpan);
        s.append("：");
        return s;
    }

    public boolean hasImage() {
        return (image != null && image.length() != 0);
    }

    /**
     * The is... checks test category codes 1 to 5 in turn; any other code matches none of them.
     */
    public boolean isComment() {
        return category == 1;
    }

    public boolean isTextComment() {
        if (!isComment()) {
            return false;
        }
        return getMediaInfo().isImage();
    }

    public boolean isVoiceComment() {
        if (!isComment()) {
            return false;
        }
        return getMediaInfo().isAudio();
    }

    public boolean isLike() {
        return category == 2;
    }

    public boolean isSuperLike() {
        return category == 3;
    }

    public boolean isFollow() {
        return category == 4;
    }

    public boolean isMention() {
        return category == 5;
    }

    /**
     * Any parse exception is swallowed and a null result becomes an empty DynamicMediaInfoBean, so
     * callers never get null.
     */
    public DynamicMediaInfoBean getMediaInfo() {
        if (this.mediaInfo != null) {
            return mediaInfo;
        }
        try {
            this.mediaInfo = JsonHelper.getInstance().fromJson(mediaJson, DynamicMediaInfoBean.class);
        } catch (Exception ignored) {

        }
        if (this.mediaInfo == null) {
            this.mediaInfo = new DynamicMediaInfoBean();
        }
        return mediaInfo;
    }

    public String getTimeText() {
        if (cachedTime != null) {
            return cachedTime;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Clearing first drops the hour and minute, so set gives local midnight today, the first
        // cutoff.
        calendar.clear();
        calendar.set(year, month, day);
        long timeMills = timeSeconds * 1000;
        if (timeMills >= calendar.getTimeInMillis()) {
            cachedTime = timeFormat.format(timeMills);
        } else {
            // One day back is yesterday's midnight, so times from then until today's midnight show
            // with the 昨天 prefix.
            calendar.add(Calendar.DATE, -1);
            if (timeMills >= calendar.getTimeInMillis()) {
                cachedTime = "昨天 " + timeFormat.format(timeMills);
            } else {
                // Otherwise the cutoff is the first of this month: on the 10th, a time on the 3rd
                // shows MM-dd HH:mm, while last month's shows the full date.
                calendar.set(year, month, 1);
                if (timeMills >= calendar.getTimeInMillis()) {
                    cachedTime = monthDayFormat.format(timeMills);
                } else {
                    cachedTime = fullDateFormat.format(timeMills);
                }
            }
        }
        return cachedTime;
    }

}
