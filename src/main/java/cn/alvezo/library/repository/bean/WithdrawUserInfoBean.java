/*
 * Holds the identity details and review state submitted for a withdrawal, mapped from JSON and
 * passed between components as a Parcelable. The state constants give the three review outcomes
 * that the state checks test.
 */
package cn.alvezo.library.repository.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import com.google.gson.annotations.SerializedName;

/**
 * 审核用户信息
 */
public class WithdrawUserInfoBean extends BasicBean implements Parcelable {

    /**
     * Review state codes; a state outside 0 to 2 makes all three checks false, and the default 0
     * reads as pending.
     */
    public static final int STATE_PENDING = 0;
    public static final int STATE_APPROVED = 1;
    public static final int STATE_REJECTED = 2;

    @SerializedName("id")
    public String id;
    //姓名
    @SerializedName("name")
    public String name;
    @SerializedName("alipay_id")
    public String alipayId;// 支付宝账号
    @SerializedName("idcard_id")
    public String idcardId;// 身份证号码
    @SerializedName("idcard_face")
    public String idcardFace;// 身份证正面
    @SerializedName("idcard_back")
    public String idcardBack;// 身份证反面
    @SerializedName("state")
    public int state;// 审核状态

    public boolean isPending() {
        return state == STATE_PENDING;
    }

    public boolean isApproved() {
        return state == STATE_APPROVED;
    }

    public boolean isRejected() {
        return state == STATE_REJECTED;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.alipayId);
        dest.writeString(this.idcardId);
        dest.writeString(this.name);
        dest.writeString(this.idcardFace);
        dest.writeString(this.idcardBack);
        dest.writeInt(this.state);
    }

    public WithdrawUserInfoBean() {
    }

    /**
     * Private, so instances come from a Parcel only through CREATOR.
     */
    private WithdrawUserInfoBean(Parcel in) {
        this.id = in.readString();
        this.alipayId = in.readString();
        this.idcardId = in.readString();
        this.name = in.readString();
        this.idcardFace = in.readString();
        this.idcardBack = in.readString();
        this.state = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a bean; newArray allocates an empty array of the
     * given size.
     */
    public static final Creator<WithdrawUserInfoBean> CREATOR = new Creator<WithdrawUserInfoBean>() {
        @Override
        public WithdrawUserInfoBean createFromParcel(Parcel source) {
            return new WithdrawUserInfoBean(source);
        }

        @Override
        public WithdrawUserInfoBean[] newArray(int size) {
            return new WithdrawUserInfoBean[size];
        }
    };
}
