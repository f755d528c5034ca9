package cn.alvezo.library.repository;

/**
 * Binding ids of the repository beans' bindable properties, numbered as in this module's
 * DataBinderMapperImpl table.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int superLike = 1;
    public static final int superLikeCountText = 2;
    public static final int liked = 3;
    public static final int relationNone = 4;
    public static final int relationFriend = 5;
    public static final int relationFollow = 6;
    public static final int likeCountText = 7;
    public static final int related = 8;
    public static final int relationBlack = 9;
}
