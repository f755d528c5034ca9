/*
 * Response wrapper whose "result" key holds one RoomV2MemberListBean page.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间成员列表信息数据。
 */
public class RoomV2MemberListExtendBean extends BasicBean {

    @SerializedName("result")
    public RoomV2MemberListBean result;

}
