/*
 * Gson-mapped delay choice that prints as its name and is compared by id only.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
/**
 * 延迟选项。
 */
public class DelayOption {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("delay")
    public String delay;

    @Override
    public String toString() {
        // toString yields the name, so the option shows as its label wherever it is turned into
        // text.
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DelayOption) {
            // Equality depends only on id, and the other option's id must be non-null.
            return ((DelayOption) obj).id.equals(id);
        }
        return super.equals(obj);
    }
}
