/*
 * Gathers the fixed values the room module shares: router paths built under one root, key strings,
 * role and play-mode codes. A few helpers turn those codes into icons and display text. The icon
 * helpers load drawables through BaseApplication.instance, so that object must be set before they
 * run. formatDuration and getRoleName touch no Android state.
 */
package cn.alvezo.im.app.room.model;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cn.alvezo.library.resource.config.BaseApplication;

public class RoomConstants {

    /**
     * Every ROUTE_ constant below is this root followed by a slash and a suffix, so changing it
     * moves every path at once.
     */
    public static final String ROUTE_ROOT = "roomV2";

    /**
     * The path under which RoomProviderImpl registers through its Route annotation.
     */
    public static final String ROUTE_PROVIDER = ROUTE_ROOT + "/provider/room";

    public static final String ROUTE_CREATE_ROOM = ROUTE_ROOT + "/activity/createRoom";
    public static final String ROUTE_ROOM_JOIN = ROUTE_ROOT + "/activity/roomJoin";
    public static final String ROUTE_ROOM_PASSWORD = ROUTE_ROOT + "/activity/roomPassword";
    public static final String ROUTE_GAME_ROOM_INFO = ROUTE_ROOT + "/activity/gameRoomInfo";
    public static final String ROUTE_GAME_MEMBER_LIST = ROUTE_ROOT + "/activity/gameMemberList";

    public static final String ROUTE_ROOM_INFO = ROUTE_ROOT + "/activity/roomInfo";
    public static final String ROUTE_MEMBER_LIST = ROUTE_ROOT + "/activity/memberList";
    public static final String ROUTE_EDIT_ROOM_INFO = ROUTE_ROOT + "/activity/editRoomInfo";
    public static final String ROUTE_EDIT_ROOM_PASSWORD = ROUTE_ROOT + "/activity/editRoomPassword";
    public static final String ROUTE_SHARE_ROOM = ROUTE_ROOT + "/activity/shareRoom";

    public static final String ROUTE_PLAYLIST = ROUTE_ROOT + "/activity/playlist";
    public static final String ROUTE_SEARCH_PLAYLIST = ROUTE_ROOT + "/activity/searchPlaylist";
    public static final String ROUTE_REPORT_PLAYLIST = ROUTE_ROOT + "/activity/reportPlaylist";
    public static final String ROUTE_LOCAL_MUSIC = ROUTE_ROOT + "/activity/localMusic";

    public static final String ROUTE_THEME_LIST = ROUTE_ROOT + "/activity/themeList";
    public static final String ROUTE_CUSTOM_THEME = ROUTE_ROOT + "/activity/customTheme";

    public static final String ROUTE_CREATE_PK = ROUTE_ROOT + "/activity/createPK";
    public static final String ROUTE_PK_INFO = ROUTE_ROOT + "/activity/pkInfo";

    public static final String ROUTE_CREATE_NOTE = ROUTE_ROOT + "/activity/createNote";
    public static final String ROUTE_NOTE_HISTORY = ROUTE_ROOT + "/activity/noteHistory";

    public static final String ROUTE_CREATE_RED_PACKET = ROUTE_ROOT + "/activity/createRedPacket";
    public static final String ROUTE_RED_PACKET_HELP = ROUTE_ROOT + "/activity/redPacketHelp";
    public static final String ROUTE_MANAGER_INFO = ROUTE_ROOT + "/activity/managerInfo";

