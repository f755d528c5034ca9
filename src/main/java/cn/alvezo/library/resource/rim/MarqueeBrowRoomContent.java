/*
 * Describes one user in a chat-room message tagged RC:Chatroom:MarqueeBrow: id, avatar URL,
 * display name, gender code, recharge level and voice index. decode and encode map each field to
 * the JSON key of the same name. The private constructor and writeToParcel move the same six
 * fields through a Parcel after the superclass data, in one fixed order. formatContent turns the
 * record into a styled line of text, prefixed with the recharge-level text from the inherited
 * formatRechargeLevel.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:MarqueeBrow", flag = 3)
public class MarqueeBrowRoomContent extends RoomContent {

    private String targetUserId;

    private String targetAvatarUrl;

    private String targetUserName;

    private int targetGenderCode;

    private int targetRechargeLevel;

    private int targetVoiceIndex;

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public void setTargetAvatarUrl(String targetAvatarUrl) {
        this.targetAvatarUrl = targetAvatarUrl;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public int getTargetGenderCode() {
        return targetGenderCode;
    }

    public void setTargetGenderCode(int targetGenderCode) {
        this.targetGenderCode = targetGenderCode;
    }

    public int getTargetRechargeLevel() {
        return targetRechargeLevel;
    }

    public void setTargetRechargeLevel(int targetRechargeLevel) {
        this.targetRechargeLevel = targetRechargeLevel;
    }

    public int getTargetVoiceIndex() {
        return targetVoiceIndex;
    }

    public void setTargetVoiceIndex(int targetVoiceIndex) {
        this.targetVoiceIndex = targetVoiceIndex;
    }


    /**
     * Builds the recharge-level prefix, then the coloured name, then a full-width colon. nameSpan,
     * when given, makes the whole name clickable, and selfUserId picks the colour so the viewer's
     * own name is styled apart from others.
     */
    public CharSequence formatContent(String selfUserId, ClickableSpan nameSpan) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(formatRechargeLevel(getTargetRechargeLevel()));
        SpannableString name = new SpannableString(getTargetUserName());
        // Both spans cover the whole name with SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at its
        // start would take on the span but text added after it would not.
        if (nameSpan != null)
            name.setSpan(nameSpan, 0, getTargetUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Colour choice runs in this order: the viewer's own id wins over gender, gender code 1
        // gets the second colour, and every other code gets the third, including 0 from an unset
        // field. getTargetUserId() must be non-null here, while a null selfUserId just fails the
        // match.
        if (getTargetUserId().equals(selfUserId)) {
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#BAF3B4")), 0, getTargetUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (getTargetGenderCode() == 1) {
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, getTargetUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, getTargetUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        result.append(name);
        result.append("：");

        return result;
    }

    @Override
    public void decode(JSONObject object) throws Exception {
        targetUserId = object.getString("targetUserId");
        targetAvatarUrl = object.getString("targetAvatarUrl");
        targetUserName = object.getString("targetUserName");
        targetGenderCode = object.getInt("targetGenderCode");
        // Only the recharge level is optional and defaults to 1 when absent; every other key uses
        // a getter that throws if missing.
        targetRechargeLevel = object.optInt("targetRechargeLevel", 1);
        targetVoiceIndex = object.getInt("targetVoiceIndex");
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        object.put("targetUserId", targetUserId);
        object.put("targetAvatarUrl", targetAvatarUrl);
        object.put("targetUserName", targetUserName);
        object.put("targetGenderCode", targetGenderCode);
        object.put("targetRechargeLevel", targetRechargeLevel);
        object.put("targetVoiceIndex", targetVoiceIndex);
    }

    public MarqueeBrowRoomContent() {
    }

    public MarqueeBrowRoomContent(byte[] bytes) {
        super(bytes);
    }

    /**
     * Reads the six fields in the exact order writeToParcel writes them, three strings then three
     * ints; changing one side alone shifts every value after it.
     */
    private MarqueeBrowRoomContent(Parcel parcel) {
        super(parcel);
        targetUserId = parcel.readString();
        targetAvatarUrl = parcel.readString();
        targetUserName = parcel.readString();
        targetGenderCode = parcel.readInt();
        targetRechargeLevel = parcel.readInt();
        targetVoiceIndex = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUserId);
        dest.writeString(targetAvatarUrl);
        dest.writeString(targetUserName);
        dest.writeInt(targetGenderCode);
        dest.writeInt(targetRechargeLevel);
        dest.writeInt(targetVoiceIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is how Parcel rebuilds this type, via the private constructor.
     */
    public static final Parcelable.Creator<MarqueeBrowRoomContent> CREATOR = new Parcelable.Creator<MarqueeBrowRoomContent>() {
        @Override
        public MarqueeBrowRoomContent createFromParcel(Parcel in) {
            return new MarqueeBrowRoomContent(in);
        }

        @Override
        public MarqueeBrowRoomContent[] newArray(int size) {
            return new MarqueeBrowRoomContent[size];
        }
    };
}
