package cn.alvezo.im.app.chat;

/**
 * Binding variable ids of the chat part. _all and showResult keep the numbers of the chat mapper's
 * table; the others follow it in name order. all is _all under the name some bindings use.
 */
public class BR {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int showResult = 39;
    public static final int backClick = 51;
    public static final int clearClick = 52;
    public static final int clickHandler = 53;
    public static final int clickListener = 54;
    public static final int enabled = 55;
    public static final int firstRank = 56;
    public static final int hasInput = 57;
    public static final int hasMore = 58;
    public static final int hotInfo = 59;
    public static final int keyword = 60;
    public static final int label = 61;
    public static final int onClickListener = 62;
    public static final int onHotClick = 63;
    public static final int onMoreClick = 64;
    public static final int onPictureClick = 65;
    public static final int onStatusClick = 66;
    public static final int onTextClick = 67;
    public static final int picturePath = 68;
    public static final int plateClickListener = 69;
    public static final int plateInfo = 70;
    public static final int position = 71;
    public static final int room = 72;
    public static final int roomInfo = 73;
    public static final int searchClick = 74;
    public static final int searching = 75;
    public static final int secondRank = 76;
    public static final int showHistory = 77;
    public static final int thirdRank = 78;
    public static final int type = 79;
    public static final int user = 80;
    public static final int userClickListener = 81;
    public static final int userInfo = 82;
}
