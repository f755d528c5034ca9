/*
 * Wraps a member list page that the response nests under the "result" key.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间成员列表拓展信息实体bean
 */
public class GameRoomMemberListExtendBean extends BasicBean {
    @SerializedName("result")
    public GameRoomMemberListBean result;
}
