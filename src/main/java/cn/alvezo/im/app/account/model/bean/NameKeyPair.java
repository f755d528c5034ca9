/*
 * Pairs a display label with a key. equals and hashCode both go by key alone, so two pairs with
 * different labels but the same key are equal and collapse to one entry in a set or map.
 */
package cn.alvezo.im.app.account.model.bean;

/**
 * 名称键值一对类。
 */
public class NameKeyPair {

    /** 展示标签 */
    public String label;

    /** 唯一主键 */
    public String key;

    /**
     * 初始化标签、主键
     *
     * @param label 标签
     * @param key   主键
     */
    public NameKeyPair(String label, String key) {
        this.label = label;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NameKeyPair) {
            return ((NameKeyPair) obj).key.equals(key);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return label + " " + key;
    }
}
