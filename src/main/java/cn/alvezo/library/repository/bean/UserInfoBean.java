/*
 * Holds a user's profile and relation flags as mapped from JSON and turns the raw codes into
 * display text and yes/no checks. It extends BasicBean, whose notifyPropertyChanged lets
 * toggleRelation refresh the four @Bindable relation getters through BindingIds. Several state
 * fields are private and change only through the mark, toggle and set methods. Instances can be
 * parcelled or serialized; writeToParcel and the Parcel constructor must list fields in the same
 * order. Two users are equal when their guid strings match.
 */
package cn.alvezo.library.repository.bean;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.BindingIds;
import cn.alvezo.library.resource.ResourceHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;

/**
 * 用户信息
 */
public class UserInfoBean extends BasicBean implements Parcelable, Serializable {

    @SerializedName("guid")
    public String guid;
    @SerializedName("accid")
    public String accid;
    @SerializedName("name")
    public String name;
    @SerializedName("aliasname")
    public String aliasName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public int gender;
    /**
     * Gson accepts either mobile or contact_phone for this field.
     */
    @SerializedName(value = "mobile", alternate = "contact_phone")
    public String mobile;
    @SerializedName("birth")
    public String birth;
    @SerializedName("sign")
    public String sign;
    @SerializedName("self_room_id")
    public String selfRoomId;
    /**
     * The text "-1", like null, means no room; see hasRoom.
     */
    @SerializedName("roomId")
    public String roomId;
    @SerializedName("videoSeq")
    public int videoSeq;
    /**
     * Distance in metres, formatted by getDistanceText.
     */
    @SerializedName("dist")
    public int dist;
    @SerializedName("area")
    public String area;
    @SerializedName("areaname")
    public String areaName;
    /**
     * Counts arrive as strings; the count text getters show 0 when a count is null.
     */
    @SerializedName("likeCount")
    public String likeCount;
    @SerializedName("followCount")
    public String followCount;
    @SerializedName("followMeCount")
    public String followMeCount;
    @SerializedName("followMe")
    public int followMe;
    /**
     * The private state codes below are read through the is... methods and changed only through
     * this class's toggle, mark and set methods.
     */
    @SerializedName("follow")
    private int followState;// 关注状态
    @SerializedName("invisible")
    private int invisibleState;// 隐身状态
    @SerializedName("blocked")
    private int blockedState;// 拉黑状态
    @SerializedName("state")
    private int state;// 账号状态（1=激活状态）
    @SerializedName("forbid")
    private int forbidState;// 禁言状态: 1=禁言， 0=未禁言
    @SerializedName("level")
    public int level;
    /**
     * Mapped from the single-letter keys a and b; this class itself uses them only when
     * parcelling.
     */
    @SerializedName("a")
    public int statusA;
    @SerializedName("b")
    public int statusB;

    /**
     * Relation code: 0 none, 1 friend, 2 follow, 3 black, per the isRelation getters;
     * toggleRelation moves between them.
     */
    @SerializedName("isfriend")
    private int friendStatus;

    @SerializedName("totalrecharge")
    public int totalRecharge;// 充值金额
    @SerializedName("vip_level")
    public int vipLevel;// VIP等级
    @SerializedName("gm_level")
    public int gmLevel;// 管理员等级,大于0时就是管理员
    @SerializedName("pretty_sign")
    public String prettySign;


    public UserInfoBean() {

    }

