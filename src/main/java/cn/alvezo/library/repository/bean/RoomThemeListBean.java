/*
 * Room theme names from the server, a custom theme plus a standard list, merged on demand into one
 * list with the custom theme first.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间主题列表返回bean。
 */
public class RoomThemeListBean extends BasicBean {

    //---------------------------------------------
    //	线上映射字段
    //---------------------------------------------

    @SerializedName("custom")
    public String customTheme;

    @SerializedName("tb")
    private ArrayList<String> themeList;


    //---------------------------------------------
    //	临时变量
    //---------------------------------------------

    private ArrayList<String> cachedThemes;


    //---------------------------------------------
    //	自定义函数
    //---------------------------------------------

    /**
     * 获取主题列表，自定义主题排在首位。
     */
    public ArrayList<String> getThemes() {
        // The merged list is built once and cached, so later changes to customTheme or themeList
        // are not reflected and every caller shares the same list instance. For example, custom
        // "x" with tb ["a","b"] gives ["x","a","b"], while an empty custom gives ["a","b"].
        if (cachedThemes != null) {
            return cachedThemes;
        } else {
            cachedThemes = new ArrayList<>();
            if (!TextUtils.isEmpty(customTheme)) {
                cachedThemes.add(customTheme);
            }
            cachedThemes.addAll(themeList);
            return cachedThemes;
        }
    }

}
