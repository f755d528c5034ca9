/*
 * Models one seat as read from JSON: the seated user, int flags tested against 1, and an ext JSON
 * string that getExtendInfo parses lazily into a cached RoomV2VoiceExtendInfoBean. The request
 * checks and the picked user id all go through that cached object, so edits made with
 * setPickedUserId live there and not in extJson. Seats can be copied through clone or copy and
 * sent as Parcelables carrying both the raw string and the parsed object.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.model.BasicBean;

public class RoomV2VoiceInfoBean extends BasicBean implements Parcelable, Cloneable {
    //座位所处的人
    @SerializedName("user")
    public RoomV2UserInfoBean user;

    //是否锁定
    @SerializedName("available")
    public int available;

    //是否发言中
    @SerializedName("say")
    public int say;

    //自建的背景音乐
    @SerializedName("music")
    public int music;

    @SerializedName("ext")
    private String extJson;

    @Expose
    private RoomV2VoiceExtendInfoBean extendInfo;

	//是否为空麦
    public boolean isVacant() {
        // Vacant means available is 1 and no user is set; any other available value is never
        // vacant.
        return this.isAvailable() && this.user == null;
    }

	//是否锁定
    public boolean isAvailable() {
        return this.available == 1;
    }

	//是否发言中
    public boolean isSaying() {
        return this.say == 1;
    }

	//是否自建的背景音乐
    public boolean isMusic() {
        return this.music == 1;
    }

    /**
     * Parses extJson once and caches the result. Bad JSON is swallowed and a null extJson leaves
     * nothing to parse; in both cases an empty bean is cached, so callers never get null.
     */
    public RoomV2VoiceExtendInfoBean getExtendInfo() {
    	if (extendInfo != null) {
    		return this.extendInfo;
		}
    	if (extJson != null) {
			try {
				this.extendInfo = JsonHelper.getInstance().fromJson(this.extJson, RoomV2VoiceExtendInfoBean.class);
			} catch (JsonSyntaxException ignored) {
			}
		}
    	if (this.extendInfo == null) {
    		this.extendInfo = new RoomV2VoiceExtendInfoBean();
		}
    	return this.extendInfo;
	}

	/**
	 * With no parsed ext the empty bean has requestMicTime 0, so this returns true; a request made
	 * 31000 ms ago is expired, one made 29000 ms ago is not.
	 */
	public boolean isRequestExpired() {
		// 申请麦序超过三十秒强制失效
		return System.currentTimeMillis() - getExtendInfo().requestMicTime > 1000 * 30;
	}

	public boolean isMicRequesting() {
		return getExtendInfo().isMicRequestActive();
	}
	public String getPickedUserId() {
    	return getExtendInfo().pickedUserId;
	}

	public void setPickedUserId(String userId) {
    	this.getExtendInfo().pickedUserId = userId;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	/**
	 * Returns what super.clone gives, or null if it throws CloneNotSupportedException; clone
	 * delegates here.
	 */
	public RoomV2VoiceInfoBean copy() {
		try {
			return (RoomV2VoiceInfoBean) super.clone();
		} catch (CloneNotSupportedException ignored) {
		}
		return null;
	}

    public RoomV2VoiceInfoBean() {
    }

    /**
     * Reads in the order writeToParcel writes; music is not parceled and comes back as 0, while an
     * already parsed extendInfo arrives ready, so getExtendInfo does not reparse.
     */
    protected RoomV2VoiceInfoBean(Parcel in) {
        super(in);
        user = in.readParcelable(RoomV2UserInfoBean.class.getClassLoader());
        available = in.readInt();
        say = in.readInt();
        extJson = in.readString();
        extendInfo = in.readParcelable(RoomV2VoiceExtendInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.available);
        dest.writeInt(this.say);
        dest.writeString(extJson);
        dest.writeParcelable(extendInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomV2VoiceInfoBean> CREATOR = new Creator<RoomV2VoiceInfoBean>() {
        @Override
        public RoomV2VoiceInfoBean createFromParcel(Parcel in) {
            return new RoomV2VoiceInfoBean(in);
        }

        @Override
        public RoomV2VoiceInfoBean[] newArray(int size) {
            return new RoomV2VoiceInfoBean[size];
        }
    };
}
