/*
 * Holds exchange and withdrawal rates parsed from JSON, together with item entries keyed by type
 * string, and derives diamond and withdrawal amounts from the gold entry under key "2". Each
 * derived getter parses that entry's itemDesc as an int, divides by one rate and multiplies by
 * another; any failure along the way, such as a missing entry, non-numeric text or a zero divisor,
 * is caught and the getter's default is returned. convertAmount runs the withdrawal conversion the
 * other way and catches nothing. The bean is Parcelable and writes itemMap as a count followed by
 * key and value pairs.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserGoldInfoBean extends BasicBean implements Parcelable, Serializable {
    @SerializedName("resources")
    public String[] resources;

    @SerializedName("rate_gold")
    public int rateGold;

    @SerializedName("rate_diamond")
    public int rateDiamond;

    @SerializedName("withdraw_rate_gold")
    public int withdrawRateGold;

    @SerializedName("withdraw_rate_rmb")
    public int withdrawRateRmb;

    @SerializedName("withdraw_least_gold")
    public int withdrawLeastGold;

    @Expose
    public ArrayList<UserGoldItemBean> items;

    @Expose
    public HashMap<String, UserGoldItemBean> itemMap;

    public UserGoldInfoBean() {
    }

    /**
     * Returns null for a type with no entry; itemMap must already be set.
     */
    public UserGoldItemBean getItem(String type) {
        return itemMap.get(type);
    }

    public String getGoldText() {
        return itemMap.get("2").itemDesc;
    }

    public String getDiamondText() {
        return itemMap.get("1").itemDesc;
    }

    public int getDiamondCount() {
        int diamondCount = 0;
        try {
            int goldCount = Integer.parseInt(itemMap.get("2").itemDesc);
            // Division comes first, so the remainder is dropped: 250 gold with rateGold 100 and
            // rateDiamond 10 gives 250 / 100 = 2, then 2 * 10 = 20.
            diamondCount = goldCount / rateGold * rateDiamond;
        } catch (Exception e) {
        }
        return diamondCount;
    }

    public String getDiamondCountText() {
        String diamondCount = "0";
        try {
            int goldCount = Integer.parseInt(itemMap.get("2").itemDesc);
            diamondCount = String.valueOf(goldCount / rateGold * rateDiamond);
        } catch (Exception e) {
        }
        return diamondCount;
    }

    public int getWithdrawRmb() {
        int withdrawRmb = 0;
        try {
            int goldCount = Integer.parseInt(itemMap.get("2").itemDesc);
            withdrawRmb = goldCount / withdrawRateGold * withdrawRateRmb;
        } catch (Exception e) {
        }
        return withdrawRmb;
    }

    public String getWithdrawRmbText() {
        String withdrawRmb = "0.00";
        try {
            int goldCount = Integer.parseInt(itemMap.get("2").itemDesc);
            // Only a whole amount is computed, so ".00" is always appended: 5 gives "5.00", and a
            // failure leaves "0.00".
            withdrawRmb = String.format(Locale.CHINA, "%d.00", goldCount / withdrawRateGold * withdrawRateRmb);
        } catch (Exception e) {
        }
        return withdrawRmb;
    }

    public String getWithdrawRmbPlain() {
        String withdrawRmb = "0";
        try {
            int goldCount = Integer.parseInt(itemMap.get("2").itemDesc);
            withdrawRmb = String.valueOf(goldCount / withdrawRateGold * withdrawRateRmb);
        } catch (Exception e) {
        }
        return withdrawRmb;
    }

    public String getLeastWithdrawRmbText() {
        String withdrawRmb = "0";
        try {
            withdrawRmb = String.valueOf(withdrawLeastGold / withdrawRateGold * withdrawRateRmb);
        } catch (Exception e) {
        }
        return withdrawRmb;
    }

    public int convertAmount(String rmbCount) {
        // Multiplies before dividing, the reverse of getWithdrawRmb: "5" with withdrawRateGold 100
        // and withdrawRateRmb 1 gives 500. Non-numeric input or a zero withdrawRateRmb throws.
        return Integer.parseInt(rmbCount) * withdrawRateGold / withdrawRateRmb;
    }

    protected UserGoldInfoBean(Parcel in) {
        resources = in.createStringArray();
        rateGold = in.readInt();
        rateDiamond = in.readInt();
        withdrawRateGold = in.readInt();
        withdrawRateRmb = in.readInt();
        withdrawLeastGold = in.readInt();
        items = in.createTypedArrayList(UserGoldItemBean.CREATOR);
        itemMap = new HashMap<>();
        // Reads the count written by writeToParcel, then that many key and value pairs into a
        // fresh map.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            itemMap.put(in.readString(), (UserGoldItemBean) in.readParcelable(getClass().getClassLoader()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(resources);
        dest.writeInt(rateGold);
        dest.writeInt(rateDiamond);
        dest.writeInt(withdrawRateGold);
        dest.writeInt(withdrawRateRmb);
        dest.writeInt(withdrawLeastGold);
        dest.writeTypedList(items);
        // itemMap must be non-null here, because its size is written first.
        dest.writeInt(itemMap.size());
        for (Map.Entry<String, UserGoldItemBean> temp : itemMap.entrySet()) {
            dest.writeString(temp.getKey());
            dest.writeParcelable(temp.getValue(), flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserGoldInfoBean> CREATOR = new Creator<UserGoldInfoBean>() {
        @Override
        public UserGoldInfoBean createFromParcel(Parcel in) {
            return new UserGoldInfoBean(in);
        }

        @Override
        public UserGoldInfoBean[] newArray(int size) {
            return new UserGoldInfoBean[size];
        }
    };
}
