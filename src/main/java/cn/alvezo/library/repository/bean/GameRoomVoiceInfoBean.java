/*
 * Describes one seat in a room: who sits there, whether the seat is open and whether the occupant
 * is speaking. The "ext" key arrives as a JSON string. getExtInfo parses it on first use and
 * caches the result in extInfo, and the mic-request and picked-user methods all read or write
 * through that cache. Copies made by clone or copyBean share the user and any cached extInfo with
 * the original.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间麦序信息bean
 */
public class GameRoomVoiceInfoBean extends BasicBean implements Parcelable, Cloneable {
    @SerializedName("user")
    public GameRoomUserInfoBean user;
    @SerializedName("available")
    public int available;
    @SerializedName("say")
    public int say;
    @SerializedName("ext")
    private String extJson;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyBean();
    }

    /**
     * An open seat (available == 1) with nobody on it. A closed seat is never empty.
     */
    public boolean isEmptySeat() {
        return isAvailable() && user == null;
    }

    public boolean isAvailable() {
        return available == 1;
    }

    public boolean isSpeaking() {
        return say == 1;
    }

    @Expose
    private GameRoomVoiceExtendInfoBean extInfo;

    public GameRoomVoiceExtendInfoBean getExtInfo() {   // 获取扩展信息
        if (extInfo != null) {
            return extInfo;
        }

        if (extJson != null) {
            try {
                extInfo = JsonHelper.getInstance().fromJson(extJson, GameRoomVoiceExtendInfoBean.class);
            } catch (JsonSyntaxException ignore) {
            }
        }

        // A missing or malformed ext string still yields an empty bean, so callers never get null.
        // Later calls return this same instance.
        if (extInfo == null) {
            extInfo = new GameRoomVoiceExtendInfoBean();
        }
        return extInfo;
    }

    public boolean isMicRequestTimedOut() {     // 麦序请求是否超时（超过30s）
        // Checks only the age of the request, not micRequestCode, and uses a 30 s limit against
        // the 10 s of hasValidMicRequest: a request 15 s old is neither valid nor timed out.
        return System.currentTimeMillis() - getExtInfo().micRequestTime > 30 * 1000;
    }

    public boolean hasValidMicRequest() {       // 麦序请求是否有效
        return getExtInfo().isMicRequestValid();
    }

    public String getPickedUserId() {               // 获取当前已选上麦用户id
        return getExtInfo().pickedUserId;
    }

    public void setPickedUserId(String userId) {    // 设置当前已选上麦用户id
        // Changes only the cached extInfo. extJson keeps its old text.
        getExtInfo().pickedUserId = userId;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * Returns a shallow copy from Object.clone, so setPickedUserId on a copy that shares extInfo
     * also changes the original.
     */
    public GameRoomVoiceInfoBean copyBean() {
        try {
            return (GameRoomVoiceInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GameRoomVoiceInfoBean() {
    }

    protected GameRoomVoiceInfoBean(Parcel in) {
        super(in);
        this.user = in.readParcelable(GameRoomUserInfoBean.class.getClassLoader());
        this.available = in.readInt();
        this.say = in.readInt();
        this.extJson = in.readString();
        this.extInfo = in.readParcelable(GameRoomVoiceExtendInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.available);
        dest.writeInt(this.say);
        dest.writeString(this.extJson);
        dest.writeParcelable(this.extInfo, flags);
    }

    public static final Creator<GameRoomVoiceInfoBean> CREATOR = new Creator<GameRoomVoiceInfoBean>() {
        @Override
        public GameRoomVoiceInfoBean createFromParcel(Parcel source) {
            return new GameRoomVoiceInfoBean(source);
        }

        @Override
        public GameRoomVoiceInfoBean[] newArray(int size) {
            return new GameRoomVoiceInfoBean[size];
        }
    };
}
