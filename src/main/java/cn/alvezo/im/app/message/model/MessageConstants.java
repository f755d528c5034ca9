/*
 * Collects the module's shared string constants: route paths built by appending to MESSAGE_PATH,
 * and key names grouped for user, article and call data. Its one method, formatDuration, turns a
 * millisecond count into whole seconds followed by two apostrophes.
 */
package cn.alvezo.im.app.message.model;

public final class MessageConstants {

    /**
     * Every path below is this prefix plus a suffix, so changing it moves them all;
     * FRIEND_LIST_PATH, for instance, evaluates to "message/activity/friendList".
     */
    public static final String MESSAGE_PATH = "message";
            public static final String FRIEND_LIST_PATH = MESSAGE_PATH + "/activity/friendList";
                public static final String FANS_LIST_PATH = MESSAGE_PATH + "/activity/fansList";
                public static final String FOCUS_LIST_PATH = MESSAGE_PATH + "/activity/focusList";
            public static final String TALK_INFO_PATH = MESSAGE_PATH + "/activity/talkInfo";
                public static final String TALK_MORE_ACTION_PATH = MESSAGE_PATH + "/activity/talkMoreAction";
                public static final String TALK_RECORD_PATH = MESSAGE_PATH + "/activity/talkRecord";
            public static final String OFFICIAL_INFO_PATH = MESSAGE_PATH + "/activity/officialInfo";
            public static final String OFFICIAL_ARTICLE_PATH = MESSAGE_PATH + "/activity/officialArticle";
            public static final String OFFICIAL_ACTIVITY_PATH = MESSAGE_PATH + "/activity/officialActivity";
            public static final String AUDIO_CALL_PATH = MESSAGE_PATH + "/activity/audioCall";

    //user info
    public static final String USER_INFO_KEY = "userInfo";
    public static final String USER_ID_KEY = "userId";
    public static final String ACCOUNT_KEY = "account";
    public static final String TARGET_MESSAGE_ID_KEY = "targetMessageId";
    public static final String AVATAR_URL_KEY = "avatarUrl";
    public static final String NICK_NAME_KEY = "nickName";
    public static final String SHOW_NAME_KEY = "showName";
    public static final String FOLLOWED_KEY = "followed";

    //article
    public static final String ARTICLE_ID_KEY = "articleId";
    public static final String ARTICLE_TITLE_KEY = "articleTitle";

    //call
    public static final String CALL_MODE_KEY = "callMode";
    public static final String CALL_SESSION_KEY = "callSession";
    public static final String REQUEST_PERMISSION_KEY = "requestPermission";
    public static final String RESUME_FROM_FLOAT_KEY = "resumeFromFloat";
    public static final String IS_MUTE_KEY = "isMute";
    public static final String IS_SPEAKER_KEY = "isSpeaker";

    // milliseconds to whole seconds, never less than 1
    public static String formatDuration(long duration) {
        // Integer division truncates toward zero, so 2999 ms gives 2, not 3.
        long second = duration / 1000;
        // Zero covers every input from -999 to 999, so a 400 ms clip still shows "1''".
        if(second == 0){
            return "1''";
        }else{
            // Values of 1000 and up print as is, e.g. 65000 gives "65''" with no minutes split;
            // -1500 would give "-1''".
            return second + "''";
        }
    }
}
