/*
 * Groups the package's Android resource ids into nested holder classes, one per resource kind:
 * layouts, view ids, strings, drawables and a style. Every constant is a static int copied from
 * the R field of the same name in this package, so code can reach all of them through one class.
 * Beyond these fields there is no behavior, no method and no shared mutable state. Each nested
 * class gets its values when it is first initialized, and it reads whatever R holds at that
 * moment.
 */
package cn.alvezo.im.app.dynamic;

/**
 * Resource ids of the dynamic part, by the names its code uses; each points at R.
 */
public final class DynamicResources {

    /**
     * Holds layout ids from R.layout, the kind of id a layout inflater or setContentView accepts.
     * Each field name must match an R.layout entry exactly, or this class fails to compile.
     * Renaming or deleting a layout file therefore needs a matching change here.
     */
    public static final class LayoutRes {
        public static final int dynamic_activity_dynamic_info = R.layout.dynamic_activity_dynamic_info;
        public static final int dynamic_activity_dynamic_topic_info = R.layout.dynamic_activity_dynamic_topic_info;
        public static final int dynamic_activity_dynamic_topic_list = R.layout.dynamic_activity_dynamic_topic_list;
        public static final int dynamic_activity_notice_list = R.layout.dynamic_activity_notice_list;
        public static final int dynamic_activity_publish_dynamic = R.layout.dynamic_activity_publish_dynamic;
        public static final int dynamic_activity_user_dynamic_list = R.layout.dynamic_activity_user_dynamic_list;
        /**
         * Dialog layouts begin here. Entries are grouped by the word after the dynamic_ prefix
         * (activity, dialog, fragment, item, view) and sorted alphabetically within each group. A
         * new layout should go in by name to keep that order.
         */
        public static final int dynamic_dialog_audio_record = R.layout.dynamic_dialog_audio_record;
        public static final int dynamic_dialog_more_action = R.layout.dynamic_dialog_more_action;
        public static final int dynamic_dialog_notice_more_action = R.layout.dynamic_dialog_notice_more_action;
        public static final int dynamic_dialog_report = R.layout.dynamic_dialog_report;
        public static final int dynamic_dialog_super_praise = R.layout.dynamic_dialog_super_praise;
        public static final int dynamic_dialog_switch_visible_range = R.layout.dynamic_dialog_switch_visible_range;
        public static final int dynamic_dialog_user_more_action = R.layout.dynamic_dialog_user_more_action;
        public static final int dynamic_fragment_dynamic = R.layout.dynamic_fragment_dynamic;
        /**
         * The item layouts run from here through dynamic_item_user_dynamic_list. Names differ only
         * by their middle words, so a new entry should be checked against its neighbours to avoid
         * a near-duplicate.
         */
        public static final int dynamic_item_dynamic_comment_list = R.layout.dynamic_item_dynamic_comment_list;
        public static final int dynamic_item_dynamic_comment_reply_list = R.layout.dynamic_item_dynamic_comment_reply_list;
        public static final int dynamic_item_dynamic_info_audio_comment_list = R.layout.dynamic_item_dynamic_info_audio_comment_list;
        public static final int dynamic_item_dynamic_info_comment_list = R.layout.dynamic_item_dynamic_info_comment_list;
        public static final int dynamic_item_dynamic_info_dynamic_list = R.layout.dynamic_item_dynamic_info_dynamic_list;
        public static final int dynamic_item_dynamic_info_title_list = R.layout.dynamic_item_dynamic_info_title_list;
        public static final int dynamic_item_dynamic_list = R.layout.dynamic_item_dynamic_list;
        public static final int dynamic_item_dynamic_notice_list = R.layout.dynamic_item_dynamic_notice_list;
        public static final int dynamic_item_dynamic_recommend_topic_list = R.layout.dynamic_item_dynamic_recommend_topic_list;
        public static final int dynamic_item_dynamic_recommend_topic_list_list = R.layout.dynamic_item_dynamic_recommend_topic_list_list;
        public static final int dynamic_item_dynamic_topic_list = R.layout.dynamic_item_dynamic_topic_list;
        public static final int dynamic_item_topic_info_info_list = R.layout.dynamic_item_topic_info_info_list;
        public static final int dynamic_item_user_dynamic_list = R.layout.dynamic_item_user_dynamic_list;
        /**
         * The expand and shrink variants are two distinct layout ids. Switching between them means
         * using a different id, not setting a flag on one layout.
         */
        public static final int dynamic_view_audio_fixed_play_expand = R.layout.dynamic_view_audio_fixed_play_expand;
        public static final int dynamic_view_audio_fixed_play_shrink = R.layout.dynamic_view_audio_fixed_play_shrink;
        public static final int dynamic_view_audio_play = R.layout.dynamic_view_audio_play;
        public static final int dynamic_view_audio_record = R.layout.dynamic_view_audio_record;
        public static final int dynamic_view_picture_layout = R.layout.dynamic_view_picture_layout;
    }

