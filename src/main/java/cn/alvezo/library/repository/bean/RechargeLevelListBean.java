/*
 * Holds the level entries that Gson reads from the tb_vip key of a response.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 充值等级列表
 */
public class RechargeLevelListBean extends BasicBean {


    @SerializedName("tb_vip")
    public ArrayList<LevelTask> levels;


}
