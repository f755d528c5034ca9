/*
 * Holds a title and content pair that Gson maps from the keys of the same names.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Title和content标签对象;
 */
public class TitleContentBean {
    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;
}