    /**
     * Each key string must be spelled the same wherever a value is stored under it and read back.
     */
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_MUSIC_ID = "musicId";
    public static final String KEY_VOICE_INDEX = "voiceIndex";
    public static final String KEY_JOIN_MODE = "joinMode";
    public static final String KEY_SELECT_MODE = "selectMode";
    public static final String KEY_IS_OWNER = "isOwner";
    public static final String KEY_ROOM_TYPE = "roomType";
    public static final String KEY_PK_INFO = "pkInfo";
    public static final String KEY_TITLE = "title";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_BACKGROUND_URL = "backgroundUrl";
    public static final String KEY_ROOM_OWNER_USER_ID = "roomOwnerUserId";
    public static final String KEY_ROOM_MANAGER_USER_ID = "roomManagerUserId";
    public static final String KEY_USER_INFO = "userInfo";
    public static final String KEY_ROOM_INFO = "roomInfo";
    public static final String KEY_SHARE_INFO = "shareInfo";
    public static final String KEY_SHARE_TIP = "shareTip";
    public static final String KEY_SHOW_RESULT = "showResult";
    public static final String KEY_FILTER_TYPE = "filterType";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    /**
     * Role codes mapped by getRoleName. Any other value gets an empty name.
     */
    public static final int ROLE_HOST = 0;
    public static final int ROLE_SPEAKER = 1;
    public static final int ROLE_AUDIENCE = 2;

    /**
     * Play-mode codes read by getPlayModeIcon and getPlayModeIconWhite. They start at 1, not 0.
     */
    public static final int PLAY_MODE_RANDOM = 1;
    public static final int PLAY_MODE_LOOP_ALL = 2;
    public static final int PLAY_MODE_LOOP_SINGLE = 3;

    public static final String[] ROOM_CATEGORIES = {"聊天", "电台", "Pia戏", "点唱", "娱乐", "游戏", "男神", "女神"};

    public static final String FONT_FILE_NAME = "HelveticaCdBd.ttf";

    /**
     * Code 1 gives the random icon and 2 the loop-all icon. Any other value, including 3 and
     * out-of-range codes such as 0, falls through to the single-loop icon.
     */
    public static Drawable getPlayModeIcon(int playMode) {
        if (playMode == PLAY_MODE_RANDOM) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.room_ic_play_mode_random);
        } else if (playMode == PLAY_MODE_LOOP_ALL) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.room_ic_play_mode_recycle_all);
        } else {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.room_ic_play_mode_recycle_single);
        }
    }

    /**
     * Makes the same choice as getPlayModeIcon but returns the white variants, so the two methods
     * must change together when a mode is added.
     */
    public static Drawable getPlayModeIconWhite(int playMode) {
        if (playMode == PLAY_MODE_RANDOM) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.room_ic_play_mode_random_white);
        } else if (playMode == PLAY_MODE_LOOP_ALL) {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.room_ic_play_mode_recycle_all_white);
        } else {
            return ContextCompat.getDrawable(BaseApplication.instance, R.drawable.room_ic_play_mode_recycle_single_white);
        }
    }

    /**
     * Turns a count of seconds into text: minutes with their suffix, then seconds with theirs,
     * each part left out when zero. For example, 125 gives minute 2 and second 5, so "2分5秒". 59
     * gives only "59秒", and 0 gives an empty string.
     */
    public static String formatDuration(int duration) {
        // Integer division truncates toward zero, so a negative duration such as -5 gives minute 0
        // and second -5.
        int minute = duration / 60;
        int second = duration - minute * 60;
        StringBuilder builder = new StringBuilder();
        // Only exactly 60 minutes gets the hour text: 3600 gives "1小时" and 3630 gives "1小时30秒",
        // but 3660 has minute 61 and prints "61分".
        if (minute == 60) {
            builder.append("1小时");
        } else if (minute != 0) {
            builder.append(minute).append("分");
        }
        if (second != 0) {
            builder.append(second).append("秒");
        }
        return builder.toString();
    }

    /**
     * Returns the display label for a ROLE_ code.
     */
    public static String getRoleName(int role) {
        switch (role) {
            case ROLE_HOST:
                return "主讲嘉宾";

            case ROLE_SPEAKER:
                return "发言嘉宾";

            case ROLE_AUDIENCE:
                return "观众";

            default:
                return "";
        }
    }

}
