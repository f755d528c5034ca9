package cn.alvezo.im.app.message.model.bean;

import cn.alvezo.library.util.StringUtils;

import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ConversationBean {
    private static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private String cachedTime;

    public int conversationType;
    public String targetId;
    public String userId;
    public String account;
    public String showName;
    public String avatarUrl;
    public int lastMessageType;
    public int vipLevel;
    public long lastTime;
    public String lastContent;
    public boolean top;
    public boolean muted;
    public int unreadCount = 0;

    public static Conversation.ConversationType toConversationType(int conversationType) {
        return Conversation.ConversationType.setValue(conversationType);
    }

    public boolean hasContent() {
        return StringUtils.isNotEmpty(getLastContent());
    }

    public String getLastContent() {
        return lastContent;
    }

    public boolean hasUnread() {
        // Any non-zero count counts as unread, negative counts included.
        return unreadCount != 0;
    }

    public String getUnreadText() {
        // The raw number is shown, so 120 shows as "120".
        return String.valueOf(unreadCount);
    }

    public String formatTime() {

        if (cachedTime != null) {
            return cachedTime;
        }

        // A lastTime of 0 means there is no time. It gives "" and is not cached, so later calls
        // check again.
        if (lastTime == 0) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.clear();
        // This is midnight at the start of today. Times from then on show only hours and minutes.
        calendar.set(year, month, day);

        long milli = lastTime;
        if (milli >= calendar.getTimeInMillis()) {
            cachedTime = TIME_FORMAT.format(milli);
        } else {
            // One day back, rolling over month and year ends. Times in that day get the yesterday
            // prefix.
            calendar.add(Calendar.DATE, -1);
            if (milli >= calendar.getTimeInMillis()) {
                cachedTime = "昨天 " + TIME_FORMAT.format(milli);
            } else {
                // This is the 1st of the current month. Times after it use the month-day format
                // and anything else gets the full date.
                calendar.set(year, month, 1);
                if (milli > calendar.getTimeInMillis()) {
                    cachedTime = MONTH_DAY_FORMAT.format(milli);
                } else {
                    cachedTime = FULL_DATE_FORMAT.format(milli);
                }
            }
        }

        return cachedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConversationBean) {
            ConversationBean item = (ConversationBean) obj;
            // Identity is targetId together with conversationType. The compared bean's targetId
            // must be non-null.
            return item.targetId.equals(this.targetId) && item.conversationType == this.conversationType;
        } else {
            return super.equals(obj);
        }
    }
}
