/*
 * Represents a text chat message: the base sender fields plus a content string, stored under the
 * JSON key "content" and appended last in parcels. The formatContent methods build display lines
 * of the form name, full-width colon, content, coloring the name green-ish for the current user
 * and by gender for others. The second variant also prepends the recharge badge and makes the name
 * clickable.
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
 *  发送文字消息
 */

@MessageTag(value = "RC:Chatroom:SendContent", flag = 3)
public class SendContentRoomContent extends RoomContent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Name is taken from getUserName, so it is cut to six characters; a sender id equal to
     * currentUserId picks its own color regardless of gender.
     */
    public CharSequence formatContent(String currentUserId){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(getUserName());
        // getUserId() is the receiver here, so a message whose sender id is null cannot be
        // formatted.
        if (getUserId().equals(currentUserId)){
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BAF3B4")),0,getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            if (this.getOwnerGenderCode() ==1){//1 男
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")),0,getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")),0,getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        builder.append(spannableString);
        builder.append("：");
        // A null content, which decode leaves when the key is missing, shows as an empty message
        // after the colon.
        builder.append(content == null ? "" : content);
        return builder;
    }

    public CharSequence formatContent(String currentUserId,ClickableSpan clickableSpan){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Returns "" when no badge drawable exists for the level, so nothing is prepended.
        builder.append(formatRechargeLevel(getRechargeLevel()));

        SpannableString spannableString = new SpannableString(getUserName());

        // The click span covers exactly the truncated name, so the colon and content are not
        // clickable.
        if(clickableSpan!= null){
            spannableString.setSpan(clickableSpan, 0, getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (getUserId().equals(currentUserId)){
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BAF3B4")),0,getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            if (this.getOwnerGenderCode() ==1){//1 男
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")),0,getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")),0,getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        builder.append(spannableString);
        builder.append("：");
        builder.append(content == null ? "" : content);

        return builder;
    }

    @Override
    public void decode(JSONObject jsonObject) throws Exception {
        // A missing "content" key throws; the base constructor catches it and content stays null.
        content = jsonObject.getString("content");
    }

    @Override
    public void encode(JSONObject jsonObject) throws Exception {
        jsonObject.put("content", content);
    }

    public SendContentRoomContent(){
    }

    public SendContentRoomContent(byte[] bytes) {
        super(bytes);
    }

    private SendContentRoomContent(Parcel in) {
        // The base fields come first in the parcel and content last, matching writeToParcel.
        super(in);
        content = in.readString();
    }

    public static final Parcelable.Creator<SendContentRoomContent> CREATOR = new Parcelable.Creator<SendContentRoomContent>() {
        @Override
        public SendContentRoomContent createFromParcel(Parcel source) {
            return new SendContentRoomContent(source);
        }

        @Override
        public SendContentRoomContent[] newArray(int size) {
            return new SendContentRoomContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
