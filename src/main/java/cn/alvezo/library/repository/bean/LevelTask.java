/*
 * Gson-mapped level task that holds an id, a title and an experience amount.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
/**
 * 等级任务
 */
public class LevelTask {
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("exp")
    public int exp;
}
