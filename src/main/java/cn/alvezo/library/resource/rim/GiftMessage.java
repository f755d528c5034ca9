/*
 * Carries a gift message as a standalone MessageContent: gift id, name, picture, animation, value,
 * count and send time, with no sender or receiver fields. Unlike the chatroom contents, it does
 * its own byte handling. The byte[] constructor parses UTF-8 JSON, and encode builds it again
 * under the same keys. The private Parcel constructor and writeToParcel move the same eight fields
 * in one shared order. The count starts at 1, and updateGiftCount raises it by one per call.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物消息
 */
@MessageTag(flag = 3, value = "RC:GiftMsg")
public class GiftMessage extends MessageContent {
    // 礼物id
    private String giftId;
    // 礼物名称
    private String giftName;
    // 礼物图片
    private String giftPictureUrl;
    // 礼物动画
    private String giftAnimationUrl;
    // 礼物价值数量
    private String giftValueAmount;
    // 礼物价值货币名称
    private String giftValueCoinName;
    // 礼物数量
    private int giftCount = 1;
    // 礼物送出时间
    private long giftSendTime;

    /**
     * Leaves every field unset except giftCount, which keeps its initial value 1.
     */
    public GiftMessage() {
    }

    private GiftMessage(Parcel in) {
        this.giftId = in.readString();
        this.giftName = in.readString();
        this.giftPictureUrl = in.readString();
        this.giftAnimationUrl = in.readString();
        this.giftValueAmount = in.readString();
        this.giftValueCoinName = in.readString();
        this.giftCount = in.readInt();
        this.giftSendTime = in.readLong();
    }

    /**
     * Every key but the animation (a gift may have none) is required here. Any parse failure is swallowed,
     * so fields read before the failing key keep their values and later ones stay null, 0, or 1 for giftCount.
     */
    public GiftMessage(byte[] data) {
        String jsonStr;
        try {
            // An unsupported charset name would also land in the catch below and leave every field
            // unset.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.giftId = jsonObj.getString("giftId");
            this.giftName = jsonObj.getString("giftName");
            this.giftPictureUrl = jsonObj.getString("giftPictureUrl");
            this.giftAnimationUrl = jsonObj.optString("giftAnimationUrl", null);
            this.giftValueAmount = jsonObj.getString("giftValueAmount");
            this.giftValueCoinName = jsonObj.getString("giftValueCoinName");
            this.giftCount = jsonObj.getInt("giftCount");
            this.giftSendTime = jsonObj.getLong("giftSendTime");
        } catch (Exception e) {
        }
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

    public long getGiftSendTime() {
        return giftSendTime;
    }

    public void setGiftSendTime(long giftSendTime) {
        this.giftSendTime = giftSendTime;
    }

    /**
     * Raises the count by one, e.g. from the initial 1 to 2.
     */
    public void updateGiftCount() {
        this.giftCount++;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftValueAmount(String giftValueAmount) {
        this.giftValueAmount = giftValueAmount;
    }

    public void setGiftValueCoinName(String giftValueCoinName) {
        this.giftValueCoinName = giftValueCoinName;
    }

    /**
     * Joins amount and coin name with no separator, e.g. "100" and "金币" give "100金币". A null part
     * appears as the text null.
     */
    public String formatGiftValueInfo() {
        return giftValueAmount + giftValueCoinName;
    }

    /**
     * A JSONException from put is swallowed, keeping the keys added so far. A null field gets no
     * key at all, because put with a null value removes the name.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("giftId", this.giftId);
            jsonObj.put("giftName", this.giftName);
            jsonObj.put("giftPictureUrl", this.giftPictureUrl);
            jsonObj.put("giftAnimationUrl", this.giftAnimationUrl);
            jsonObj.put("giftValueAmount", this.giftValueAmount);
            jsonObj.put("giftValueCoinName", this.giftValueCoinName);
            jsonObj.put("giftCount", this.giftCount);
            jsonObj.put("giftSendTime", this.giftSendTime);
        } catch (JSONException e) {
        }

        try {
            // Returns the UTF-8 bytes of the JSON text; null is returned only if UTF-8 is reported
            // as unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the order the Parcel constructor reads them: six strings, then the
        // count, then the send time.
        ParcelUtils.writeToParcel(dest, this.giftId);
        ParcelUtils.writeToParcel(dest, this.giftName);
        ParcelUtils.writeToParcel(dest, this.giftPictureUrl);
        ParcelUtils.writeToParcel(dest, this.giftAnimationUrl);
        ParcelUtils.writeToParcel(dest, this.giftValueAmount);
        ParcelUtils.writeToParcel(dest, this.giftValueCoinName);
        ParcelUtils.writeToParcel(dest, this.giftCount);
        ParcelUtils.writeToParcel(dest, this.giftSendTime);
    }

    /**
     * Rebuilds a message from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
}
