/*
 * Carries a chat-room gift event: who sent which gift, how many, and to whom. The recipients are
 * held as four parallel lists of ids, names, gender codes and recharge levels, read at shared
 * indexes, so they must stay the same length. decode and encode map the fields to and from JSON
 * under matching keys. writeToParcel and the private Parcel constructor move them through a Parcel
 * in one fixed order. The format methods build colored display text from these fields and the
 * sender data in RoomContent, and parserGiftInfoList splits the event into one GiftInfoRoomContent
 * per recipient.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天室发送礼物消息
 */
@MessageTag(flag = 3, value = "RC:Chatroom:SendGift")
public class SendGiftRoomContent extends RoomContent implements Cloneable {
    /**
     * 目标用户id列表
     */
    private ArrayList<String> targetUserIdList;
    /**
     * 目标用户昵称列表
     */
    private ArrayList<String> targetUserNameList;
    /**
     * 目标用户性别列表
     */
    private ArrayList<Integer> targetUserGenderCodeList;
    /**
     * 目标用户充值等级列表
     */
    private ArrayList<Integer> targetRechargeLevelList;
    /**
     * 全部标志
     * 1-全部送的
     * 0-非全部送的
     */
    private int allFlag;
    /**
     * 礼物id
     */
    private String giftId;
    /**
     * 礼物名
     */
    private String giftName;
    /**
     * 礼物图片地址
     */
    private String giftPictureUrl;
    /**
     * 礼物动画地址
     */
    private String giftAnimationUrl;
    /**
     * 礼物动画的宽度
     */
    private int giftAnimationWidth;
    /**
     * 礼物动画的高度
     */
    private int giftAnimationHeight;
    /**
     * 礼物数量
     */
    private int giftCount;
    /**
     * 礼物价值金额
     */
    private String giftValueAmount;
    /**
     * 礼物价值的币种名
     */
    private String giftValueCoinName;
    /**
     * 连送标记
     * 1-可以连送
     * 0-不可以连送
     */
    private int continuityCode;
    /***
     * 发送礼物时间
     */
    private long sendGiftTime;


    /**
     * Builds its result by copying sender data from RoomContent and the gift fields from this
     * object into new GiftInfoRoomContent records. An all-send event yields exactly one record.
     * Otherwise it yields one record per entry of targetUserIdList, so ids [a, b] give two
     * records. When the event is not all-send and the id list is empty, the result is an empty
     * list.
     */
    public ArrayList<GiftInfoRoomContent> parserGiftInfoList() {
        ArrayList<GiftInfoRoomContent> giftInfoList = new ArrayList<>();
        //送全麦的
        if (isAllGiftInfo()){
            // The all-send record has no single recipient, so it gets an empty target id, the
            // fixed name 全麦 and zero for the target gender and level.
            GiftInfoRoomContent giftInfoRoomContent = new GiftInfoRoomContent();
            giftInfoRoomContent.setUserId(getUserId());
            giftInfoRoomContent.setUserName(getUserName());
            giftInfoRoomContent.setOwnerGenderCode(getOwnerGenderCode());
            giftInfoRoomContent.setRechargeLevel(getRechargeLevel());
            giftInfoRoomContent.setAvatarUrl(getAvatarUrl());
            giftInfoRoomContent.setCurrentLevel(getCurrentLevel());
            giftInfoRoomContent.setTargetUserId("");
            giftInfoRoomContent.setTargetUserName("全麦");
            giftInfoRoomContent.setTargetUserGenderCode(0);
            giftInfoRoomContent.setTargetRechargeLevel(0);
            giftInfoRoomContent.setGiftId(giftId);
            giftInfoRoomContent.setGiftName(giftName);
            giftInfoRoomContent.setGiftPictureUrl(giftPictureUrl);
            giftInfoRoomContent.setGiftAnimationUrl(giftAnimationUrl);
            giftInfoRoomContent.setGiftAnimationWidth(giftAnimationWidth);
            giftInfoRoomContent.setGiftAnimationHeight(giftAnimationHeight);
            giftInfoRoomContent.setGiftCount(giftCount);
            giftInfoRoomContent.setGiftValueAmount(giftValueAmount);
            giftInfoRoomContent.setGiftValueCoinName(giftValueCoinName);
            giftInfoRoomContent.setContinuityCode(continuityCode);
            giftInfoRoomContent.setSendGiftTime(sendGiftTime);
            // Only the all-send record sets collection flag 1; the per-target records below never
            // set it.
            giftInfoRoomContent.setCollectionFlag(1);
            giftInfoList.add(giftInfoRoomContent);
            return giftInfoList;
        }
        //非送全麦的
        for (int i = 0; i < targetUserIdList.size(); i++) {
            // The name, gender and level lists are indexed by the same i, so any list shorter than
            // the id list throws IndexOutOfBoundsException.
            GiftInfoRoomContent giftInfoRoomContent = new GiftInfoRoomContent();
            giftInfoRoomContent.setUserId(getUserId());
            giftInfoRoomContent.setUserName(getUserName());
            giftInfoRoomContent.setOwnerGenderCode(getOwnerGenderCode());
            giftInfoRoomContent.setAvatarUrl(getAvatarUrl());
            giftInfoRoomContent.setCurrentLevel(getCurrentLevel());
            giftInfoRoomContent.setRechargeLevel(getRechargeLevel());
            giftInfoRoomContent.setTargetUserId(targetUserIdList.get(i));
            giftInfoRoomContent.setTargetUserName(targetUserNameList.get(i));
            giftInfoRoomContent.setTargetUserGenderCode(targetUserGenderCodeList.get(i));
            giftInfoRoomContent.setTargetRechargeLevel(targetRechargeLevelList.get(i));
            giftInfoRoomContent.setGiftId(giftId);
            giftInfoRoomContent.setGiftName(giftName);
            giftInfoRoomContent.setGiftPictureUrl(giftPictureUrl);
            giftInfoRoomContent.setGiftAnimationUrl(giftAnimationUrl);
            giftInfoRoomContent.setGiftAnimationWidth(giftAnimationWidth);
            giftInfoRoomContent.setGiftAnimationHeight(giftAnimationHeight);
            giftInfoRoomContent.setGiftCount(giftCount);
            giftInfoRoomContent.setGiftValueAmount(giftValueAmount);
            giftInfoRoomContent.setGiftValueCoinName(giftValueCoinName);
            giftInfoRoomContent.setContinuityCode(continuityCode);
            giftInfoRoomContent.setSendGiftTime(sendGiftTime);
            giftInfoList.add(giftInfoRoomContent);
        }
        return giftInfoList;
    }

