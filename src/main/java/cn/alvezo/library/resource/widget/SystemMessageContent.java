/*
 * A custom chat message type, registered under the tag XC:SYSTEM and flagged as persisted and
 * counted, that carries a topic id and a title. encode writes them as UTF-8 JSON shaped
 * {"content":{"id":…,"title":…}}, and the byte-array constructor reads that same shape back. The
 * Parcel path copies the two strings through CREATOR and the private Parcel constructor.
 */
package cn.alvezo.library.resource.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "XC:SYSTEM", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemMessageContent extends MessageContent {

    public static final Parcelable.Creator<SystemMessageContent> CREATOR = new Parcelable.Creator<SystemMessageContent>() {
        @Override
        public SystemMessageContent createFromParcel(Parcel in) {
            return new SystemMessageContent(in);
        }

        @Override
        public SystemMessageContent[] newArray(int size) {
            return new SystemMessageContent[size];
        }
    };
    private String topicId;
    private String topicTitle;

    public String getTopicTitle() {
        return topicTitle;
    }

    /**
     * Any failure, such as malformed JSON or a missing "content" object, is swallowed and leaves
     * both fields null. A content object that lacks a key gives an empty string from optString
     * instead.
     */
    public SystemMessageContent(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject contentObj = jsonObject.getJSONObject("content");
            topicId = contentObj.optString("id");
            topicTitle = contentObj.optString("title");
        } catch (Exception ignored) {
        }
    }

    private SystemMessageContent(Parcel in) {
        topicId = in.readString();
        topicTitle = in.readString();
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject contentObject = new JSONObject();
            contentObject.put("id", topicId);
            contentObject.put("title", topicTitle);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", contentObject);

            return jsonObject.toString().getBytes("UTF-8");

        } catch (Exception e) {
            // If building the JSON fails, an empty payload is returned instead of an exception
            // being thrown.
            return new byte[0];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, topicId);
        ParcelUtils.writeToParcel(dest, topicTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
