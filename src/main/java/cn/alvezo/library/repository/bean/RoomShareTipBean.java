/*
 * Holds the share info nested under "info" and exposes null-safe checks on it: when the nested
 * object is absent, hasShareId is false and getShareDescription returns null.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间分享tips。
 */
public class RoomShareTipBean extends BasicBean {

    @SerializedName("info")
    private RoomShareInfoBean shareInfo;


    public boolean hasShareId() {
        return shareInfo != null && shareInfo.shareId != null;
    }

    public String getShareDescription() {
        return shareInfo != null ? shareInfo.description : null;
    }

}
