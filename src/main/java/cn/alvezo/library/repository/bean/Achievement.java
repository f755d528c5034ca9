/*
 * Gson-mapped achievement record whose description text is built once from its details list and
 * then cached for later calls.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * 成就
 */
public class Achievement {

    /**
     * Holds the joined details text after the first getDescription call and is null until then, so
     * later changes to details are not reflected.
     */
    private String cachedText;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public int type;

    @SerializedName("info")
    public String info;

    @SerializedName("target_type")
    public int targetType;

    @SerializedName("target_value")
    public int targetValue;

    @SerializedName("state")
    public int state;

    @SerializedName("reward")
    public String[][] reward;

    public ArrayList<String> details;

    public boolean isCompleted() {
        // Only state 1 counts as completed, and any other value reads as not completed.
        return state == 1;
    }

    public String getDescription() {
        if (cachedText != null) {
            return cachedText;
        }

        // Each entry is followed by a space, so ["a", "b"] gives "a b " with a trailing space;
        // details must be non-null here.
        StringBuilder builder = new StringBuilder();
        for (String s : details) {
            builder.append(s).append(" ");
        }

        cachedText = builder.toString();
        return cachedText;
    }

}
