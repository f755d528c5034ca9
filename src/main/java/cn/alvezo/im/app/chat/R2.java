/*
 * Gathers the chat part's resource ids into three nested holders: layouts, views and strings. Each
 * field copies the R constant of the same name, so callers write R2.LayoutIds.chat_fragment_hot
 * where they would otherwise write R.layout.chat_fragment_hot.
 */
package cn.alvezo.im.app.chat;

/**
 * Resource ids of the chat part, by the names its code uses; each points at R.
 */
public final class R2 {

    /**
     * Holds twenty-four layout ids: the search activity, seven fragments and sixteen list, pager
     * or flex item layouts.
     */
    public static final class LayoutIds {
        public static final int chat_activity_search = R.layout.chat_activity_search;
        public static final int chat_fragment_chat = R.layout.chat_fragment_chat;
        public static final int chat_fragment_follow = R.layout.chat_fragment_follow;
        public static final int chat_fragment_hot = R.layout.chat_fragment_hot;
        public static final int chat_fragment_nearby = R.layout.chat_fragment_nearby;
        public static final int chat_fragment_room_list = R.layout.chat_fragment_room_list;
        public static final int chat_fragment_search_room = R.layout.chat_fragment_search_room;
        public static final int chat_fragment_search_user = R.layout.chat_fragment_search_user;
        public static final int chat_item_follow_list = R.layout.chat_item_follow_list;
        public static final int chat_item_hot_user_list = R.layout.chat_item_hot_user_list;
        public static final int chat_item_nearby_list = R.layout.chat_item_nearby_list;
        public static final int chat_item_room_action_list = R.layout.chat_item_room_action_list;
        public static final int chat_item_room_banner_list = R.layout.chat_item_room_banner_list;
        public static final int chat_item_room_banner_picture_pager = R.layout.chat_item_room_banner_picture_pager;
        public static final int chat_item_room_banner_receive_ranking_pager = R.layout.chat_item_room_banner_receive_ranking_pager;
        public static final int chat_item_room_banner_send_ranking_pager = R.layout.chat_item_room_banner_send_ranking_pager;
        public static final int chat_item_room_hot_item_list = R.layout.chat_item_room_hot_item_list;
        public static final int chat_item_room_hot_list = R.layout.chat_item_room_hot_list;
        public static final int chat_item_room_info_list = R.layout.chat_item_room_info_list;
        public static final int chat_item_search_history_list = R.layout.chat_item_search_history_list;
        public static final int chat_item_search_hot_list = R.layout.chat_item_search_hot_list;
        public static final int chat_item_search_key_word_flex = R.layout.chat_item_search_key_word_flex;
        public static final int chat_item_search_room_list = R.layout.chat_item_search_room_list;
        public static final int chat_item_search_user_list = R.layout.chat_item_search_user_list;
    }

    /**
     * ChatFragmentHotBindingImpl reads recyclerViewUser from here and places that view in slot 34
     * of its bindings array. A field renamed here must also be renamed in that binding and in the
     * layout's id.
     */
    public static final class ViewIds {
        public static final int etContent = R.id.etContent;
        public static final int etKeyword = R.id.etKeyword;
        public static final int flNo1 = R.id.flNo1;
        public static final int flNo3 = R.id.flNo3;
        public static final int flPicture = R.id.flPicture;
        public static final int ivBackground = R.id.ivBackground;
        public static final int recyclerViewFollow = R.id.recyclerViewFollow;
        public static final int recyclerViewHot = R.id.recyclerViewHot;
        public static final int recyclerViewRoom = R.id.recyclerViewRoom;
        public static final int recyclerViewSearch = R.id.recyclerViewSearch;
        public static final int recyclerViewUser = R.id.recyclerViewUser;
        public static final int refreshLayoutRoom = R.id.refreshLayoutRoom;
        public static final int refreshLayoutSearch = R.id.refreshLayoutSearch;
        public static final int refreshLayoutUser = R.id.refreshLayoutUser;
        public static final int tvContent = R.id.tvContent;
        public static final int tvNetworkTip = R.id.tvNetworkTip;
        public static final int viewPagerBanner = R.id.viewPagerBanner;
        public static final int viewPagerIndicatorBanner = R.id.viewPagerIndicatorBanner;
        public static final int viewStatusBar = R.id.viewStatusBar;
    }

    public static final class StringIds {
        public static final int chat_create_my_room = R.string.chat_create_my_room;
        public static final int chat_enter_my_room = R.string.chat_enter_my_room;
        public static final int chat_format_online_count = R.string.chat_format_online_count;
    }
}
