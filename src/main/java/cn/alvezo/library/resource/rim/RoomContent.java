/*
 * Serves as the base for chat-room message payloads sent through the Rong IM MessageContent type,
 * holding six sender fields that every subtype shares. The byte[] constructor parses UTF-8 JSON
 * into those fields and then calls the abstract decode hook for subtype keys, and encode() writes
 * the same keys before calling the encode hook. The Parcel constructor and writeToParcel move the
 * six fields in one fixed order, after which subclasses append their own. Static helpers build
 * display text: a gender-colored name prefixed by a level DrawableSpan or by a recharge badge
 * drawn through CenteredImageSpan.
 */
package cn.alvezo.library.resource.rim;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.widget.DrawableSpan;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public abstract class RoomContent extends MessageContent {

    private String ownerUserId;// 用户ID
    private String ownerAvatarUrl;// 用户头像
    private String ownerUserName;// 用户昵称
    private int ownerGenderCode;// 用户性别
    private int currentLevel;// 用户等级
    private int rechargeLevel;// 充值等级

    public String getUserId() {
        return ownerUserId;
    }

    public void setUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setAvatarUrl(String ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    public String getUserName() {
        // Only the first six UTF-16 units are returned, so "abcdefgh" becomes "abcdef"; the
        // formatters below color the full stored name but use this length for some spans.
        if (ownerUserName.length() > 6) {
            return ownerUserName.substring(0, 6);
        }
        return ownerUserName;
    }

    public void setUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public int getOwnerGenderCode() {
        return ownerGenderCode;
    }

    public void setOwnerGenderCode(int ownerGenderCode) {
        this.ownerGenderCode = ownerGenderCode;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public int getRechargeLevel() {
        return rechargeLevel;
    }

    public void setRechargeLevel(int rechargeLevel) {
        this.rechargeLevel = rechargeLevel;
    }

    RoomContent() {
    }

    /**
     * Called from inside the byte[] constructor, so it runs before the subclass's own field
     * initializers; an initializer on a subclass field would overwrite the value decoded here.
     */
    public abstract void decode(JSONObject jsonObject) throws Exception;


    RoomContent(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            // Missing string keys fall back to "" and missing ints to 0, so absent keys alone
            // never throw here.
            ownerUserId = jsonObject.optString("ownerUserId", "");
            ownerAvatarUrl = jsonObject.optString("ownerAvatarUrl", "");
            ownerUserName = jsonObject.optString("ownerUserName", "");
            ownerGenderCode = jsonObject.optInt("ownerGenderCode");
            // The JSON key is "level", not the field name; encode() writes the same key, so both
            // sides must change together.
            currentLevel = jsonObject.optInt("level");
            rechargeLevel = jsonObject.optInt("rechargeLevel", 0);
            decode(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public abstract void encode(JSONObject jsonObject) throws Exception;

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ownerUserId", ownerUserId);
            jsonObject.put("ownerAvatarUrl", ownerAvatarUrl);
            jsonObject.put("ownerUserName", ownerUserName);
            jsonObject.put("ownerGenderCode", ownerGenderCode);
            jsonObject.put("level", currentLevel);
            jsonObject.put("rechargeLevel", rechargeLevel);
            encode(jsonObject);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Callers receive null rather than an exception when serialization fails.
            return null;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; subclasses must call this first and then
     * read their own fields in the order they wrote them.
     */
    protected RoomContent(Parcel in) {
        ownerUserId = in.readString();
        ownerAvatarUrl = in.readString();
        ownerUserName = in.readString();
        ownerGenderCode = in.readInt();
        currentLevel = in.readInt();
        rechargeLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ownerUserId);
        dest.writeString(ownerAvatarUrl);
        dest.writeString(ownerUserName);
        dest.writeInt(ownerGenderCode);
        dest.writeInt(currentLevel);
        dest.writeInt(rechargeLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CharSequence formatUserName(){
        SpannableString message = new SpannableString(ownerUserName);

        // Gender code 1 gets one color and every other value, including 0 from a missing key, gets
        // the other.
        if (ownerGenderCode == 1){
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, ownerUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, ownerUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return formatLevel(message, getCurrentLevel());
    }

    public CharSequence formatUserName(ClickableSpan clickableSpan){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // When no badge exists formatRechargeLevel returns "", so the name starts the text.
        builder.append(formatRechargeLevel(getRechargeLevel()));

        SpannableString message = new SpannableString(ownerUserName);
        if(clickableSpan!= null){
            message.setSpan(clickableSpan, 0, getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (ownerGenderCode == 1){
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, ownerUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, ownerUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        builder.append(message);

        return builder;
    }

    /**
     * With level 12 the result is "12" covered by DrawableSpan(12) followed by the text; a level
     * of 0 or less returns the text unchanged.
     */
    public static CharSequence formatLevel(CharSequence text, int level) {
        if (level <= 0) {
            return text;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString levelString = new SpannableString(String.valueOf(level));
        levelString.setSpan(new DrawableSpan(level), 0, String.valueOf(level).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(levelString);

        builder.append(text);

        return builder;
    }

    /**
     * The level digits are only placeholders that the image span replaces on screen; without a
     * badge drawable an empty string is returned so that callers can append the result
     * unconditionally.
     */
    public static CharSequence formatRechargeLevel(int rechargeLevel){
        Drawable drawable = ResourceHelper.getLevelBadge(rechargeLevel);

        if(drawable == null){
            return "";
        }

        String levelString = String.valueOf(rechargeLevel);

        SpannableString levelSpan = new SpannableString(levelString);
        levelSpan.setSpan(new CenteredImageSpan(drawable), 0, levelString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return levelSpan;
    }


    /**
     * Draws its drawable vertically centered on the text line instead of sitting on the baseline;
     * the drawable must already have bounds set, since both methods read them.
     */
    public static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Drawable b) {
            super(b);
        }


        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                // With font top -30 and bottom 8, fontHeight is 38 and quarterFontHeight 9; a
                // 40-pixel drawable gives half 20, so ascent becomes -29 and descent 11, a line
                // exactly 40 tall.
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int halfDrHeight = (rect.bottom - rect.top) / 2;
                int quarterFontHeight = fontHeight / 4;
                int descent = halfDrHeight - quarterFontHeight; // 算出需要的高度

                fm.top = fm.ascent = -(halfDrHeight + quarterFontHeight);
                fm.bottom = descent;
                fm.descent = descent;
            }

            // Width is the right edge of the bounds, which equals the drawable width when bounds
            // start at 0.
            return rect.right;
        }


        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();

            // With top 0, bottom 50 and a drawable 40 tall, transY is 5, leaving equal space above
            // and below.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top; // 计算y方向的位移
            canvas.translate(x, transY);// 绘制图片位移一段距离
            b.draw(canvas);// 绘制此图片
            // Restoring undoes the translation so later drawing on the same canvas is not shifted.
            canvas.restore();
        }
    }
}
