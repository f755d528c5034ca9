/*
 * Wraps one chat Message, set through fromMessage, and exposes getters that check the content type
 * with instanceof. When the content is of another kind, they return a neutral value: "", null,
 * false, -1 or 0. Image size, voice data and gift fields are read lazily on first request and kept
 * in fields, and formatTime caches its label the same way, so repeated calls reuse the first
 * result. A bean built with the plain constructor has no message, and any getter that reads it
 * throws NullPointerException. Two beans are equal when their message ids match.
 */
package cn.alvezo.im.app.message.model.bean;

import android.net.Uri;

import cn.alvezo.im.rongim.CallMessage;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.resource.rim.GiftMessage;
import cn.alvezo.library.resource.rim.OfficialMessage;
import cn.alvezo.library.resource.rim.RevokeMessage;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class TalkMessageItemBean extends BasicBean {
    private static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Set by the first formatTime call and never reset, so the label keeps the day it was computed
     * against; a message labelled with a bare time stays so after midnight.
     */
    private String cachedTime;

    /**
     * The only place message is assigned; the bean keeps a reference to the Message itself.
     */
    public static TalkMessageItemBean fromMessage(Message message) {
        TalkMessageItemBean bean = new TalkMessageItemBean();
        bean.message = message;
        return bean;
    }

    private Message message;

    public Message getMessage() {
        return message;
    }

    /**
     * Identity used by equals and by TalkMessageListBean.indexOfMessageId.
     */
    public int getMessageId() {
        return message.getMessageId();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public boolean isText() {
        return message.getContent() instanceof TextMessage;
    }

    public boolean isImage() {
        return message.getContent() instanceof ImageMessage;
    }

    public boolean isVoice() {
        return message.getContent() instanceof VoiceMessage;
    }

    public boolean isGift() {
        return message.getContent() instanceof GiftMessage;
    }

    public boolean isCall() {
        return message.getContent() instanceof CallMessage;
    }

    public boolean isOfficial() {
        return message.getContent() instanceof OfficialMessage;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return message.getReceivedStatus();
    }

    public boolean isListened() {
        return message.getReceivedStatus().isListened();
    }


    /**
     * Only FAILED counts; any other status gives false.
     */
    public boolean isSendFailed(){
        return message.getSentStatus() == Message.SentStatus.FAILED;
    }

    public String getText() {
        if (message.getContent() instanceof TextMessage) {
            return ((TextMessage) message.getContent()).getContent();
        } else {
            return "";
        }
    }

    public Uri getImageUri() {
        if (message.getContent() instanceof ImageMessage) {
            // The remote URI wins when present; the local one is returned otherwise and may itself
            // be null.
            Uri uri = ((ImageMessage) message.getContent()).getRemoteUri();
            if (uri != null) {
                return uri;
            }
            return ((ImageMessage) message.getContent()).getLocalUri();
        } else {
            return null;
        }
    }

    /**
     * -1 marks not yet loaded; loadImageSize replaces both with parsed values or 0.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;

    public int getImageWidth() {
        loadImageSize();
        return imageWidth;
    }

    public int getImageHeight() {
        loadImageSize();
        return imageHeight;
    }

    private void loadImageSize() {
        if (imageWidth != -1 && imageHeight != -1) {
            return;
        }
        if (message.getContent() instanceof ImageMessage) {
            try {
                // Extra must be a JSON object with integer width and height, e.g.
                // {"width":640,"height":480} yields 640 by 480; null, malformed text or a missing
                // key lands in the catch.
                JSONObject object = new JSONObject(((ImageMessage) message.getContent()).getExtra());
                imageWidth = object.getInt("width");
                imageHeight = object.getInt("height");
            } catch (Exception e) {
                // Both are zeroed even if width parsed before height failed, so a half-read pair
                // never survives and the guard above skips later reparses.
                imageWidth = 0;
                imageHeight = 0;
            }
        } else {
            imageWidth = 0;
            imageHeight = 0;
        }
    }

    private Uri mediaUri;
    private long voiceDuration = -1;

    public String getVoiceUri() {
        loadVoice();
        // Null only when the voice URI is null; non-voice content gives the string form of
        // Uri.EMPTY.
        return mediaUri == null ? null : mediaUri.toString();
    }

    public long getVoiceDuration() {
        loadVoice();
        return voiceDuration;
    }

    private void loadVoice() {
        // Non-voice content stores Uri.EMPTY and 0 so this guard passes next time; a VoiceMessage
        // whose URI is null is re-read on every call.
        if (mediaUri != null && voiceDuration != -1) {
            return;
        }
        if (message.getContent() instanceof VoiceMessage) {
            mediaUri = ((VoiceMessage) message.getContent()).getUri();
            voiceDuration = ((VoiceMessage) message.getContent()).getDuration();
        } else {
            mediaUri = Uri.EMPTY;
            voiceDuration = 0;
        }
    }

    /**
     * Load marker only: null before loadGift runs and "" afterwards for any content, so the gift
     * fields below stay null for non-gift messages.
     */
    private String giftLoaded;
    private String giftName;
    private String giftPictureUrl;
    private String giftValueInfo;

    public String getGiftName() {
        loadGift();
        return giftName;
    }

    public String getGiftPictureUrl() {
        loadGift();
        return giftPictureUrl;
    }

    public String getGiftValueInfo() {
        loadGift();
        return giftValueInfo;
    }

    private void loadGift() {
        if (giftLoaded != null) {
            return;
        }
        if (message.getContent() instanceof GiftMessage) {
            GiftMessage giftMessage = (GiftMessage) message.getContent();
            giftLoaded = "";
            giftName = giftMessage.getGiftName();
            giftPictureUrl = giftMessage.getGiftPictureUrl();
            giftValueInfo = giftMessage.formatGiftValueInfo();
        } else {
            giftLoaded = "";
        }
    }

    /**
     * translate is passed straight to CallMessage.formatContent; other content gives an empty
     * string.
     */
    public String formatCallContent(boolean translate) {
        if (message.getContent() instanceof CallMessage) {
            return ((CallMessage) message.getContent()).formatContent(translate);
        } else {
            return "";
        }
    }

    /**
     * Type 1 here, 2 for isOfficialActivity and 3 for isOfficialInfo; any other type makes all
     * three false.
     */
    public boolean isOfficialArticle() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getType() == 1;
        } else {
            return false;
        }
    }

    public boolean isOfficialActivity() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getType() == 2;
        } else {
            return false;
        }
    }

    public boolean isOfficialInfo() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getType() == 3;
        } else {
            return false;
        }
    }

    public String getOfficialTitle() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getTitle();
        } else {
            return "";
        }
    }

    public String getOfficialContent() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getContent();
        } else {
            return "";
        }
    }

    public String getOfficialCoverUrl() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getCoverUrl();
        } else {
            return "";
        }
    }

    public String getOfficialObjectId() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getObjectId();
        } else {
            return "";
        }
    }

    public String getOfficialOperationParam() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getOperationParam();
        } else {
            return "";
        }
    }

    public String getOfficialOperationType() {
        if (message.getContent() instanceof OfficialMessage) {
            return ((OfficialMessage) message.getContent()).getOperationType();
        } else {
            return "";
        }
    }

    public String getOfficialFirstOperationId() {
        if (message.getContent() instanceof OfficialMessage) {
            // The list must be non-null; an empty one gives "" and otherwise only its first id is
            // returned.
            ArrayList<String> list = ((OfficialMessage) message.getContent()).getOperationIdList();
            if (list.isEmpty()) {
                return "";
            }
            return list.get(0);
        } else {
            return "";
        }
    }

    public boolean isRecall() {
        // Both recall kinds count, but getRevokeMessageId reads only RevokeMessage, so a
        // RecallNotificationMessage gives true here and -1 there.
        if (message.getContent() instanceof RecallNotificationMessage) {
            return true;
        }
        if (message.getContent() instanceof RevokeMessage) {
            return true;
        }
        return false;
    }

    public int getRevokeMessageId() {
        if (message.getContent() instanceof RevokeMessage) {
            return ((RevokeMessage) message.getContent()).getRevokeMessageId();
        } else {
            return -1;
        }
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public String formatTime() {

        if (cachedTime != null) {
            return cachedTime;
        }

        // These steps build midnight today in the default time zone: clear wipes the hour, minute,
        // second and millisecond fields before the date is set.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.clear();
        calendar.set(year, month, day);

        long milli = getSentTime();
        // Anything at or after midnight today, future times included, shows only the hour and
        // minute.
        if (milli >= calendar.getTimeInMillis()) {
            cachedTime = TIME_FORMAT.format(milli);
        } else {
            // Stepping back one day through add keeps month and year rollover right, so on the
            // first of a month this is the last day of the month before.
            calendar.add(Calendar.DATE, -1);
            if (milli >= calendar.getTimeInMillis()) {
                cachedTime = "昨天 " + TIME_FORMAT.format(milli);
            } else {
                // Resets to the first of the current month, which on the 1st or 2nd leaves no day
                // between it and yesterday; otherwise an older message from this month, e.g. one
                // from the 3rd seen on the 15th, shows as month-day plus time.
                calendar.set(year, month, 1);
                if (milli >= calendar.getTimeInMillis()) {
                    cachedTime = MONTH_DAY_FORMAT.format(milli);
                } else {
                    // Everything before the first of this month, including last month, gets the
                    // full date with year.
                    cachedTime = FULL_DATE_FORMAT.format(milli);
                }
            }
        }

        return cachedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TalkMessageItemBean) {
            // Matches on message id alone, so list operations that call equals, like indexOf or
            // remove(Object), treat two beans around the same id as one.
            return ((TalkMessageItemBean) obj).getMessageId() == this.getMessageId();
        } else {
            return super.equals(obj);
        }
    }
}