    /**
     * Uses aliasName unless it is null or empty, then falls back to name, which may itself be
     * null.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(aliasName)) {
            return name;
        }
        return aliasName;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public boolean isFemale() {
        return gender == 2;
    }

    /**
     * At 1000 m or more, divides by 1000 and rounds half up to two decimals; doubleValue drops
     * trailing zeros, e.g. 1500 gives 1.5km and 2000 gives 2.0km, while 999 stays 999m.
     */
    public String getDistanceText() {
        if (dist >= 1000) {
            return new BigDecimal((double) dist / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km";
        }
        return dist + "m";
    }

    /**
     * True for any non-null roomId other than "-1", including an empty string.
     */
    public boolean hasRoom() {
        return roomId != null && !"-1".equals(roomId);
    }

    public boolean isFollowing() {
        return followState == 1;
    }

    public void markFollowed() {
        this.followState = 1;
    }

    public void markUnfollowed() {
        this.followState = 0;
    }


    /**
     * followMe counts only when it is exactly 1.
     */
    public boolean isFollowMe() {
        return followMe == 1;
    }

    @Bindable
    public boolean isRelationNone() {
        return friendStatus == 0;
    }

    @Bindable
    public boolean isRelationFriend() {
        return friendStatus == 1;
    }

    @Bindable
    public boolean isRelationFollow() {
        return friendStatus == 2;
    }

    @Bindable
    public boolean isRelationBlack() {
        return friendStatus == 3;
    }


    /**
     * Cycles the relation: friend (1) becomes black (3), follow (2) becomes none (0), and every
     * other value, including 0 and 3, becomes friend (1).
     */
    public void toggleRelation() {
        if (friendStatus == 1) {
            friendStatus = 3;
        } else if (friendStatus == 2) {
            friendStatus = 0;
        } else {
            friendStatus = 1;
        }
        // All four ids are notified because one change flips two getters at once, e.g. going from
        // 1 to 3 turns isRelationFriend false and isRelationBlack true.
        this.notifyPropertyChanged(BindingIds.relationNone);
        this.notifyPropertyChanged(BindingIds.relationFriend);
        this.notifyPropertyChanged(BindingIds.relationFollow);
        this.notifyPropertyChanged(BindingIds.relationBlack);
    }

    /**
     * Returns 0 for null, the plain number below 1000, and thousands with one decimal from 1000
     * up, e.g. 1234 gives 1.2K and 25000 gives 25.0K; text that does not parse as an int is
     * returned unchanged.
     */
    public String getLikeCountText() {
        if (likeCount == null) {
            return "0";
        }
        try {
            int count = Integer.parseInt(likeCount);
            if (count < 1000) {
                return String.valueOf(count);
            }
            return String.format(Locale.CHINA, "%.1fK", (double) count / 1000.0);
        } catch (Exception ignored) {

        }
        return likeCount;
    }

    public String getFollowCountText() {
        return followCount == null ? "0" : followCount;
    }

    public String getFollowMeCountText() {
        return followMeCount == null ? "0" : followMeCount;
    }

    public boolean isVisible() {
        return invisibleState == 0;
    }

    /**
     * Flips between visible (0) and invisible (1); any other stored value becomes 1.
     */
    public void toggleInvisible() {
        if (invisibleState == 1) {
            invisibleState = 0;
        } else {
            invisibleState = 1;
        }
    }

    /**
     * Blocked codes 0 to 3 each have their own check, but toggleBlocked only moves between 0 and
     * 1, and from 2 or 3 it goes to 1.
     */
    public boolean isUnblocked() {
        return blockedState == 0;
    }

    public boolean isBlocked() {
        return blockedState == 1;
    }

    public boolean isBlockedTwo() {
        return blockedState == 2;
    }

    public boolean isBlockedThree() {
        return blockedState == 3;
    }

    public void toggleBlocked() {
        if (blockedState == 1) {
            blockedState = 0;
        } else {
            blockedState = 1;
        }
    }


    public boolean isStateActive() {
        return state == 1;
    }

    /**
     * Stores the raw account code without checking it; only 1 counts as active.
     */
    public void setState(int state) {
        this.state = state;
    }

    public boolean isForbidden() {
        return forbidState == 1;
    }

    /**
     * Takes the raw code; isForbidden is true only for 1.
     */
    public void setForbidden(int forbidden) {
        this.forbidState = forbidden;
    }

    public boolean isGmUser() {
        return gmLevel > 0;
    }

    /**
     * An administrator's account (gm level above 0) is the official one: a room greets it as the
     * official administrator.
     */
    public boolean isOfficial() {
        return isGmUser();
    }

    /**
     * Whether the level counts as VIP is decided by ResourceHelper from vipLevel.
     */
    public boolean isVip() {
        return ResourceHelper.isVip(vipLevel);
    }

    @Override
    public String toString() {
        // Returns guid, which may be null.
        return guid;
    }

    /**
     * Equality rests only on guid; two users with null guid compare equal, since TextUtils.equals
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserInfoBean) {
            UserInfoBean user = (UserInfoBean) obj;
            return TextUtils.equals(this.guid, user.guid);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 32 fields in a fixed order that the Parcel constructor reads back; likeCount,
     * followMe, friendStatus and prettySign sit at the end, so any new field must be added at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.accid);
        dest.writeString(this.name);
        dest.writeString(this.aliasName);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeString(this.mobile);
        dest.writeString(this.birth);
        dest.writeString(this.sign);
        dest.writeString(this.selfRoomId);
        dest.writeString(this.roomId);
        dest.writeInt(this.videoSeq);
        dest.writeInt(this.dist);
        dest.writeString(this.area);
        dest.writeString(this.areaName);
        dest.writeString(this.followCount);
        dest.writeString(this.followMeCount);
        dest.writeInt(this.followState);
        dest.writeInt(this.invisibleState);
        dest.writeInt(this.blockedState);
        dest.writeInt(this.state);
        dest.writeInt(this.forbidState);
        dest.writeInt(this.level);
        dest.writeInt(this.statusA);
        dest.writeInt(this.statusB);
        dest.writeInt(this.totalRecharge);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.gmLevel);
        dest.writeString(this.likeCount);
        dest.writeInt(this.followMe);
        dest.writeInt(this.friendStatus);
        dest.writeString(this.prettySign);
    }

    /**
     * Mirrors writeToParcel field by field; a reordered or skipped read shifts every later value
     * into the wrong field.
     */
    protected UserInfoBean(Parcel in) {
        this.guid = in.readString();
        this.accid = in.readString();
        this.name = in.readString();
        this.aliasName = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.mobile = in.readString();
        this.birth = in.readString();
        this.sign = in.readString();
        this.selfRoomId = in.readString();
        this.roomId = in.readString();
        this.videoSeq = in.readInt();
        this.dist = in.readInt();
        this.area = in.readString();
        this.areaName = in.readString();
        this.followCount = in.readString();
        this.followMeCount = in.readString();
        this.followState = in.readInt();
        this.invisibleState = in.readInt();
        this.blockedState = in.readInt();
        this.state = in.readInt();
        this.forbidState = in.readInt();
        this.level = in.readInt();
        this.statusA = in.readInt();
        this.statusB = in.readInt();
        this.totalRecharge = in.readInt();
        this.vipLevel = in.readInt();
        this.gmLevel = in.readInt();
        this.likeCount = in.readString();
        this.followMe = in.readInt();
        this.friendStatus = in.readInt();
        this.prettySign = in.readString();
    }

    /**
     * Lets Android rebuild a UserInfoBean from a Parcel through the protected constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

}
