/*
 * Gson-mapped reward that shows its first reward row as text and joins its details once, caching
 * the result.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class RewardInfo {

    private String cachedText;

    @SerializedName("reward")
    public String[][] reward;

    public ArrayList<String> details;

    public String getFirstRewardText() {
        // Reads the second column of the first row, so [["x","10"]] gives "+10"; an empty array
        // gives "", and reward must be non-null with a first row of at least two entries.
        if (reward.length <= 0) {
            return "";
        }
        return "+" + reward[0][1];
    }


    public String getDescription() {
        // The text is cached after the first call, and each detail is followed by a space, so
        // details must be non-null on that first call.
        if (cachedText != null) {
            return cachedText;
        }

        StringBuilder builder = new StringBuilder();
        for (String s : details) {
            builder.append(s).append(" ");
        }

        cachedText = builder.toString();
        return cachedText;
    }

}
