package cn.alvezo.library.repository.bean;

import java.util.ArrayList;

/**
 * 成就
 */
public class Achievement {

    private String cachedText;

    @com.d.a.a.b.c_2(a = "id")
    public String id;

    @com.d.a.a.b.c_2(a = "type")
    public int type;

    @com.d.a.a.b.c_2(a = "info")
    public String info;

    @com.d.a.a.b.c_2(a = "target_type")
    public int targetType;

    @com.d.a.a.b.c_2(a = "target_value")
    public int targetValue;

    @com.d.a.a.b.c_2(a = "state")
    public int state;

    @com.d.a.a.b.c_2(a = "reward")
    public String[][] reward;

    public ArrayList<String> details;

    public boolean isCompleted() {
        return state == 1;
    }

    /**
     * Built once and cached, so later edits to details are not reflected. details must be set
     * before the first call. Each entry is followed by a space, so "a", "b" gives "a b ".
     */
    public String getDescription() {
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
