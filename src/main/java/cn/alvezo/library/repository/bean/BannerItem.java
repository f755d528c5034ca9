/*
 * Gson-mapped banner entry with an image URL, a numeric type and an activity id, compared by type
 * and activity id.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
public class BannerItem {

    @SerializedName("img")
    public String imageUrl;

    @SerializedName("type")
    public int type;

    @SerializedName("activityid")
    public String activityId;

    /**
     * Each isTypeN method tests one exact value of type, so at most one of them is true for a
     * banner.
     */
    public boolean isType1() {
        return type == 1;
    }

    public boolean isType2() {
        return type == 2;
    }
    public boolean isType3() {
        return type == 3;
    }
    public boolean isType4() {
        return type == 4;
    }

    @Override
    public boolean equals(Object obj) {
        // Two banners are equal when both type and activityId match, and this banner's activityId
        // must be non-null; any other object falls back to identity equality.
        if (obj instanceof BannerItem) {
            BannerItem other = (BannerItem) obj;
            return other.type == type && activityId.equals(other.activityId);
        }
        return super.equals(obj);
    }
}
