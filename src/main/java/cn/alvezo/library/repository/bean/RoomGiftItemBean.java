package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * 房间礼物数据
 */
public class RoomGiftItemBean extends BasicBean implements Serializable {

    // 礼物ID
    @com.d.a.a.b.c_2(a = "id")
    public String giftId;
    // 礼物名称
    @com.d.a.a.b.c_2(a = "name")
    public String name;
    // 礼物图片
    @com.d.a.a.b.c_2(a = "pic")
    public String picUrl;
    // 特效
    @com.d.a.a.b.c_2(a = "effect")
    public String effectUrl;
    // 图片宽度
    @com.d.a.a.b.c_2(a = "width")
    public int width;
    // 图片高度
    @com.d.a.a.b.c_2(a = "height")
    public int height;
    // 价格
    @com.d.a.a.b.c_2(a = "money")
    public String[] prices;
    // 资源地址
    @com.d.a.a.b.c_2(a = "resource")
    public String[] resources;
    // 本地地址
    @com.d.a.a.b.b_2
    public String localPicPath;
    // 本地特效地址
    @com.d.a.a.b.b_2
    public String localEffectPath;
    // 本地资源地址
    @com.d.a.a.b.b_2
    public String localResourcePath;
    // 缓存地址
    @com.d.a.a.b.b_2
    public String cachePath;
    // 缓存键
    @com.d.a.a.b.b_2
    public String cacheKey;
    // 连击标识
    @com.d.a.a.b.c_2(a = "chain")
    private int chain;
    // 选中标识
    public boolean selected;

    /**
     * Only a chain value of 1 marks a combo gift. chain is private, so this method is its only
     * reader.
     */
    public boolean isChainGift() {
        return chain == 1;
    }

}
