/*
 * Chat-room emoji message that carries an emoji type and a random value as strings. decode and
 * encode map both to the JSON keys browType and randomValue. writeToParcel and the private Parcel
 * constructor move them after the RoomContent data in the same order. formatContent renders only
 * the sender prefix (recharge level, colored name, full-width colon) and not the emoji itself.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * 聊天室表情消息
 */

@MessageTag(flag = 3, value = "RC:Chatroom:VoiceBrow")
public class VoiceBrowRoomContent extends RoomContent {
    /**
     * 表情类型
     */
    private String browType;
    /**
     * 随机值
     */
    private String randomValue;

    public String getBrowType() {
        return browType;
    }

    public void setBrowType(String browType) {
        this.browType = browType;
    }

    public String getRandomValue() {
        return randomValue;
    }

    public void setRandomValue(String randomValue) {
        this.randomValue = randomValue;
    }

    /**
     * The name becomes clickable only when clickableSpan is non-null, and it is never truncated.
     * Its color has three cases: a userId equal to the sender's id wins, then gender code 1, then
     * the other color. So the sender's own id gets the first color whatever its gender code.
     */
    public CharSequence formatContent(String userId, ClickableSpan clickableSpan) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // 用户充值等级
        sb.append(formatRechargeLevel(getRechargeLevel()));
        // 用户昵称
        SpannableString span = new SpannableString(getUserName());
        if (clickableSpan != null) {
            span.setSpan(clickableSpan, 0, getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (getUserId().equals(userId)) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#BAF3B4")), 0, getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (getOwnerGenderCode() == 1) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        sb.append(span);
        // 昵称后面的“：”
        sb.append("：");
        return sb;
    }

    @Override
    public void decode(JSONObject object) throws Exception {
        // getString throws JSONException when either key is absent, so both keys are required in
        // the payload.
        browType = object.getString("browType");
        randomValue = object.getString("randomValue");
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        object.put("browType", browType);
        object.put("randomValue", randomValue);
    }

    public static final Parcelable.Creator<VoiceBrowRoomContent> CREATOR = new Parcelable.Creator<VoiceBrowRoomContent>() {

        @Override
        public VoiceBrowRoomContent createFromParcel(Parcel source) {
            return new VoiceBrowRoomContent(source);
        }

        @Override
        public VoiceBrowRoomContent[] newArray(int size) {
            return new VoiceBrowRoomContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, then browType and randomValue; the Parcel constructor reads
        // them back in this order.
        super.writeToParcel(dest, flags);
        dest.writeString(browType);
        dest.writeString(randomValue);
    }

    public VoiceBrowRoomContent() {
    }

    public VoiceBrowRoomContent(byte[] data) {
        super(data);
    }

    private VoiceBrowRoomContent(Parcel source) {
        super(source);
        browType = source.readString();
        randomValue = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
