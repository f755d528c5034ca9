/*
 * Keeps a newest-first list of up to ten song-search keywords in one process-wide instance.
 * getInstance creates that instance lazily and ignores its context. addKeyword and removeKeyword
 * call save after each change. clear empties the shared instance's list if it exists, then deletes
 * the named file under the application cache directory.
 */
package cn.alvezo.im.app.room.model.bean;

import android.content.Context;

import cn.alvezo.library.utils.ObjectCache;
import cn.alvezo.library.resource.config.BaseApplication;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 *  存储点歌关键字
 */
public class MusicKeywordHistory implements Serializable {

    /**
     * 存放关键字
     */
    public ArrayList<String> keywords = new ArrayList<>();

    /**
     * 添加关键字
     */
    public void addKeyword(String keyword) {
        // Removing any earlier copy first keeps each keyword once, so re-adding moves it to the
        // front: [a, b, c] plus b gives [b, a, c].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        // With eleven entries after the insert, the last and oldest entry is dropped, so the size
        // stays at ten.
        if (keywords.size() > 10) {
            keywords.remove(keywords.size() - 1);
        }
        save();
    }

    /**
     * 移除关键字
     */
    public void removeKeyword(String keyword) {
        keywords.remove(keyword);
        save();
    }

    /**
     * 保存关键字，目前为空实现
     */
    public void save() {
    }

    private static final String KEYWORD_LIST_FILE = "music_keyword_list";
    private static MusicKeywordHistory instance;

    public static MusicKeywordHistory getInstance(Context context) {
        if (instance == null) {
            instance = new MusicKeywordHistory();
        }
        return instance;
    }

    public static void clear() {
        if (instance != null) {
            instance.keywords.clear();
        }
        ObjectCache.delete(
                new File(BaseApplication.instance.getCacheDir(), KEYWORD_LIST_FILE).getPath());
    }
}
