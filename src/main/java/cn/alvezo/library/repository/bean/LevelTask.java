package cn.alvezo.library.repository.bean;

/**
 * 等级任务
 */
public class LevelTask {
    /**
     * Plain holder with no logic; id and exp are integers.
     */
    @com.d.a.a.b.c_2(a = "id")
    public int id;

    @com.d.a.a.b.c_2(a = "title")
    public String title;

    @com.d.a.a.b.c_2(a = "exp")
    public int exp;
}
