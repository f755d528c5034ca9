/*
 * Records the outcome of a PK match in a chat-room message tagged RC:Chatroom:PKResult. For each
 * of a blue and a red side it holds a user id, avatar URL, name, recharge level and score, plus
 * the id of a user who exited. decode and encode map every field to the JSON key of the same name,
 * and the private constructor and writeToParcel carry the same eleven fields through a Parcel
 * after the superclass data. formatContent compares the two scores to build the result line.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:PKResult", flag = 3)
public class PKResultRoomContent extends RoomContent {

    private String blueUserId;

    private String blueAvatarUrl;

    private String blueUserName;

    private int blueRechargeLevel;

    private int blueScoreGradle;

    private String redUserId;

    private String redAvatarUrl;

    private String redUserName;

    private int redRechargeLevel;

    private int redScoreGradle;
    /**
     * 退出PK的userId
     */
    private String exitUserId;

    public String getBlueUserId() {
        return blueUserId;
    }

    public void setBlueUserId(String blueUserId) {
        this.blueUserId = blueUserId;
    }

    public String getBlueAvatarUrl() {
        return blueAvatarUrl;
    }

    public void setBlueAvatarUrl(String blueAvatarUrl) {
        this.blueAvatarUrl = blueAvatarUrl;
    }

    public String getBlueUserName() {
        return blueUserName;
    }

    public void setBlueUserName(String blueUserName) {
        this.blueUserName = blueUserName;
    }

    public int getBlueRechargeLevel() {
        return blueRechargeLevel;
    }

    public void setBlueRechargeLevel(int blueRechargeLevel) {
        this.blueRechargeLevel = blueRechargeLevel;
    }

    public int getBlueScoreGradle() {
        return blueScoreGradle;
    }

    public void setBlueScoreGradle(int blueScoreGradle) {
        this.blueScoreGradle = blueScoreGradle;
    }

    public String getRedUserId() {
        return redUserId;
    }

    public void setRedUserId(String redUserId) {
        this.redUserId = redUserId;
    }

    public String getRedAvatarUrl() {
        return redAvatarUrl;
    }

    public void setRedAvatarUrl(String redAvatarUrl) {
        this.redAvatarUrl = redAvatarUrl;
    }

    public String getRedUserName() {
        return redUserName;
    }

    public void setRedUserName(String redUserName) {
        this.redUserName = redUserName;
    }

    public int getRedRechargeLevel() {
        return redRechargeLevel;
    }

    public void setRedRechargeLevel(int redRechargeLevel) {
        this.redRechargeLevel = redRechargeLevel;
    }

    public int getRedScoreGradle() {
        return redScoreGradle;
    }

    public void setRedScoreGradle(int redScoreGradle) {
        this.redScoreGradle = redScoreGradle;
    }

    public String getExitUserId() {
        return exitUserId;
    }

    public void setExitUserId(String exitUserId) {
        this.exitUserId = exitUserId;
    }

    /**
     * Starts with 本场PK结果 (this PK's result), then names the side with the higher score, prefixed
     * by that side's recharge-level text and coloured, followed by 胜利了 (won); equal scores give 平局
     * (draw) with no name. The score line always lists blue first whatever the winner: blue 120
     * and red 80 yield the blue name and PK值120:80, while red 120 and blue 80 yield the red name
     * and PK值80:120.
     */
    public CharSequence formatContent() {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append("本场PK结果：");
        SpannableString name;
        if (blueScoreGradle > redScoreGradle) {
            result.append(formatRechargeLevel(blueRechargeLevel));
            name = new SpannableString(blueUserName);
            // The span covers the whole name, and both winners get the same colour, so the colour
            // does not show which side won.
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#25D4D1")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            result.append(name).append("胜利了！");
        } else if (blueScoreGradle < redScoreGradle) {
            result.append(formatRechargeLevel(redRechargeLevel));
            name = new SpannableString(redUserName);
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#25D4D1")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            result.append(name).append("胜利了！");
        } else {
            // A draw adds no recharge-level prefix or name, so the text goes straight from the
            // heading to 平局.
            result.append("平局！");
        }
        result.append("PK值").append(String.valueOf(blueScoreGradle)).append(":").append(String.valueOf(redScoreGradle));
        return result;
    }

    @Override
    public void decode(JSONObject object) throws Exception {
        blueUserId = object.getString("blueUserId");
        blueAvatarUrl = object.getString("blueAvatarUrl");
        blueUserName = object.getString("blueUserName");
        // optInt leaves the recharge level at 0 when the key is absent, unlike the score keys,
        // which getInt requires.
        blueRechargeLevel = object.optInt("blueRechargeLevel");
        blueScoreGradle = object.getInt("blueScoreGradle");
        redUserId = object.getString("redUserId");
        redAvatarUrl = object.getString("redAvatarUrl");
        redUserName = object.getString("redUserName");
        redRechargeLevel = object.optInt("redRechargeLevel");
        redScoreGradle = object.getInt("redScoreGradle");
        // optString turns an absent key into an empty string rather than null.
        exitUserId = object.optString("exitUserId");
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        object.put("blueUserId", blueUserId);
        object.put("blueAvatarUrl", blueAvatarUrl);
        object.put("blueUserName", blueUserName);
        object.put("blueRechargeLevel", blueRechargeLevel);
        object.put("blueScoreGradle", blueScoreGradle);
        object.put("redUserId", redUserId);
        object.put("redAvatarUrl", redAvatarUrl);
        object.put("redUserName", redUserName);
        object.put("redRechargeLevel", redRechargeLevel);
        object.put("redScoreGradle", redScoreGradle);
        // org.json's put removes the key when the value is null, so an unset exitUserId is left
        // out of the JSON and decodes back as an empty string.
        object.put("exitUserId", exitUserId);
    }

    public PKResultRoomContent() {
    }

    public PKResultRoomContent(byte[] bytes) {
        super(bytes);
    }

    /**
     * Reads the eleven fields in the exact order of writeToParcel: blue side, red side, then
     * exitUserId. A change to one order must be made in the other too.
     */
    private PKResultRoomContent(Parcel parcel) {
        super(parcel);
        blueUserId = parcel.readString();
        blueAvatarUrl = parcel.readString();
        blueUserName = parcel.readString();
        blueRechargeLevel = parcel.readInt();
        blueScoreGradle = parcel.readInt();
        redUserId = parcel.readString();
        redAvatarUrl = parcel.readString();
        redUserName = parcel.readString();
        redRechargeLevel = parcel.readInt();
        redScoreGradle = parcel.readInt();
        exitUserId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(blueUserId);
        dest.writeString(blueAvatarUrl);
        dest.writeString(blueUserName);
        dest.writeInt(blueRechargeLevel);
        dest.writeInt(blueScoreGradle);
        dest.writeString(redUserId);
        dest.writeString(redAvatarUrl);
        dest.writeString(redUserName);
        dest.writeInt(redRechargeLevel);
        dest.writeInt(redScoreGradle);
        dest.writeString(exitUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds instances through this CREATOR and the private constructor.
     */
    public static final Parcelable.Creator<PKResultRoomContent> CREATOR = new Parcelable.Creator<PKResultRoomContent>() {
        @Override
        public PKResultRoomContent createFromParcel(Parcel in) {
            return new PKResultRoomContent(in);
        }

        @Override
        public PKResultRoomContent[] newArray(int size) {
            return new PKResultRoomContent[size];
        }
    };
}
