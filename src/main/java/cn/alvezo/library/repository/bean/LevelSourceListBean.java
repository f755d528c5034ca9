/*
 * Lists level source entries as title/content pairs, read from the "tb" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 等级来源列表实体bean
 */
public class LevelSourceListBean extends BasicBean {
    @SerializedName("tb")
    public ArrayList<TitleContentBean> levels;
}
