/*
 * One page of the room list from the server: the rooms decoded from "list" and the "maxIndex"
 * value returned with them.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间列表数据返回bean。
 */
public class RoomListBean extends BasicBean {

    @SerializedName("list")
    public ArrayList<RoomInfoBean> rooms;

    @SerializedName("maxIndex")
    public int maxIndex;

}
