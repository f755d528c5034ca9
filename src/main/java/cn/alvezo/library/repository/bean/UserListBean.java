/*
 * Wraps one page of users read from the list key, with maxIndex taken from the same JSON.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserListBean extends BasicBean {

    @SerializedName("list")
    public ArrayList<UserInfoBean> users;

    @SerializedName("maxIndex")
    public int maxIndex;

}
