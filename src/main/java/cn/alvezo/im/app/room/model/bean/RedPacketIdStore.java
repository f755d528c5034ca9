/*
 * Persists red-packet ids with expiry times in a cache file and hands back the ones still valid.
 * The item list is read lazily on the first getValidIds or add call. Every call then writes the
 * whole list back through ObjectCache, so pruning and additions survive a restart.
 */
package cn.alvezo.im.app.room.model.bean;

import cn.alvezo.library.utils.ObjectCache;
import cn.alvezo.library.resource.config.BaseApplication;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 存储红包id列表，存放在缓存中
 */
public class RedPacketIdStore implements Serializable {

    /**
     * 包含过期信息的id
     */
    private ArrayList<ExpiringItem> items;

    /**
     * 获取没有过期的红包id
     */
    public ArrayList<String> getValidIds() {
        // items may be null until load runs, so load must come before any access.
        load();
        ArrayList<String> validIds = new ArrayList<>();
        Iterator<ExpiringItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ExpiringItem item = iterator.next();
            // Expiry is inclusive: an item whose expireAt equals the current millisecond is
            // treated as expired and dropped.
            if (item.expireAt <= System.currentTimeMillis()) {
                //过期了，移除
                iterator.remove();
            } else {
                //未过期，有效的
                validIds.add(item.id);
            }
        }
        // Writes back even when nothing was pruned, so the file always reflects the in-memory
        // list.
        save();
        return validIds;
    }

    /**
     * 添加红包id
     *
     * @param id       红包id
     * @param expireAt 过期时间
     */
    public void add(String id, long expireAt) {
        load();
        // No duplicate check: adding the same id twice keeps both entries, and getValidIds then
        // returns that id twice.
        items.add(new ExpiringItem(id, expireAt));
        save();
    }

    /**
     * 首次使用时，从缓存中读取items
     */
    private void load() {
        if (items != null) {
            return;
        }
        // Reads the file only once per instance; a null result, such as an absent cache, leaves an
        // empty list instead.
        items = (ArrayList<ExpiringItem>) ObjectCache.read(
                new File(BaseApplication.instance.getCacheDir(), "roomPopupRedPacketIdList").getPath());
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * 当item改变时，更新缓存中的item
     */
    private void save() {
        ObjectCache.write(new File(BaseApplication.instance.getCacheDir(), "roomPopupRedPacketIdList").getPath(), items);
    }
}
