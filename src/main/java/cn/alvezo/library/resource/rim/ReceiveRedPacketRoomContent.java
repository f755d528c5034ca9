/*
 * Announces in the chat room that one user took a share of another user's red packet. Inherited
 * state describes the receiver, and the five fields here describe the sender and the amount.
 * decode and encode map these fields to JSON keys of the same names, and the Parcel constructor
 * and writeToParcel copy them after the base class's state. formatContent combines receiver and
 * sender into one coloured line of text.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:ReceiveRedPacket", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReceiveRedPacketRoomContent extends RoomContent {

    private String sendUserId;

    private String sendUserName;

    /**
     * In formatContent, gender code 1 selects one name colour. Any other value selects the other
     * colour, including the 0 that optInt yields when the key is missing.
     */
    private int sendGenderCode;

    private int sendRechargeLevel;

    /**
     * Stored as text and appended verbatim, so the amount appears exactly as the JSON value reads,
     * for example "100" or "12.5", with no number formatting.
     */
    private String goldAmount;

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getSendGenderCode() {
        return sendGenderCode;
    }

    public void setSendGenderCode(int sendGenderCode) {
        this.sendGenderCode = sendGenderCode;
    }

    public int getSendRechargeLevel() {
        return sendRechargeLevel;
    }

    public void setSendRechargeLevel(int sendRechargeLevel) {
        this.sendRechargeLevel = sendRechargeLevel;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    /**
     * Appends the receiver's level prefix and name, a fixed verb, the sender's level prefix and
     * name, a fixed phrase, the amount and a closing phrase. Each name is cut to its first six
     * characters: "ABCDEFGH" becomes "ABCDEF", while "abc" is kept whole.
     */
    public CharSequence formatContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The receiver's name and gender come from inherited getters, not from the fields of this
        // class.
        String title = getUserName();
        if (title.length() > 6) {
            title = title.substring(0, 6);
        }
        SpannableString tip = new SpannableString(title);
        // The span runs to title.length(), which is at most 6 after trimming, so it matches the
        // shortened text that tip was built from.
        if (getOwnerGenderCode() == 1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#8FC1FF"));
            tip.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFC9D1"));
            tip.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(formatRechargeLevel(getRechargeLevel()));
        builder.append(tip);
        builder.append("领取了");
        // title is reused for the sender's name, read through the getter and trimmed by the same
        // six-character rule.
        title = getSendUserName();
        if (title.length() > 6) {
            title = title.substring(0, 6);
        }
        tip = new SpannableString(title);
        if (sendGenderCode == 1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#8FC1FF"));
            tip.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFC9D1"));
            tip.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The sender's level prefix precedes the sender's name, as the receiver's does.
        builder.append(formatRechargeLevel(getSendRechargeLevel()));
        builder.append(tip);
        builder.append("的红包，人品爆发抢到");
        builder.append(goldAmount);
        builder.append("金币，谢谢老板~");
        return builder;
    }

    @Override
    public void decode(JSONObject jsonObj) throws Exception {
        sendUserId = jsonObj.getString("sendUserId");
        sendUserName = jsonObj.getString("sendUserName");
        // optInt without a default returns 0 for a missing or non-numeric value, so gender and
        // level are optional. The id, name and amount keys must be present, or decode throws.
        sendGenderCode = jsonObj.optInt("sendGenderCode");
        sendRechargeLevel = jsonObj.optInt("sendRechargeLevel");
        goldAmount = jsonObj.getString("goldAmount");
    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {
        jsonObj.put("sendUserId", sendUserId);
        jsonObj.put("sendUserName", sendUserName);
        jsonObj.put("sendGenderCode", sendGenderCode);
        jsonObj.put("sendRechargeLevel", sendRechargeLevel);
        jsonObj.put("goldAmount", goldAmount);
    }

    public ReceiveRedPacketRoomContent() {
    }

    public ReceiveRedPacketRoomContent(byte[] data) {
        super(data);
    }

    /**
     * The read order mirrors writeToParcel: base state, then id, name, gender, level and amount.
     */
    private ReceiveRedPacketRoomContent(Parcel in) {
        super(in);
        sendUserId = in.readString();
        sendUserName = in.readString();
        sendGenderCode = in.readInt();
        sendRechargeLevel = in.readInt();
        goldAmount = in.readString();
    }

    public static final Parcelable.Creator<ReceiveRedPacketRoomContent> CREATOR = new Parcelable.Creator<ReceiveRedPacketRoomContent>() {
        @Override
        public ReceiveRedPacketRoomContent createFromParcel(Parcel in) {
            return new ReceiveRedPacketRoomContent(in);
        }

        @Override
        public ReceiveRedPacketRoomContent[] newArray(int size) {
            return new ReceiveRedPacketRoomContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(sendUserId);
        dest.writeString(sendUserName);
        dest.writeInt(sendGenderCode);
        dest.writeInt(sendRechargeLevel);
        dest.writeString(goldAmount);
    }
}
