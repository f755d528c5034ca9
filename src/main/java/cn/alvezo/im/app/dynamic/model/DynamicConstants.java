/*
 * Collects the dynamic module's router paths, the extra keys passed with them and the
 * visibility-range codes. Each path is MODULE_NAME plus a suffix, so NOTICE_LIST_PATH is
 * "dynamic/activity/noticeList", the path the notice list activity registers under.
 */
package cn.alvezo.im.app.dynamic.model;

/**
 * 动态常量设置类
 *
 */
public class DynamicConstants {

    public static final String MODULE_NAME = "dynamic";

    public static final String PUBLISH_DYNAMIC_PATH = MODULE_NAME + "/activity/publishDynamic";
    public static final String DYNAMIC_INFO_PATH = MODULE_NAME + "/activity/dynamicInfo";
    public static final String TOPIC_LIST_PATH = MODULE_NAME + "/activity/dynamicTopicList";
    public static final String TOPIC_INFO_PATH = MODULE_NAME + "/activity/dynamicTopicInfo";
    public static final String USER_DYNAMIC_LIST_PATH = MODULE_NAME + "/activity/userDynamicList";
    public static final String REPORT_DYNAMIC_PATH = MODULE_NAME + "/activity/reportDynamic";
    public static final String SWITCH_VISIBLE_RANGE_PATH = MODULE_NAME + "/activity/switchVisibleRange";
    public static final String NOTICE_LIST_PATH = MODULE_NAME + "/activity/noticeList";
    public static final String AUDIO_RECORD_DIALOG_PATH = MODULE_NAME + "/activity/audioRecordDialog";


    /**
     * Keys for values attached to a route with Router's with(...), such as DYNAMIC_ID_KEY and
     * SHOW_COMMENT_KEY when opening a dynamic's detail page.
     */
    public static final String USER_ID_KEY = "userId";
    public static final String DYNAMIC_ID_KEY = "dynamicId";
    public static final String DYNAMIC_INFO_KEY = "dynamicInfo";
    public static final String COMMENT_INFO_KEY = "commentInfo";
    public static final String VISIBLE_RANGE_CODE_KEY = "visibleRangeCode";
    public static final String TOPIC_ID_KEY = "topicId";
    public static final String TOPIC_INFO_KEY = "topicInfo";
    public static final String SELECTED_MODE_KEY = "selectedMode";
    public static final String SHOW_COMMENT_KEY = "showComment";
    public static final String REPLY_TO_USER_ID_KEY = "replyToUserId";
    public static final String REPLY_TO_NICK_NAME_KEY = "replyToNickName";
    public static final String AUDIO_FILE_KEY = "audioFile";
    public static final String AUDIO_LENGTH_KEY = "audioLength";

    /**
     * Visibility codes for a dynamic: 0 public, 1 partial, 2 private.
     */
    public static final int VISIBLE_RANGE_PUBLIC = 0;
    public static final int VISIBLE_RANGE_PARTIAL = 1;
    public static final int VISIBLE_RANGE_PRIVATE = 2;

    /**
     * Each predicate compares against one exact code, so any value outside 0 to 2 makes all three
     * return false.
     */
    public static boolean isPublicRange(int rangeCode) {
        return VISIBLE_RANGE_PUBLIC == rangeCode;
    }

    public static boolean isPartialRange(int rangeCode) {
        return VISIBLE_RANGE_PARTIAL == rangeCode;
    }

    public static boolean isPrivateRange(int rangeCode) {
        return VISIBLE_RANGE_PRIVATE == rangeCode;
    }
}
