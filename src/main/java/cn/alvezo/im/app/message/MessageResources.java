/*
 * Gathers the message part's Android resource ids into nested holder classes split by resource
 * kind, and each field copies the generated R value of the same name. Layouts, views and drawables
 * each have two holders, one with a capitalised name and one in lowercase, and a given id lives in
 * whichever holder declares it. The audio-call binding in this document reads
 * ViewIds.viewStatusBar to place that view in its binding array. The class holds no state and has
 * no methods, so no call order matters.
 */
package cn.alvezo.im.app.message;

/**
 * Resource ids of the message part, by the names its code uses; each points at R.
 */
public final class MessageResources {

    /**
     * Layout ids under the capitalised holder. Each value is read from the R.layout field of the
     * same name, so renaming a layout file means changing both the field and the R reference on
     * its line.
     */
    public static final class LayoutIds {
        public static final int message_activity_audio_call = R.layout.message_activity_audio_call;
        public static final int message_activity_fans_list = R.layout.message_activity_fans_list;
        public static final int message_activity_focus_list = R.layout.message_activity_focus_list;
        public static final int message_activity_friend_list = R.layout.message_activity_friend_list;
        public static final int message_activity_official_article = R.layout.message_activity_official_article;
        public static final int message_activity_official_info = R.layout.message_activity_official_info;
        public static final int message_activity_talk_info = R.layout.message_activity_talk_info;
        public static final int message_activity_talk_more_action = R.layout.message_activity_talk_more_action;
        public static final int message_activity_talk_record = R.layout.message_activity_talk_record;
        public static final int message_fragment_friend_list = R.layout.message_fragment_friend_list;
        public static final int message_fragment_talk_list = R.layout.message_fragment_talk_list;
        public static final int message_item_friend_list = R.layout.message_item_friend_list;
        public static final int message_item_gift_gold_list = R.layout.message_item_gift_gold_list;
        public static final int message_item_talk_audio_yourself_list = R.layout.message_item_talk_audio_yourself_list;
        public static final int message_item_talk_call_myself_list = R.layout.message_item_talk_call_myself_list;
        public static final int message_item_talk_call_yourself_list = R.layout.message_item_talk_call_yourself_list;
        public static final int message_item_talk_error_list = R.layout.message_item_talk_error_list;
        public static final int message_item_talk_family_alert_list = R.layout.message_item_talk_family_alert_list;
        public static final int message_item_talk_gift_list = R.layout.message_item_talk_gift_list;
        public static final int message_item_talk_gift_myself_list = R.layout.message_item_talk_gift_myself_list;
        public static final int message_item_talk_gift_yourself_list = R.layout.message_item_talk_gift_yourself_list;
        public static final int message_item_talk_list = R.layout.message_item_talk_list;
        public static final int message_item_talk_picture_myself_list = R.layout.message_item_talk_picture_myself_list;
        public static final int message_item_talk_picture_yourself_list = R.layout.message_item_talk_picture_yourself_list;
        public static final int message_item_talk_record_list = R.layout.message_item_talk_record_list;
        public static final int message_item_talk_revoke_list = R.layout.message_item_talk_revoke_list;
        public static final int message_item_talk_text_myself_list = R.layout.message_item_talk_text_myself_list;
        public static final int message_item_talk_text_yourself_list = R.layout.message_item_talk_text_yourself_list;
        public static final int message_item_talk_tip_list = R.layout.message_item_talk_tip_list;
        public static final int message_window_talk_more_action = R.layout.message_window_talk_more_action;
        /**
         * Unlike its neighbours, this name has no message_ prefix. It still reads the R.layout
         * entry of exactly that name.
         */
        public static final int rc_voip_float_box = R.layout.rc_voip_float_box;
    }

    /**
     * This second layout holder is in lowercase. Its three ids are not repeated in LayoutIds, so a
     * caller must know which holder carries a given layout.
     */
    public static final class layout {
        public static final int message_item_gift_pager = R.layout.message_item_gift_pager;
        public static final int message_item_official_article_list = R.layout.message_item_official_article_list;
        public static final int message_item_talk_audio_myself_list = R.layout.message_item_talk_audio_myself_list;
    }