    /**
     * 获取赠送用户内容
     * @param ellipsize 是否缩略 超过6位时截断
     * @return 赠送用户内容
     */
    public CharSequence formatFromUserName(boolean ellipsize) {
        // The sender name gets no recharge-level prefix, unlike a single target name. With
        // ellipsize on, a name longer than six chars is cut to its first six with no ellipsis
        // mark, so "abcdefgh" becomes "abcdef". The length counts UTF-16 units.
        String userName = getUserName();
        if (ellipsize && userName.length() > 6) {
            userName = userName.substring(0, 6);
        }
        SpannableString span = new SpannableString(userName);
        // Gender code 1 gets one color, and every other code, including unknown ones, gets the
        // other. The span covers the whole name, or the cut name when it was shortened.
        if (getOwnerGenderCode() == 1) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * 目标用户只有一个，获取被赠送用户id内容
     *
     * @return 被赠送用户id内容
     */
    public String getSingleTargetUserId() {
        // Throws IndexOutOfBoundsException on an empty list; when there are several targets it
        // returns only the first id.
        return targetUserIdList.get(0);
    }

    /**
     * 获取被赠送用户id列表
     */
    public ArrayList<String> getTargetUserIdList() {
        // Returns the live list, so changes made by a caller alter what encode and writeToParcel
        // send.
        return targetUserIdList;
    }

    public void setTargetUserIdList(ArrayList<String> targetUserIdList) {
        this.targetUserIdList = targetUserIdList;
    }

    /**
     * 判断用户id是否赠送列表中的
     */
    public boolean containTargetUserId(String userId){
        // Matching uses String.equals through ArrayList.contains, so a null userId matches only a
        // null element.
        return targetUserIdList.contains(userId);
    }

    /**
     * 目标用户只有一个，获取被赠送用户昵称内容
     *
     * @return 被赠送用户昵称内容
     */
    public String getSingleTargetUserName() {
        // Throws on an empty list; when there are several names it returns only the first.
        return targetUserNameList.get(0);
    }

    /**
     * 获取被赠送用户昵称列表
     *
     * @return 被赠送用户昵称列表
     */
    public ArrayList<String> getTargetUserNameList() {
        return targetUserNameList;
    }

    public void setTargetUserNameList(ArrayList<String> targetUserNameList) {
        this.targetUserNameList = targetUserNameList;
    }

    public void setTargetUserGenderCodeList(ArrayList<Integer> targetUserGenderCodeList) {
        this.targetUserGenderCodeList = targetUserGenderCodeList;
    }

    public void setTargetRechargeLevelList(ArrayList<Integer> targetRechargeLevelList) {
        this.targetRechargeLevelList = targetRechargeLevelList;
    }

    /**
     * Only an allFlag of exactly 1 counts, and decode sets 0 when the key is missing.
     */
    public boolean isAllGiftInfo() {
        return this.allFlag == 1;
    }

    public void setAllFlag(int allFlag) {
        this.allFlag = allFlag;
    }

    /**
     * With exactly one target it returns the recharge-level prefix plus the full, uncut name,
     * colored by that target's gender code and made clickable by the given span. With zero or
     * several names it falls back to formatTargetUserName(false), which shows 全麦 and applies no
     * click span.
     */
    public CharSequence formatSingleTargetUserName(ClickableSpan clickableSpan) {
        // 目标用户为一个时，单独显示用户名，多个时显示全麦
        if (targetUserNameList.size() != 1) {
            return formatTargetUserName(false);
        }
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // 用户充值等级
        sb.append(formatRechargeLevel(targetRechargeLevelList.get(0)));

        // 用户昵称
        String str = targetUserNameList.get(0);
        SpannableString span = new SpannableString(str);
        if (targetUserGenderCodeList.get(0) == 1) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The click span is set over the same range after the color span, so the name carries
        // both.
        span.setSpan(clickableSpan, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(span);
        return sb;
    }

    /**
     * 获取赠送目标
     *
     * @return 赠送目标
     */
    public CharSequence formatTargetUserName(boolean ellipsize) {
        // Single versus 全麦 is decided only by the size of the name list, not by allFlag, so an
        // empty list also shows 全麦.
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // 目标用户为一个时，单独显示用户名，多个时显示全麦
        if (targetUserNameList.size() == 1) {
            // 用户充值等级
            sb.append(formatRechargeLevel(targetRechargeLevelList.get(0)));

            // 用户昵称
            String str = targetUserNameList.get(0);
            // Applies the same six-char cut as the sender name, only when ellipsize is true.
            if (ellipsize && str.length() > 6) {
                str = str.substring(0, 6);
            }
            SpannableString span = new SpannableString(str);
            if (targetUserGenderCodeList.get(0) == 1) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#8FC1FF")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC9D1")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            sb.append(span);
        } else {
            // The fixed label uses the same color as the gift name in the content lines.
            SpannableString span = new SpannableString("全麦");
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(span);
        }

        return sb;
    }

    /**
     * 获取礼物id
     *
     * @return 礼物id
     */
    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /**
     * 获取礼物名
     *
     * @return 礼物名
     */
    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * 获取礼物图片地址
     *
     * @return 礼物图片地址
     */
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

    /**
     * 获取礼物数量
     *
     * @return 礼物数量
     */
    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftValueAmount(String giftValueAmount) {
        this.giftValueAmount = giftValueAmount;
    }

    public void setGiftValueCoinName(String giftValueCoinName) {
        this.giftValueCoinName = giftValueCoinName;
    }

    public void setCanContinue(boolean canContinue){
        // Stored as 1 or 0 so that canContinue and equals can read it back.
        this.continuityCode = canContinue ? 1 : 0;
    }

    public boolean canContinue() {
        // Only the value 1 counts. decode defaults to 1 when the key is absent, so such payloads
        // are continuable.
        return 1 == continuityCode;
    }

    public long getSendGiftTime() {
        return sendGiftTime;
    }

    public void setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
    }

    /**
     * 更改礼物数量
     */
    public void updateGiftCount() {
        // Adds one on each call, with no upper bound.
        this.giftCount++;
    }

    /**
     * Same layout as formatContent, but both names are cut to six chars. For sender Alice, single
     * target Bob, count 3 and gift Rose, the text is Alice送给, then Bob's level prefix and Bob,
     * then " 3个Rose".
     */
    public CharSequence formatSimpleContent(){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // 赠送用户内容
        sb.append(formatFromUserName(true));
        // 赠送内容
        sb.append("送给");
        // 赠送目标内容
        sb.append(formatTargetUserName(true));
        sb.append(" ");
        // 赠送物品数量内容
        sb.append(String.valueOf(getGiftCount()))
                .append("个");
        // 赠送物品名内容
        SpannableString spannableString = new SpannableString(getGiftName());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(spannableString);
        return sb;
    }

    /**
     * Full-length line: the sender, 送给, the target (a single name or 全麦), a space, the count with
     * 个, and the gift name in its own color.
     */
    public CharSequence formatContent() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // 赠送用户内容
        sb.append(formatFromUserName(false));
        // 赠送内容
        sb.append("送给");
        // 赠送目标内容
        sb.append(formatTargetUserName(false));
        sb.append(" ");
        // 赠送物品数量内容
        sb.append(String.valueOf(getGiftCount()))
                .append("个");
        // 赠送物品名内容
        SpannableString spannableString = new SpannableString(getGiftName());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(spannableString);
        return sb;
    }

