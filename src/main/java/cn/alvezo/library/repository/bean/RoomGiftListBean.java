package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 礼物列表
 */
public class RoomGiftListBean extends BasicBean implements Serializable {

    // 礼物版本号
    @SerializedName("version")
    public int version;
    // 用户余额
    @Expose
    public UserGoldInfoBean goldInfo;
    // 礼物列表
    @SerializedName("list")
    public ArrayList<RoomGiftItemBean> gifts;

    // 已经缓存的礼物ID列表
    @Expose
    public ArrayList<String> cachedIds = new ArrayList<>();

}
