/*
 * Holds a chat-room note, tagged RC:Chatroom:Note, with text content and a list of target user
 * ids. Only these two fields travel through JSON (decode/encode) and through a Parcel (private
 * constructor/writeToParcel), after the superclass data. targetUserNameList, sendTime and isRead
 * are set only through their setters and are not carried by either round trip. Helpers check
 * whether a user is targeted, join the target names into an @-mention string and turn sendTime
 * into a relative age string.
 */
package cn.alvezo.library.resource.rim;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

@MessageTag(value = "RC:Chatroom:Note", flag = 3)
public class NoteRoomContent extends RoomContent {

    private String content;

    private ArrayList<String> targetUserIdList;

    private ArrayList<String> targetUserNameList;

    private long sendTime;

    private boolean isRead = false;


    public NoteRoomContent() {
    }

    private NoteRoomContent(Parcel parcel) {
        super(parcel);
        this.content = parcel.readString();
        this.targetUserIdList = new ArrayList<>();
        parcel.readStringList(targetUserIdList);

    }

    public NoteRoomContent(byte[] data) {
        super(data);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getTargetUserIdList() {
        return targetUserIdList;
    }

    public void setTargetUserIdList(ArrayList<String> targetUserIdList) {
        this.targetUserIdList = targetUserIdList;
    }

    public ArrayList<String> getTargetUserNameList() {
        return targetUserNameList;
    }

    public void setTargetUserNameList(ArrayList<String> targetUserNameList) {
        this.targetUserNameList = targetUserNameList;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Linear scan using userId.equals, so userId must be non-null and targetUserIdList must
     * already be set by decode, the Parcel constructor or the setter. A null entry in the list
     * simply never matches.
     */
    public boolean containTargetUser(String userId) {
        for (String id : targetUserIdList) {
            if (userId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public String formatTargetUserName() {
        if (targetUserNameList == null || targetUserNameList.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String name : targetUserNameList) {
            result.append("@").append(name).append("、");
        }
        // Trims the separator left after the last name: ["A", "B"] builds "@A、@B、" and returns
        // "@A、@B".
        result.setLength(result.length() - 1);
        return result.toString();
    }

    /**
     * Compares the current time with sendTime in whole seconds and picks a unit: under 60 gives 刚刚
     * (just now), under 3600 gives minutes, under 86400 gives hours, otherwise days, each
     * truncated. For example, a gap of 7,250 seconds gives 7250 / 3600 = 2, so 2小时前. A sendTime in
     * the future makes the difference negative, which falls into the first branch.
     */
    public String formatSendTime() {
        java.util.Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        long nowMillis = now.getTimeInMillis();
        now.clear();
        now.set(year, month, day);
        Calendar original = Calendar.getInstance();
        original.setTimeInMillis(sendTime);
        year = original.get(Calendar.YEAR);
        month = original.get(Calendar.MONTH);
        day = original.get(Calendar.DAY_OF_MONTH);
        long originalMillis = original.getTimeInMillis();
        original.clear();
        original.set(year, month, day);
        long seconds = (nowMillis - originalMillis) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 60 * 60 * 24) {
            return seconds / 60 / 60 + "小时前";
        } else {
            return seconds / 60 / 60 / 24 + "天前";
        }
    }


    @Override
    public void decode(JSONObject object) throws Exception {
        content = object.getString("content");
        // getJSONArray throws when the key is missing, and the list is rebuilt fresh on each
        // decode.
        JSONArray array = object.getJSONArray("targetUserIdList");
        targetUserIdList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            targetUserIdList.add(array.getString(i));
        }
    }

    @Override
    public void encode(JSONObject object) throws Exception {
        object.put("content", content);
        JSONArray array = new JSONArray();
        // targetUserIdList must be non-null before encoding, since the loop iterates it directly.
        for (String id : targetUserIdList) {
            array.put(id);
        }
        object.put("targetUserIdList", array);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeStringList(this.targetUserIdList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NoteRoomContent> CREATOR = new Parcelable.Creator<NoteRoomContent>() {
        @Override
        public NoteRoomContent createFromParcel(Parcel in) {
            return new NoteRoomContent(in);
        }

        @Override
        public NoteRoomContent[] newArray(int size) {
            return new NoteRoomContent[size];
        }
    };
}
