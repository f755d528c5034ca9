package cn.alvezo.library.repository.bean;

/**
 * 延迟选项。
 */
public class DelayOption {
    @com.d.a.a.b.c_2(a = "id")
    public String id;
    @com.d.a.a.b.c_2(a = "name")
    public String name;
    @com.d.a.a.b.c_2(a = "delay")
    public String delay;

    /**
     * Wherever the option is printed, only its name shows.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Options are equal when their ids match; the other option's id must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DelayOption) {
            return ((DelayOption) obj).id.equals(id);
        }
        return super.equals(obj);
    }
}
