/*
 * Carries an official-account message as a JSON payload. The byte-array constructor parses the
 * payload into fields, and encode writes the same keys back out. Parcelling reuses both:
 * writeToParcel passes the encoded JSON as one string, and CREATOR rebuilds the message through
 * the private Parcel constructor and then the byte-array constructor. A field added to the class
 * must therefore be handled in both the constructor and encode, or it is lost on a parcel round
 * trip. The MessageTag annotation registers the type under its tag as counted and persisted.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 官方消息：由官方账号（METOO）在系统会话中发出的文章、活动或通知
 */
@MessageTag(value = "XC:OFFICIAL", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OfficialMessage extends MessageContent {
    // 原始 JSON
    public String allContent;
    // 官方账号头像
    private String avatarUrl;
    // 官方账号昵称
    private String nickName;
    private String title;
    private String content;
    // 1：文章 2：活动 3：通知
    private int type;
    private String coverUrl;
    private String objectId;
    private String operationType;
    private String operationParam;
    /**
     * Starts empty rather than null, so the getter and encode both work when the payload has no id
     * array.
     */
    private ArrayList<String> operationIdList = new ArrayList<>();

    public OfficialMessage() {
    }

    private OfficialMessage(Parcel in) {
        // Reads back the single string that writeToParcel wrote and parses it again, so a
        // parcelled message is rebuilt the same way as a received one.
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Missing keys leave their fields empty; the raw JSON is kept in allContent.
     */
    public OfficialMessage(byte[] data) {
        // allContent is set before parsing, so it keeps the raw text even when the JSON is
        // invalid. Any failure is caught and printed: fields read before it keep their values, and
        // the rest stay at their defaults (null strings, type 0).
        try {
            allContent = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(allContent);
            avatarUrl = jsonObj.optString("avatar");
            nickName = jsonObj.optString("nickname");
            title = jsonObj.optString("title");
            content = jsonObj.optString("content");
            // optInt gives 0 for a missing or non-numeric type, and 0 matches none of the three
            // listed kinds.
            type = jsonObj.optInt("type");
            coverUrl = jsonObj.optString("cover");
            objectId = jsonObj.optString("object_id");
            operationType = jsonObj.optString("oper_type");
            operationParam = jsonObj.optString("oper_param");
            JSONArray ids = jsonObj.optJSONArray("oper_option_ids");
            // The null check in the loop condition leaves the list empty when the array is
            // missing; for example, ["a","b"] adds two ids in that order.
            for (int i = 0; ids != null && i < ids.length(); i++) {
                operationIdList.add(ids.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOperationParam() {
        return operationParam;
    }

    public ArrayList<String> getOperationIdList() {
        return operationIdList;
    }

    @Override
    public byte[] encode() {
        // Writes the same keys the byte-array constructor reads, so passing the result back to
        // that constructor restores every parsed field; allContent itself is not written.
        // JSONObject.put drops a key whose value is null, so a null field comes back as an empty
        // string.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("avatar", avatarUrl);
            jsonObj.put("nickname", nickName);
            jsonObj.put("title", title);
            jsonObj.put("content", content);
            jsonObj.put("type", type);
            jsonObj.put("cover", coverUrl);
            jsonObj.put("object_id", objectId);
            jsonObj.put("oper_type", operationType);
            jsonObj.put("oper_param", operationParam);
            // The list is wrapped in a JSONArray so it is written as an array of ids rather than
            // as one string.
            jsonObj.put("oper_option_ids", new JSONArray(operationIdList));
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building or encoding the JSON throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole message travels as one string, its JSON encoding.
        ParcelUtils.writeToParcel(dest, new String(encode(), StandardCharsets.UTF_8));
    }

    public static final Parcelable.Creator<OfficialMessage> CREATOR = new Parcelable.Creator<OfficialMessage>() {

        @Override
        public OfficialMessage createFromParcel(Parcel source) {
            return new OfficialMessage(source);
        }

        @Override
        public OfficialMessage[] newArray(int size) {
            return new OfficialMessage[size];
        }
    };
}