    /**
     * Holds view ids from R.id. A field compiles only while some layout still declares an id of
     * that exact name, so renaming a view id in XML breaks this line as well as its users.
     */
    public static final class Id {
        public static final int audioFixedPlayView = R.id.audioFixedPlayView;
        public static final int audioRecordView = R.id.audioRecordView;
        public static final int audioShowView = R.id.audioShowView;
        public static final int etContent = R.id.etContent;
        public static final int etKeyword = R.id.etKeyword;
        public static final int flAudioPlay = R.id.flAudioPlay;
        public static final int ivAudioDelete = R.id.ivAudioDelete;
        public static final int ivAudioPlay = R.id.ivAudioPlay;
        public static final int ivAudioShowDelete = R.id.ivAudioShowDelete;
        public static final int ivClose = R.id.ivClose;
        public static final int ivDeleteRecord = R.id.ivDeleteRecord;
        public static final int ivIcon = R.id.ivIcon;
        public static final int ivNext = R.id.ivNext;
        public static final int ivPlay = R.id.ivPlay;
        public static final int ivProgress = R.id.ivProgress;
        public static final int ivSelectRecord = R.id.ivSelectRecord;
        public static final int ivStop = R.id.ivStop;
        public static final int recordProgressView = R.id.recordProgressView;
        public static final int recyclerViewComment = R.id.recyclerViewComment;
        public static final int recyclerViewDynamic = R.id.recyclerViewDynamic;
        public static final int recyclerViewNotice = R.id.recyclerViewNotice;
        public static final int recyclerViewTopic = R.id.recyclerViewTopic;
        public static final int refreshLayoutDynamic = R.id.refreshLayoutDynamic;
        public static final int refreshLayoutNotice = R.id.refreshLayoutNotice;
        public static final int refreshLayoutTopic = R.id.refreshLayoutTopic;
        public static final int toolbar = R.id.toolbar;
        public static final int tvAudioPlayTime = R.id.tvAudioPlayTime;
        public static final int tvChatFollow = R.id.tvChatFollow;
        public static final int tvContent = R.id.tvContent;
        public static final int tvCountDownTime = R.id.tvCountDownTime;
        public static final int tvCurrentProgress = R.id.tvCurrentProgress;
        public static final int tvRecordStatus = R.id.tvRecordStatus;
        public static final int tvTip = R.id.tvTip;
        public static final int tvTotalProgress = R.id.tvTotalProgress;
        public static final int viewStatusBar = R.id.viewStatusBar;
        public static final int webViewContent = R.id.webViewContent;
    }

    /**
     * llContent is also an R.id value, but it sits in its own class apart from Id. Both classes
     * read from the same R.id table, so the split only changes how callers spell the reference.
     */
    public static final class IdRes {
        public static final int llContent = R.id.llContent;
    }

    /**
     * StringRes and Strings both hold R.string ids of the same int kind. Which class a string
     * lands in has no effect on how it is resolved.
     */
    public static final class StringRes {
        public static final int dynamic_full_text = R.string.dynamic_full_text;
        public static final int dynamic_retract = R.string.dynamic_retract;
    }

    /**
     * Both entries here carry format in their names. Callers should check the string resource for
     * placeholders before passing arguments.
     */
    public static final class Strings {
        public static final int dynamic_format_account_sign = R.string.dynamic_format_account_sign;
        public static final int dynamic_format_topic_title = R.string.dynamic_format_topic_title;
    }

    /**
     * Holds drawable ids. The notice praise icon comes in a read and an unread variant, and the
     * audio playing image has a second, numbered variant. Each variant is its own id.
     */
    public static final class DrawableRes {
        public static final int dynamic_ic_dynamic_notice_praise_read = R.drawable.dynamic_ic_dynamic_notice_praise_read;
        public static final int dynamic_ic_dynamic_notice_praise_unread = R.drawable.dynamic_ic_dynamic_notice_praise_unread;
        public static final int dynamic_ic_visible_range_checked = R.drawable.dynamic_ic_visible_range_checked;
        public static final int dynamic_img_audio_playing = R.drawable.dynamic_img_audio_playing;
        public static final int dynamic_img_audio_playing_3 = R.drawable.dynamic_img_audio_playing_3;
    }

    /**
     * Holds the one R.style id this class exposes. A theme passed to a dialog constructor is given
     * as an id of this kind.
     */
    public static final class Style {
        public static final int DialogThemeTransparent = R.style.DialogThemeTransparent;
    }
}
