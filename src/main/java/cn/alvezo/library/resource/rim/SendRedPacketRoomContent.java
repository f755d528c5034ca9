/*
 * Chat-room red-packet notice that adds no fields of its own. Its JSON encode and decode are
 * empty, and Parcel writing and reading pass straight to RoomContent. formatContent builds the
 * display line from the sender's recharge level, name and gender code.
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

/**
 * 聊天室发送红包消息
 */
@MessageTag(flag = 3, value = "RC:Chatroom:SendRedPacket")
public class SendRedPacketRoomContent extends RoomContent {
    /**
     * Always cuts the sender name to its first six chars, so "abcdefgh" becomes "abcdef". It
     * colors the name by gender code 1 versus any other code, then appends a fixed notice text.
     */
    public CharSequence formatContent() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // 用户充值等级内容
        sb.append(formatRechargeLevel(getRechargeLevel()));
        // 用户昵称内容
        String userName = getUserName();
        if (userName.length() > 6) {
            userName = userName.substring(0, 6);
        }
        SpannableString span = new SpannableString(userName);
        if (getOwnerGenderCode() == 1) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        sb.append(span);
        sb.append("老板一掷千金，为大家发了一个手气红包");
        return sb;
    }

    /**
     * Reads no keys of its own; formatContent uses only data held by RoomContent.
     */
    @Override
    public void decode(JSONObject object) throws Exception {

    }

    @Override
    public void encode(JSONObject object) throws Exception {

    }

    public static final Parcelable.Creator<SendRedPacketRoomContent> CREATOR = new Parcelable.Creator<SendRedPacketRoomContent>() {

        @Override
        public SendRedPacketRoomContent createFromParcel(Parcel source) {
            return new SendRedPacketRoomContent(source);
        }

        @Override
        public SendRedPacketRoomContent[] newArray(int size) {
            return new SendRedPacketRoomContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing after the superclass, matching the Parcel constructor, which only calls
        // super.
        super.writeToParcel(dest, flags);
    }

    public SendRedPacketRoomContent() {
    }

    public SendRedPacketRoomContent(byte[] data) {
        super(data);
    }

    private SendRedPacketRoomContent(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
