package cn.alvezo.app.eden;

/**
 * Binding variable ids of the eden part. They keep the numbers of its DataBinderMapperImpl.
 */
public class BR {
    public static final int _all = 0;
    public static final int hideView = 2;
}
