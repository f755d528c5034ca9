/*
 * Serializable pair of an id and an expiry time, compared by RedPacketIdStore against
 * System.currentTimeMillis.
 */
package cn.alvezo.im.app.room.model.bean;

import java.io.Serializable;

/**
 * 包含过期信息的List项
 */
public class ExpiringItem implements Serializable {

    public ExpiringItem() {
    }

    public ExpiringItem(String id, long expireAt) {
        this.id = id;
        this.expireAt = expireAt;
    }

    String id;
    long expireAt;
}