    /**
     * Only the tail of the line: it starts with the space and holds the count and the colored gift
     * name, without the sender or target.
     */
    public CharSequence formatGiftContent() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(" ");
        // 赠送物品数量内容
        sb.append(String.valueOf(getGiftCount()))
                .append("个");
        // 赠送物品名内容
        SpannableString spannableString = new SpannableString(getGiftName());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7F4AB")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(spannableString);
        return sb;
    }

    @Override
    public void decode(JSONObject object) throws Exception {
        // getJSONArray, getString, getInt and getLong throw JSONException when a key is missing.
        // That makes the four lists, gift id, name, picture and animation URLs, count and send
        // time required, while the opt reads fall back to defaults.
        JSONArray targetUserIdArray = object.getJSONArray("targetUserIdList");
        targetUserIdList = new ArrayList<>();
        for (int i = 0; i < targetUserIdArray.length(); i++) {
            targetUserIdList.add(targetUserIdArray.getString(i));
        }
        JSONArray targetUserNameArray = object.getJSONArray("targetUserNameList");
        targetUserNameList = new ArrayList<>();
        for (int i = 0; i < targetUserNameArray.length(); i++) {
            targetUserNameList.add(targetUserNameArray.getString(i));
        }
        JSONArray targetUserGenderCodeArray = object.getJSONArray("targetUserGenderCodeList");
        targetUserGenderCodeList = new ArrayList<>();
        for (int i = 0; i < targetUserGenderCodeArray.length(); i++) {
            targetUserGenderCodeList.add(targetUserGenderCodeArray.getInt(i));
        }
        JSONArray targetRechargeLevelArray = object.getJSONArray("targetRechargeLevelList");
        targetRechargeLevelList = new ArrayList<>();
        for (int i = 0; i < targetRechargeLevelArray.length(); i++) {
            targetRechargeLevelList.add(targetRechargeLevelArray.getInt(i));
        }
        // A missing allFlag decodes as 0, which means a per-target event.
        allFlag = object.optInt("allFlag");
        giftId = object.getString("giftId");
        giftName = object.getString("giftName");
        giftPictureUrl = object.getString("giftPictureUrl");
        giftAnimationUrl = object.getString("giftAnimationUrl");
        giftAnimationWidth = object.optInt("giftAnimationWidth");
        giftAnimationHeight = object.optInt("giftAnimationHeight");
        giftCount = object.getInt("giftCount");
        // A missing amount or coin name becomes an empty string.
        giftValueAmount = object.optString("giftValueAmount");
        giftValueCoinName = object.optString("giftValueCoinName");
        // A missing continuityCode decodes as 1, so the message is continuable by default.
        continuityCode = object.optInt("continuityCode", 1);
        sendGiftTime = object.getLong("sendGiftTime");
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        // Each list is written as a JSON array under the key decode reads, so an encode followed
        // by a decode restores the same values. A null list throws NullPointerException at size().
        JSONArray targetUserIdArray = new JSONArray();
        for (int i = 0; i < targetUserIdList.size(); i++) {
            targetUserIdArray.put(targetUserIdList.get(i));
        }
        object.put("targetUserIdList", targetUserIdArray);

        JSONArray targetUserNameArray = new JSONArray();
        for (int i = 0; i < targetUserNameList.size(); i++) {
            targetUserNameArray.put(targetUserNameList.get(i));
        }
        object.put("targetUserNameList", targetUserNameArray);

        JSONArray targetUserGenderCodeArray = new JSONArray();
        for (int i = 0; i < targetUserGenderCodeList.size(); i++) {
            targetUserGenderCodeArray.put(targetUserGenderCodeList.get(i));
        }
        object.put("targetUserGenderCodeList", targetUserGenderCodeArray);

        JSONArray targetRechargeLevelArray = new JSONArray();
        for (int i = 0; i < targetRechargeLevelList.size(); i++) {
            targetRechargeLevelArray.put(targetRechargeLevelList.get(i));
        }
        object.put("targetRechargeLevelList", targetRechargeLevelArray);
        object.put("allFlag", allFlag);
        object.put("giftId", giftId);
        object.put("giftName", giftName);
        object.put("giftPictureUrl", giftPictureUrl);
        object.put("giftAnimationUrl", giftAnimationUrl);
        object.put("giftAnimationWidth", giftAnimationWidth);
        object.put("giftAnimationHeight", giftAnimationHeight);
        object.put("giftCount", giftCount);
        object.put("giftValueAmount", giftValueAmount);
        object.put("giftValueCoinName", giftValueCoinName);
        object.put("continuityCode", continuityCode);
        object.put("sendGiftTime", sendGiftTime);
    }

    /**
     * Parcelable entry point; createFromParcel hands off to the private Parcel constructor.
     */
    public static final Parcelable.Creator<SendGiftRoomContent> CREATOR = new Parcelable.Creator<SendGiftRoomContent>() {

        @Override
        public SendGiftRoomContent createFromParcel(Parcel source) {
            return new SendGiftRoomContent(source);
        }

        @Override
        public SendGiftRoomContent[] newArray(int size) {
            return new SendGiftRoomContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the Parcel constructor reads super first and then these
        // fields in the same order. Any added field must be placed at matching positions in both.
        super.writeToParcel(dest, flags);

        dest.writeStringList(targetUserIdList);

        dest.writeStringList(targetUserNameList);

        // Only the gender list gets a length prefix, and the recharge levels follow without one.
        // The reader uses the gender count for both lists, so they must have equal size or every
        // later field shifts.
        dest.writeInt(targetUserGenderCodeList.size());
        for (Integer targetUserGenderCode : targetUserGenderCodeList) {
            dest.writeInt(targetUserGenderCode);
        }
        for (Integer targetRechargeLevel : targetRechargeLevelList) {
            dest.writeInt(targetRechargeLevel);
        }
        dest.writeInt(allFlag);
        dest.writeString(giftId);
        dest.writeString(giftName);
        dest.writeString(giftPictureUrl);
        dest.writeString(giftAnimationUrl);
        dest.writeInt(giftAnimationWidth);
        dest.writeInt(giftAnimationHeight);
        dest.writeInt(giftCount);
        dest.writeString(giftValueAmount);
        dest.writeString(giftValueCoinName);
        dest.writeInt(continuityCode);
        dest.writeLong(sendGiftTime);
    }

    /**
     * Leaves all four lists null; set them before encode, writeToParcel or any format or parse
     * call.
     */
    public SendGiftRoomContent() {
    }

    public SendGiftRoomContent(byte[] data) {
        super(data);
    }

    private SendGiftRoomContent(Parcel source) {
        super(source);

        // Each list is created fresh before readStringList fills it.
        targetUserIdList = new ArrayList<>();
        source.readStringList(targetUserIdList);
        targetUserNameList = new ArrayList<>();
        source.readStringList(targetUserNameList);

        targetUserGenderCodeList = new ArrayList<>();
        int count = source.readInt();
        for (int i = 0; i < count; i++) {
            targetUserGenderCodeList.add(source.readInt());
        }
        // Reuses count from the gender list, matching the single prefix in writeToParcel.
        targetRechargeLevelList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            targetRechargeLevelList.add(source.readInt());
        }
        allFlag = source.readInt();
        giftId = source.readString();
        giftName = source.readString();
        giftPictureUrl = source.readString();
        giftAnimationUrl = source.readString();
        giftAnimationWidth = source.readInt();
        giftAnimationHeight = source.readInt();
        giftCount = source.readInt();
        giftValueAmount = source.readString();
        giftValueCoinName = source.readString();
        continuityCode = source.readInt();
        sendGiftTime = source.readLong();
    }

    @Override
    public SendGiftRoomContent clone() {
        try {
            return (SendGiftRoomContent)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if(canContinue()){
            if (obj instanceof SendGiftRoomContent) {
                SendGiftRoomContent sendGiftRoomContent = (SendGiftRoomContent)obj;
                //相同的发送用户、相同的礼物id、相同的目标用户id则判定为同一个消息
                return ((SendGiftRoomContent)obj).getUserId().equals(getUserId())
                        && sendGiftRoomContent.giftId.equals(giftId)
                        && sendGiftRoomContent.targetUserIdList.equals(targetUserIdList);
            }
            return super.equals(obj);
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
