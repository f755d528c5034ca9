/*
 * Keeps search history as a list of strings, newest first, in one shared static instance. The
 * instance is loaded lazily from the file searchRoomHistory in the app cache directory. Every
 * change mutates that instance and then writes the whole bean back through ObjectCache, which is
 * why the class is Serializable. clear drops both the instance and the file.
 */
package cn.alvezo.im.app.chat.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.utils.ObjectCache;
import cn.alvezo.library.resource.config.BaseApplication;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索历史
 */
public class SearchHistoryListBean extends BasicBean implements Serializable {

    private static final String HISTORY_KEY = "searchRoomHistory";
    private static SearchHistoryListBean instance;

    public ArrayList<String> items = new ArrayList<>();

    public static void removeAt(int index) {
        if (instance == null) {
            instance = getInstance();
        }
        // Out-of-range indexes, including -1, are ignored and nothing is written.
        if (index < 0 || index >= instance.items.size()) {
            return;
        }
        instance.items.remove(index);
        save(instance);
    }

    public static void add(String content) {
        if (instance == null) {
            instance = getInstance();
        }
        // A repeated entry moves to the front instead of being duplicated: [a, b, c] plus add("b")
        // becomes [b, a, c], and add("d") then gives [d, b, a, c]. The list has no size cap.
        int index = instance.items.indexOf(content);
        if (index > -1) {
            instance.items.remove(index);
        }
        instance.items.add(0, content);
        save(instance);
    }

    public static SearchHistoryListBean getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = (SearchHistoryListBean)
                ObjectCache.read(new File(BaseApplication.instance.getCacheDir(),
                        HISTORY_KEY).getPath());
        // If the cache read gives nothing back, an empty history is used; it is not written to the
        // file until the first change.
        if (instance == null) {
            instance = new SearchHistoryListBean();
        }
        return instance;
    }

    public static void save(SearchHistoryListBean bean) {
        instance = bean;
        ObjectCache.write(new File(BaseApplication.instance.getCacheDir(), HISTORY_KEY).getPath(), bean);
    }

    public static void clear() {
        instance = null;
        ObjectCache.delete(new File(BaseApplication.instance.getCacheDir(), HISTORY_KEY).getPath());
    }

}
