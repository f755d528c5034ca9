/*
 * Carries one chatroom gift event on top of the sender data held by RoomContent: who received
 * which gift, how many, its value, animation size, combo count, send time and collection flag. The
 * same fields travel three ways. decode and encode map them to and from JSON keys of the same
 * names. The private Parcel constructor and writeToParcel move them through a Parcel. The format
 * methods turn them into styled text for display. Both Parcel paths handle the RoomContent part
 * first and then these fields in one fixed order, so a new field must go at the same position in
 * both.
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

/**
 * 礼物内容
 */
@MessageTag(flag = 3, value = "RC:Chatroom:GiftInfo")
public class GiftInfoRoomContent extends RoomContent implements Cloneable {
    // 目标用户id(接收者)
    private String targetUserId;
    // 目标用户昵称(接收者)
    private String targetUserName;
    // 目标用户性别(接收者)
    private int targetUserGenderCode;
    // 目标用户充值等级(接收者)
    private int targetRechargeLevel;
    // 礼物id
    private String giftId;
    // 礼物名称
    private String giftName;
    // 礼物图片
    private String giftPictureUrl;
    // 礼物动画
    private String giftAnimationUrl;
    // 礼物动画宽
    private int giftAnimationWidth;
    // 礼物动画高
    private int giftAnimationHeight;
    // 礼物数量
    private int giftCount;
    // 礼物价值数量
    private String giftValueAmount;
    // 礼物价值货币名称
    private String giftValueCoinName;
    // 连送数
    private int continuityCode;
    // 送礼时间
    private long sendGiftTime;
    // 收藏状态(0:未收藏, 1:收藏)
    private int collectionFlag;

    public GiftInfoRoomContent() {
    }

    /**
     * Hands the raw message bytes to RoomContent; no field of this class is set here directly.
     */
    public GiftInfoRoomContent(byte[] data) {
        super(data);
    }

