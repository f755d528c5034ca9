/*
 * Carries a chat-room notice that two users are set against each other in a PK, one on a blue side
 * and one on a red side, each with an id, a name and a recharge level. The same six values move
 * three ways. decode and encode map them to and from JSON keys ending in 1 for blue and 2 for red.
 * The Parcel constructor and writeToParcel copy them after the base class's own state.
 * formatContent turns the names and levels into one coloured line of display text.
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
 * The tag registers this class with the IM library under its object name. ISCOUNTED makes received
 * instances count toward unread totals, and ISPERSISTED marks them for local storage.
 */
@MessageTag(value = "RC:Chatroom:PK", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PKRoomContent extends RoomContent {

    /**
     * The blue side is the first participant on the wire: keys userId1, userName1 and
     * userRechargeLevel1.
     */
    private String blueUserId;

    private String blueUserName;

    private int blueRechargeLevel;

    /**
     * The red side maps to the keys ending in 2.
     */
    private String redUserId;

    private String redUserName;

    private int redRechargeLevel;

    public String getBlueUserId() {
        return blueUserId;
    }

    public void setBlueUserId(String blueUserId) {
        this.blueUserId = blueUserId;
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

    public String getRedUserId() {
        return redUserId;
    }

    public void setRedUserId(String redUserId) {
        this.redUserId = redUserId;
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

    /**
     * Appends, in order: the fixed lead-in text, blue's recharge-level prefix, blue's name in a
     * fixed colour, a joining character, red's level prefix, red's name in the same colour, and a
     * closing suffix. Each colour span covers exactly one name. SPAN_INCLUSIVE_EXCLUSIVE does not
     * extend a span past its end, so text appended after a name stays uncoloured.
     */
    public CharSequence formatContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("房主发起了");
        builder.append(formatRechargeLevel(blueRechargeLevel));
        SpannableString sp = new SpannableString(blueUserName);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#25D4D1"));
        sp.setSpan(fcs, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp);
        builder.append("和");
        builder.append(formatRechargeLevel(redRechargeLevel));
        sp = new SpannableString(redUserName);
        fcs = new ForegroundColorSpan(Color.parseColor("#25D4D1"));
        sp.setSpan(fcs, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp);
        builder.append("的PK");
        return builder;
    }

    @Override
    public void decode(JSONObject jsonObj) throws Exception {
        blueUserId = jsonObj.getString("userId1");
        blueUserName = jsonObj.getString("userName1");
        // optInt with default 0 lets a message without a level still decode. The id and name keys
        // use getString, so decode throws a JSONException if any of them is absent.
        blueRechargeLevel = jsonObj.optInt("userRechargeLevel1", 0);
        redUserId = jsonObj.getString("userId2");
        redUserName = jsonObj.getString("userName2");
        redRechargeLevel = jsonObj.optInt("userRechargeLevel2", 0);
    }

    @Override
    public void encode(JSONObject jsonObj) throws Exception {
        // Writes the same keys decode reads, so encode followed by decode round-trips all six
        // fields.
        jsonObj.put("userId1", blueUserId);
        jsonObj.put("userName1", blueUserName);
        jsonObj.put("userRechargeLevel1", blueRechargeLevel);
        jsonObj.put("userId2", redUserId);
        jsonObj.put("userName2", redUserName);
        jsonObj.put("userRechargeLevel2", redRechargeLevel);
    }

    public PKRoomContent() {
    }

    public PKRoomContent(byte[] data) {
        super(data);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after the base class has
     * consumed its part. Changing either order without the other shifts every later value.
     */
    private PKRoomContent(Parcel in) {
        super(in);
        blueUserId = in.readString();
        blueUserName = in.readString();
        blueRechargeLevel = in.readInt();
        redUserId = in.readString();
        redUserName = in.readString();
        redRechargeLevel = in.readInt();
    }

    public static final Parcelable.Creator<PKRoomContent> CREATOR = new Parcelable.Creator<PKRoomContent>() {
        @Override
        public PKRoomContent createFromParcel(Parcel in) {
            return new PKRoomContent(in);
        }

        @Override
        public PKRoomContent[] newArray(int size) {
            return new PKRoomContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first to match the super(in) call at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(blueUserId);
        dest.writeString(blueUserName);
        dest.writeInt(blueRechargeLevel);
        dest.writeString(redUserId);
        dest.writeString(redUserName);
        dest.writeInt(redRechargeLevel);
    }
}
