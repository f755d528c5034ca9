/*
 * Pairs an id, resource and cost arrays mapped from JSON keys with source and target pictures and
 * labels that carry no serialized name.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeBean {

    @SerializedName("id")
    public String id;

    @SerializedName("resource")
    public String[] resources;

    @SerializedName("cost")
    public String[] costs;

    @Expose
    public PicItemBean source;

    @Expose
    public String sourceLabel;

    @Expose
    public PicItemBean target;

    @Expose
    public String targetLabel;

    public ExchangeBean() {

    }

}
