/*
 * Carries the signed parameters that a client payment call needs, as Gson reads them from keys
 * such as prepayid, noncestr and sign. The key package, a reserved word in Java, maps to
 * packageValue. The bean can be handed between components either as a Parcelable or as a
 * Serializable.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * 支付所需数据格式
 */
public class PayDataBean extends BasicBean implements Parcelable, Serializable {

    // 时间戳
    @SerializedName("timestamp")
    public int timestamp;
    // 随机字符串
    @SerializedName("noncestr")
    public String nonceStr;
    // 扩展字段
    @SerializedName("package")
    public String packageValue;
    // 预支付返回ID
    @SerializedName("prepayid")
    public String prepayId;
    // 交易码
    @SerializedName("out_trade_no")
    public String outTradeNo;
    // 应用标识
    @SerializedName("appid")
    public String appId;
    // 商户标识
    @SerializedName("partnerid")
    public String partnerId;
    // 签名
    @SerializedName("sign")
    public String sign;
    // 数据
    @SerializedName("data")
    public String data;

    public PayDataBean() {
    }

    /**
     * Protected so subclasses can reuse it. It reads in exactly the order writeToParcel writes and
     * calls no superclass Parcel constructor.
     */
    protected PayDataBean(Parcel in) {
        this.timestamp = in.readInt();
        this.nonceStr = in.readString();
        this.packageValue = in.readString();
        this.prepayId = in.readString();
        this.outTradeNo = in.readString();
        this.appId = in.readString();
        this.partnerId = in.readString();
        this.sign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor: the int timestamp first,
        // then the seven strings from nonceStr to sign.
        dest.writeInt(this.timestamp);
        dest.writeString(this.nonceStr);
        dest.writeString(this.packageValue);
        dest.writeString(this.prepayId);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.appId);
        dest.writeString(this.partnerId);
        dest.writeString(this.sign);
    }

    /**
     * Android finds this field by name when unparceling; both methods pass through createBean and
     * createBeanArray.
     */
    public static final Creator<PayDataBean> CREATOR = new Creator<PayDataBean>() {

        @Override
        public PayDataBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public PayDataBean[] newArray(int size) {
            return createBeanArray(size);
        }

        public PayDataBean createBean(Parcel source) {
            return new PayDataBean(source);
        }

        public PayDataBean[] createBeanArray(int size) {
            return new PayDataBean[size];
        }
    };
}