    /**
     * View ids read from R.id. ActivityAudioCallBindingImpl keys slot 14 of its mapBindings array
     * on viewStatusBar, so pointing that field at another R.id would put a different view into
     * that slot.
     */
    public static final class ViewIds {
        public static final int emojiPickerView = R.id.emojiPickerView;
        public static final int etContent = R.id.etContent;
        public static final int flAudioPlay = R.id.flAudioPlay;
        public static final int flContent = R.id.flContent;
        public static final int ivAudioPlay = R.id.ivAudioPlay;
        public static final int ivAudioVoiceLevel = R.id.ivAudioVoiceLevel;
        public static final int ivSwitchAudio = R.id.ivSwitchAudio;
        public static final int ivSwitchKeyboard = R.id.ivSwitchKeyboard;
        public static final int llAudioCancelTip = R.id.llAudioCancelTip;
        public static final int llAudioVoiceTip = R.id.llAudioVoiceTip;
        public static final int llContent = R.id.llContent;
        public static final int llMessageContent = R.id.llMessageContent;
        public static final int llMoreLayout = R.id.llMoreLayout;
        public static final int pictureView = R.id.pictureView;
        public static final int rc_time = R.id.rc_time;
        public static final int recyclerViewFriend = R.id.recyclerViewFriend;
        public static final int recyclerViewTalk = R.id.recyclerViewTalk;
        public static final int refreshLayoutFriend = R.id.refreshLayoutFriend;
        public static final int tvAccept = R.id.tvAccept;
        public static final int tvAudioRecord = R.id.tvAudioRecord;
        public static final int tvAudioRecordTip = R.id.tvAudioRecordTip;
        public static final int tvFamilyName = R.id.tvFamilyName;
        public static final int tvSend = R.id.tvSend;
        public static final int tvTip = R.id.tvTip;
        public static final int viewPagerMessage = R.id.viewPagerMessage;
        public static final int viewStatusBar = R.id.viewStatusBar;
        public static final int webViewContent = R.id.webViewContent;
    }

    /**
     * flAudioPlay and ivAudioPlay also appear in ViewIds and read the same R.id fields, so both
     * holders give equal ints for them. llMoney is declared only here.
     */
    public static final class id {
        public static final int flAudioPlay = R.id.flAudioPlay;
        public static final int ivAudioPlay = R.id.ivAudioPlay;
        public static final int llMoney = R.id.llMoney;
    }

    /**
     * String ids read from R.string. cancel and confirm carry no message_ prefix but still resolve
     * to R.string entries of those exact names.
     */
    public static final class StringIds {
        public static final int cancel = R.string.cancel;
        public static final int confirm = R.string.confirm;
        public static final int message_finger_slippery_to_cancel_send = R.string.message_finger_slippery_to_cancel_send;
        public static final int message_format_download_percent = R.string.message_format_download_percent;
        public static final int message_record_empty = R.string.message_record_empty;
    }

    /**
     * This holder mixes resource kinds. ic_notification reads R.mipmap while
     * message_img_record_empty reads R.drawable, so the int alone does not tell a caller which
     * folder the image comes from.
     */
    public static final class DrawableIds {
        public static final int ic_notification = R.mipmap.ic_notification;
        public static final int message_img_record_empty = R.drawable.message_img_record_empty;
    }

    /**
     * A lowercase drawable holder with two myself and two yourself entries, each pair being a base
     * name and a _3 name. None of these four appear in DrawableIds.
     */
    public static final class drawable {
        public static final int message_img_audio_playing_myself = R.drawable.message_img_audio_playing_myself;
        public static final int message_img_audio_playing_myself_3 = R.drawable.message_img_audio_playing_myself_3;
        public static final int message_img_audio_playing_yourself = R.drawable.message_img_audio_playing_yourself;
        public static final int message_img_audio_playing_yourself_3 = R.drawable.message_img_audio_playing_yourself_3;
    }

    /**
     * Raw resource ids read from R.raw. Only one entry is held.
     */
    public static final class RawIds {
        public static final int voip_outgoing_ring = R.raw.voip_outgoing_ring;
    }

    /**
     * Style ids read from R.style. The field keeps the underscore in its name, exactly as it is
     * written in R.
     */
    public static final class StyleIds {
        public static final int DialogThemeTransparent_Bottom = R.style.DialogThemeTransparent_Bottom;
    }
}
