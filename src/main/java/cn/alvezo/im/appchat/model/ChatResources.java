/*
 * Re-exports drawable ids from the chat module's R under the same names, grouped in one nested
 * class, so callers can reach them through ChatResources. Each field takes its value from R when
 * DrawableIds is first initialized.
 */
package cn.alvezo.im.appchat.model;

import cn.alvezo.im.app.chat.R;

/**
 * Resource ids of the chat part's room tag art, by the names its code uses; each points at R.
 */
public final class ChatResources {

    /**
     * Three series of eight ids each, suffixed 0 to 7. No lookup method exists here, so a caller
     * that picks by index must map it to a field itself and keep it in the range 0–7.
     */
    public static final class DrawableIds {
        /**
         * Avatar background series, indices 0 to 7.
         */
        public static final int chat_bg_chat_room_avatar_0 = R.drawable.chat_bg_chat_room_avatar_0;
        public static final int chat_bg_chat_room_avatar_1 = R.drawable.chat_bg_chat_room_avatar_1;
        public static final int chat_bg_chat_room_avatar_2 = R.drawable.chat_bg_chat_room_avatar_2;
        public static final int chat_bg_chat_room_avatar_3 = R.drawable.chat_bg_chat_room_avatar_3;
        public static final int chat_bg_chat_room_avatar_4 = R.drawable.chat_bg_chat_room_avatar_4;
        public static final int chat_bg_chat_room_avatar_5 = R.drawable.chat_bg_chat_room_avatar_5;
        public static final int chat_bg_chat_room_avatar_6 = R.drawable.chat_bg_chat_room_avatar_6;
        public static final int chat_bg_chat_room_avatar_7 = R.drawable.chat_bg_chat_room_avatar_7;
        /**
         * Name background series, with the same 0–7 range.
         */
        public static final int chat_bg_chat_room_name_0 = R.drawable.chat_bg_chat_room_name_0;
        public static final int chat_bg_chat_room_name_1 = R.drawable.chat_bg_chat_room_name_1;
        public static final int chat_bg_chat_room_name_2 = R.drawable.chat_bg_chat_room_name_2;
        public static final int chat_bg_chat_room_name_3 = R.drawable.chat_bg_chat_room_name_3;
        public static final int chat_bg_chat_room_name_4 = R.drawable.chat_bg_chat_room_name_4;
        public static final int chat_bg_chat_room_name_5 = R.drawable.chat_bg_chat_room_name_5;
        public static final int chat_bg_chat_room_name_6 = R.drawable.chat_bg_chat_room_name_6;
        public static final int chat_bg_chat_room_name_7 = R.drawable.chat_bg_chat_room_name_7;
        /**
         * Tag background series. Adding an entry to any series needs a drawable of that exact name
         * in R, or this class will not compile.
         */
        public static final int chat_bg_chat_room_tag_0 = R.drawable.chat_bg_chat_room_tag_0;
        public static final int chat_bg_chat_room_tag_1 = R.drawable.chat_bg_chat_room_tag_1;
        public static final int chat_bg_chat_room_tag_2 = R.drawable.chat_bg_chat_room_tag_2;
        public static final int chat_bg_chat_room_tag_3 = R.drawable.chat_bg_chat_room_tag_3;
        public static final int chat_bg_chat_room_tag_4 = R.drawable.chat_bg_chat_room_tag_4;
        public static final int chat_bg_chat_room_tag_5 = R.drawable.chat_bg_chat_room_tag_5;
        public static final int chat_bg_chat_room_tag_6 = R.drawable.chat_bg_chat_room_tag_6;
        public static final int chat_bg_chat_room_tag_7 = R.drawable.chat_bg_chat_room_tag_7;
    }
}
