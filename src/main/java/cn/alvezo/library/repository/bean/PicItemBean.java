/*
 * Holds one picture item's id, image URL and name as mapped from JSON.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

public class PicItemBean {

    @SerializedName("id")
    public String id;

    @SerializedName("pic_url")
    public String picUrl;

    @SerializedName("name")
    public String name;

    public PicItemBean() {

    }

}
