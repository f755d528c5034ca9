/*
 * Shared constants for the chat module: the search screen's router path, the extra-key strings and
 * search-type codes passed between screens, the eight room tag labels, and three lookups that turn
 * a tag label into a drawable. Each lookup compares the label with ROOM_TAGS in index order and
 * loads the resource with the same index suffix through the application context. The order of
 * ROOM_TAGS and the numbered drawable names must therefore stay in step.
 */
package cn.alvezo.im.app.chat.model;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cn.alvezo.im.appchat.model.ChatResources.DrawableIds;
import cn.alvezo.library.resource.config.BaseApplication;

public class ChatRoomConstants {

    /**
     * Route prefix for the module; ROUTE_SEARCH is built from it, so a change here moves that path
     * too.
     */
    public static final String ROUTE_CHAT = "chat";

    public static final String ROUTE_SEARCH = ROUTE_CHAT + "/activity/search";
    public static final String SEARCH_TYPE_KEY = "searchType";
    /**
     * Search type codes: 0 for rooms and 1 for users. These differ from SearchResultAdapter's row
     * view types, where users are 1 and rooms 2, so the two sets of numbers are not
     * interchangeable.
     */
    public static final int SEARCH_TYPE_ROOM = 0;
    public static final int SEARCH_TYPE_USER = 1;
    public static final String SEARCH_CONTENT_KEY = "searchContent";

    /**
     * Plain string keys, so a value stored or passed under one spelling is not found under
     * another.
     */
    public static final String ROOM_ID_KEY = "roomId";
    public static final String ROOM_NAME_KEY = "roomName";
    public static final String ROOM_INFO_KEY = "roomInfo";
    public static final String PASSWORD_KEY = "password";

    public static final String ACCOUNT_ID_KEY = "accountId";

    public static final String SELECT_MODE_KEY = "selectMode";
    public static final String SHARE_INFO_KEY = "shareInfo";

    /**
     * Maps a tag label to its tag background: the label at ROOM_TAGS[i] gets
     * chat_bg_chat_room_tag_i, so ROOM_TAGS[2] yields chat_bg_chat_room_tag_2. The tag must not be
     * null, because equals is called on it. BaseApplication.instance must already exist, because
     * it is the context used to load the drawable.
     */
    public static Drawable tagDrawable(String tag) {
        if (tag.equals(ROOM_TAGS[0])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_0);
        } else if (tag.equals(ROOM_TAGS[1])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_1);
        } else if (tag.equals(ROOM_TAGS[2])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_2);
        } else if (tag.equals(ROOM_TAGS[3])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_3);
        } else if (tag.equals(ROOM_TAGS[4])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_4);
        } else if (tag.equals(ROOM_TAGS[5])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_5);
        } else if (tag.equals(ROOM_TAGS[6])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_6);
        } else if (tag.equals(ROOM_TAGS[7])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_tag_7);
        }
        // Any label not in ROOM_TAGS gets null, and so does a ninth tag added without a matching
        // branch. Callers must handle a missing drawable.
        return null;
    }

    /**
     * Uses the same index matching as tagDrawable to choose the chat_bg_chat_room_name_i
     * background; a null tag throws and an unknown tag returns null.
     */
    public static Drawable nameDrawable(String tag) {
        if (tag.equals(ROOM_TAGS[0])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_0);
        } else if (tag.equals(ROOM_TAGS[1])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_1);
        } else if (tag.equals(ROOM_TAGS[2])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_2);
        } else if (tag.equals(ROOM_TAGS[3])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_3);
        } else if (tag.equals(ROOM_TAGS[4])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_4);
        } else if (tag.equals(ROOM_TAGS[5])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_5);
        } else if (tag.equals(ROOM_TAGS[6])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_6);
        } else if (tag.equals(ROOM_TAGS[7])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_name_7);
        }
        return null;
    }

    /**
     * Uses the same index matching for the chat_bg_chat_room_avatar_i drawable, so ROOM_TAGS[7]
     * gives avatar_7; unmatched labels return null.
     */
    public static Drawable avatarDrawable(String tag) {
        if (tag.equals(ROOM_TAGS[0])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_0);
        } else if (tag.equals(ROOM_TAGS[1])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_1);
        } else if (tag.equals(ROOM_TAGS[2])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_2);
        } else if (tag.equals(ROOM_TAGS[3])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_3);
        } else if (tag.equals(ROOM_TAGS[4])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_4);
        } else if (tag.equals(ROOM_TAGS[5])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_5);
        } else if (tag.equals(ROOM_TAGS[6])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_6);
        } else if (tag.equals(ROOM_TAGS[7])) {
            return ContextCompat.getDrawable(BaseApplication.instance, DrawableIds.chat_bg_chat_room_avatar_7);
        }
        return null;
    }

    /**
     * 标签名称
     */
    public static final String[] ROOM_TAGS = new String[]{"聊天",
            "电台", "Pia戏", "点唱", "娱乐", "游戏", "男神", "女神"};

}
