/*
 * Describes one room gift: server fields for name, images, effect, size, price and resource
 * arrays, plus local and cache paths and a selection flag kept on the client. The chain value
 * stays private and is read only through isChainGift.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;

/**
 * 房间礼物数据
 */
public class RoomGiftItemBean extends BasicBean implements Serializable {

    // 礼物ID
    @SerializedName("id")
    public String giftId;
    // 礼物名称
    @SerializedName("name")
    public String name;
    // 礼物图片
    @SerializedName("pic")
    public String picUrl;
    // 特效
    @SerializedName("effect")
    public String effectUrl;
    // 图片宽度
    @SerializedName("width")
    public int width;
    // 图片高度
    @SerializedName("height")
    public int height;
    // 价格
    @SerializedName("money")
    public String[] prices;
    // 资源地址
    @SerializedName("resource")
    public String[] resources;
    // 本地地址
    @Expose
    public String localPicPath;
    // 本地特效地址
    @Expose
    public String localEffectPath;
    // 本地资源地址
    @Expose
    public String localResourcePath;
    // 缓存地址
    @Expose
    public String cachePath;
    // 缓存键
    @Expose
    public String cacheKey;
    // 连击标识
    @SerializedName("chain")
    private int chain;
    // 选中标识
    public boolean selected;

    public boolean isChainGift() {
        // Only the value 1 marks a chain gift; 0, which is the default when the key is missing, or
        // any other value gives false.
        return chain == 1;
    }

}