    /**
     * Used by CREATOR. Reads must match writeToParcel field for field: super(in) takes the
     * RoomContent part first, then each field in the written order. A type or position mismatch
     * shifts every later value.
     */
    private GiftInfoRoomContent(Parcel in) {
        super(in);

        this.targetUserId = in.readString();
        this.targetUserName = in.readString();
        this.targetUserGenderCode = in.readInt();
        this.targetRechargeLevel = in.readInt();
        this.giftId = in.readString();
        this.giftName = in.readString();
        this.giftPictureUrl = in.readString();
        this.giftAnimationUrl = in.readString();
        this.giftAnimationWidth = in.readInt();
        this.giftAnimationHeight = in.readInt();
        this.giftCount = in.readInt();
        this.giftValueAmount = in.readString();
        this.giftValueCoinName = in.readString();
        this.continuityCode = in.readInt();
        this.sendGiftTime = in.readLong();
        this.collectionFlag = in.readInt();
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public int getTargetUserGenderCode() {
        return targetUserGenderCode;
    }

    public void setTargetUserGenderCode(int targetUserGenderCode) {
        this.targetUserGenderCode = targetUserGenderCode;
    }

    public int getTargetRechargeLevel() {
        return targetRechargeLevel;
    }

    public void setTargetRechargeLevel(int targetRechargeLevel) {
        this.targetRechargeLevel = targetRechargeLevel;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPictureUrl() {
        return giftPictureUrl;
    }

    public void setGiftPictureUrl(String giftPictureUrl) {
        this.giftPictureUrl = giftPictureUrl;
    }

    public String getGiftAnimationUrl() {
        return giftAnimationUrl;
    }

    public void setGiftAnimationUrl(String giftAnimationUrl) {
        this.giftAnimationUrl = giftAnimationUrl;
    }

    public int getGiftAnimationWidth() {
        return giftAnimationWidth;
    }

    public void setGiftAnimationWidth(int giftAnimationWidth) {
        this.giftAnimationWidth = giftAnimationWidth;
    }

    public int getGiftAnimationHeight() {
        return giftAnimationHeight;
    }

    public void setGiftAnimationHeight(int giftAnimationHeight) {
        this.giftAnimationHeight = giftAnimationHeight;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftValueAmount() {
        return giftValueAmount;
    }

    public void setGiftValueAmount(String giftValueAmount) {
        this.giftValueAmount = giftValueAmount;
    }

    public String getGiftValueCoinName() {
        return giftValueCoinName;
    }

    public void setGiftValueCoinName(String giftValueCoinName) {
        this.giftValueCoinName = giftValueCoinName;
    }

    public int getContinuityCode() {
        return continuityCode;
    }

    public void setContinuityCode(int continuityCode) {
        this.continuityCode = continuityCode;
    }

    public long getSendGiftTime() {
        return sendGiftTime;
    }

    public void setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
    }

    /**
     * Only a flag of exactly 1 counts as collected; 0 and any other value give false.
     */
    public boolean isCollection() {
        return collectionFlag == 1;
    }

    public void setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    /**
     * Keys read with get make the whole decode throw when they are missing or of the wrong type.
     * Keys read with opt fall back to a default instead, so payloads without them still decode.
     */
    @Override
    public void decode(JSONObject jsonObj) throws Exception {

        this.targetUserId = jsonObj.getString("targetUserId");
        this.targetUserName = jsonObj.getString("targetUserName");
        this.targetUserGenderCode = jsonObj.getInt("targetUserGenderCode");
        // A missing recharge level or combo count defaults to 1; a missing animation width or
        // height defaults to 0.
        this.targetRechargeLevel = jsonObj.optInt("targetRechargeLevel", 1);
        this.giftId = jsonObj.getString("giftId");
        this.giftName = jsonObj.getString("giftName");
        this.giftPictureUrl = jsonObj.getString("giftPictureUrl");
        this.giftAnimationUrl = jsonObj.getString("giftAnimationUrl");
        this.giftAnimationWidth = jsonObj.optInt("giftAnimationWidth", 0);
        this.giftAnimationHeight = jsonObj.optInt("giftAnimationHeight", 0);
        this.giftCount = jsonObj.getInt("giftCount");
        // optString without a fallback gives an empty string rather than null when the key is
        // absent.
        this.giftValueAmount = jsonObj.optString("giftValueAmount");
        this.giftValueCoinName = jsonObj.optString("giftValueCoinName");
        this.continuityCode = jsonObj.optInt("continuityCode", 1);
        this.sendGiftTime = jsonObj.getLong("sendGiftTime");
        this.collectionFlag = jsonObj.getInt("collectionFlag");
    }

    /**
     * Writes each field under the same key decode reads. A null string field leaves its key out of
     * the object, because JSONObject.put with a null value removes the name.
     */
    @Override
    public void encode(JSONObject jsonObj) throws Exception {

        jsonObj.put("targetUserId", this.targetUserId);
        jsonObj.put("targetUserName", this.targetUserName);
        jsonObj.put("targetUserGenderCode", this.targetUserGenderCode);
        jsonObj.put("targetRechargeLevel", this.targetRechargeLevel);
        jsonObj.put("giftId", this.giftId);
        jsonObj.put("giftName", this.giftName);
        jsonObj.put("giftPictureUrl", this.giftPictureUrl);
        jsonObj.put("giftAnimationUrl", this.giftAnimationUrl);
        jsonObj.put("giftAnimationWidth", this.giftAnimationWidth);
        jsonObj.put("giftAnimationHeight", this.giftAnimationHeight);
        jsonObj.put("giftCount", this.giftCount);
        jsonObj.put("giftValueAmount", this.giftValueAmount);
        jsonObj.put("giftValueCoinName", this.giftValueCoinName);
        jsonObj.put("continuityCode", this.continuityCode);
        jsonObj.put("sendGiftTime", this.sendGiftTime);
        jsonObj.put("collectionFlag", this.collectionFlag);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The RoomContent part must be written first because the Parcel constructor reads it
        // first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.targetUserId);
        dest.writeString(this.targetUserName);
        dest.writeInt(this.targetUserGenderCode);
        dest.writeInt(this.targetRechargeLevel);
        dest.writeString(this.giftId);
        dest.writeString(this.giftName);
        dest.writeString(this.giftPictureUrl);
        dest.writeString(this.giftAnimationUrl);
        dest.writeInt(this.giftAnimationWidth);
        dest.writeInt(this.giftAnimationHeight);
        dest.writeInt(this.giftCount);
        dest.writeString(this.giftValueAmount);
        dest.writeString(this.giftValueCoinName);
        dest.writeInt(this.continuityCode);
        dest.writeLong(this.sendGiftTime);
        dest.writeInt(this.collectionFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<GiftInfoRoomContent> CREATOR = new Parcelable.Creator<GiftInfoRoomContent>() {
        @Override
        public GiftInfoRoomContent createFromParcel(Parcel source) {
            return new GiftInfoRoomContent(source);
        }

        @Override
        public GiftInfoRoomContent[] newArray(int size) {
            return new GiftInfoRoomContent[size];
        }
    };

    /**
     * Relies on super.clone for a field-by-field copy. The fields declared here are primitives or
     * immutable strings, so the copy shares nothing here that can change under it. If
     * CloneNotSupportedException is thrown, the trace is printed and null is returned.
     */
    @Override
    public GiftInfoRoomContent clone() {
        GiftInfoRoomContent giftInfoRoomContent = null;
        try {
            giftInfoRoomContent = (GiftInfoRoomContent) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return giftInfoRoomContent;
    }

    /**
     * Two gift contents match when sender id, gift id and receiver id all match. Count, time and
     * the other fields are ignored, so a repeated send of the same gift between the same pair
     * compares equal. Anything that is not a GiftInfoRoomContent is compared by the RoomContent
     * rule instead.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GiftInfoRoomContent) {
            GiftInfoRoomContent giftInfoRoomContent = (GiftInfoRoomContent) obj;
            return giftInfoRoomContent.getUserId().equals(this.getUserId())
                    && giftInfoRoomContent.giftId.equals(this.giftId)
                    && giftInfoRoomContent.targetUserId.equals(this.targetUserId);
        }
        return super.equals(obj);
    }

    /**
     * Adds one to the count in place, e.g. 3 becomes 4.
     */
    public void updateGiftCount() {
        this.giftCount++;
    }

    // 设置目标用户名称
    public CharSequence formatTargetUserName(ClickableSpan clickableSpan) {
        // The result is the output of formatRechargeLevel for the receiver's level, followed by
        // the receiver's name colored by gender and made clickable.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(formatRechargeLevel(this.targetRechargeLevel));

        SpannableString spannableString = new SpannableString(this.targetUserName);
        // Gender code 1 gets the blue tone; every other code, including the default 0, gets the
        // pink tone.
        if (targetUserGenderCode == 1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, this.targetUserName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, this.targetUserName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The clickable span covers the same range as the color, the whole name, so a tap anywhere
        // on the name reaches the caller's handler.
        spannableString.setSpan(clickableSpan, 0, this.targetUserName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    // 全麦目标名称
    public CharSequence formatTargetName() {
        // Fixed label that reads no field, shown in the same yellow used for gift names.
        SpannableString spannableString = new SpannableString("全麦");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 设置礼物信息
    public CharSequence formatGiftContent() {
        // Builds a space, the count, the measure word 个 and the colored gift name. For example, a
        // count of 5 and a gift named Rose give " 5个Rose" with only Rose colored.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // 送出数量
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(String.valueOf(this.getGiftCount()));
        spannableStringBuilder.append("个");

        // 送出礼物名称
        SpannableString spannableString = new SpannableString(this.getGiftName());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }
}
