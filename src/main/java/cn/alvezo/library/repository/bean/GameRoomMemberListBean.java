/*
 * One page of room member users from "list", with the "maxIndex" value sent alongside it.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

/**
 * 房间成员列表实体bean
 */
public class GameRoomMemberListBean extends BasicBean {
    @SerializedName("list")
    public ArrayList<GameRoomUserInfoBean> members;
    @SerializedName("maxIndex")
    public int maxIndex;
}
