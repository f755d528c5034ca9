/*
 * Builds and searches a character trie of keywords held as nested HashMaps: each node maps a
 * Character to its child and keeps an "isEnd" string, which is "1" where a keyword ends. buildTree
 * fills the trie; containsSensitive, findSensitive and replaceSensitive walk it over input text,
 * and replaceSensitive masks what findSensitive returns. MODE_STRICT also flags a single character
 * that starts a keyword when the next character breaks the match. The bean is Serializable, with
 * the trie and its timestamp as state.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensitiveWordInfoBean extends BasicBean implements Serializable {
    public static final int MODE_SKIP = 1;
    public static final int MODE_STRICT = 2;

    private long timestamp = 0;
    private HashMap wordTree = new HashMap();

    public SensitiveWordInfoBean() {
    }

    public SensitiveWordInfoBean(long timestamp, HashMap wordTree) {
        this.timestamp = timestamp;
        this.wordTree = wordTree;
    }

    public SensitiveWordInfoBean(HashMap wordTree) {
        this.wordTree = wordTree;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public HashMap getWordTree() {
        return wordTree;
    }

    /**
     * @general 关键词Map构建方法
     * @note 构建关键词Map
     */
    public void buildTree(long timeStamp, List<String> keyWordList) {
        // Replaces any previous trie. Each keyword is trimmed, shared prefixes reuse nodes, and an
        // existing node's end mark is never cleared: adding "ab" then "abc" gives root→a(isEnd
        // 0)→b(isEnd 1)→c(isEnd 1). A keyword that trims to empty adds nothing.
        this.timestamp = timeStamp;
        this.wordTree = new HashMap(keyWordList.size());
        for (String keyWord : keyWordList) {
            Map tree = this.wordTree; //定义到循环内部，否则重复add
            keyWord = keyWord.trim();
            for (int i = 0; i < keyWord.length(); i++) {
                char c = keyWord.charAt(i);
                Object temp = tree.get(c);
                if (temp != null) {
                    tree = (Map) temp;
                } else {
                    Map<String, String> newTree = new HashMap<String, String>();
                    newTree.put("isEnd", "0");
                    tree.put(c, newTree);
                    tree = newTree;
                }
                if (i == keyWord.length() - 1) {
                    tree.put("isEnd", "1");
                }
            }
        }
    }

    /**
     * @general 关键词Map检索方法
     */
    public boolean containsSensitive(String txt, int mode) {
        Map tree = this.wordTree;
        int singleLength = 0;
        // Returns at the first node marked as an end. On a miss the walk returns to the root and
        // goes on with the next character; in strict mode, a miss right after one matched
        // character returns true. With keyword "ab", the text "ax" is true in MODE_STRICT and
        // false in MODE_SKIP.
        for (int i = 0; i < txt.length(); i++) {
            Object temp = tree.get(txt.charAt(i));
            if (temp != null) {
                tree = (Map) temp;
                singleLength++;
                if ("1".equals(tree.get("isEnd"))) {
                    return true;
                }
            } else {
                tree = this.wordTree;
                if ((singleLength == 1) && (mode == MODE_STRICT)) {
                    return true;
                }
                singleLength = 0;
            }
        }
        return false;
    }

    /**
     * @general 关键词提取方法
     * @note 提取整个字符串中的关键词
     */
    public List<String> findSensitive(String txt, int mode) {
        List<String> keys = new ArrayList<String>();
        Map tree = this.wordTree;
        int singleLength = 0, startIndex = 0;
        for (int i = 0; i < txt.length(); i++) {
            Object temp = tree.get(txt.charAt(i));
            if (temp != null) {
                tree = (Map) temp;
                singleLength++;
                if (singleLength == 1) {
                    startIndex = i;
                }
                // The shortest keyword ending here wins and the walk restarts at the root, so with
                // "ab" and "abc" the text "abc" yields only "ab"; a keyword that occurs twice is
                // listed twice.
                if ("1".equals(tree.get("isEnd"))) {
                    tree = this.wordTree;
                    keys.add(txt.substring(startIndex, singleLength + startIndex));
                    singleLength = 0;
                }
            } else {
                tree = this.wordTree;
                if ((singleLength == 1) && (mode == MODE_STRICT)) {
                    keys.add(txt.substring(startIndex, singleLength + startIndex));
                }
                singleLength = 0;
            }
        }
        return keys;
    }

    /**
     * @general 关键词替换方法
     * @note 替换整个字符串中的关键词
     */
    public String replaceSensitive(String txt, int level, String replace) {
        List<String> words = this.findSensitive(txt, level);
        for (String sWord : words) {
            // String.replace masks every occurrence, and repeat caps the mask length: "*" over an
            // eight-character word gives six asterisks.
            txt = txt.replace(sWord, repeat(replace, sWord.length()));
        }
        return txt;
    }

    /**
     * @general 重复字符串
     * @note 将字符串重复count次
     */
    private static String repeat(String str, int count) {
        StringBuilder result = new StringBuilder(str);
        if (count > 6) count = 6; //最多重复六次
        for (int i = 1; i < count; i++) {
            result.append(str);
        }
        return result.toString();
    }
}
