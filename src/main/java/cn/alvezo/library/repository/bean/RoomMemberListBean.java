/*
 * One page of room members from the server: users decoded from "list" plus the "maxIndex" value
 * sent with that page.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间成员列表数据返回bean。
 */
public class RoomMemberListBean extends BasicBean {

    @SerializedName("list")
    public ArrayList<UserInfoBean> members;

    @SerializedName("maxIndex")
    public int maxIndex;

}
