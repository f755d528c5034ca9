/*
 * Collects the account part's resource ids into nested holder classes, one per resource kind,
 * where each field copies the R field of the same name, so code can reach them through
 * AccountResources. There are two sets of holders: LayoutRes, IdRes, StringRes, DrawableRes and
 * StyleRes, and the lowercase layout, string, drawable, style and mipmap, named like R's own
 * nested classes. Where a resource appears in both sets, both fields hold the same R value. A few
 * resources, such as account_please_input_nickname, the two seekbar drawables,
 * DialogThemeTransparent and the mipmap icon, are reachable only through the lowercase set. R here
 * is the account package's own R class, since it is used without an import.
 */
package cn.alvezo.im.app.account;

/**
 * Resource ids of the account part, by the names its code uses; each points at R.
 */
public final class AccountResources {

    /**
     * Holds the activity, dialog, fragment and list-item layouts, kept in alphabetical order
     * across the whole class. Each field reads its value from R.layout, so a field that names a
     * layout R lacks stops compilation here, and a renamed layout must be renamed here too. All
     * eleven entries of the lowercase layout class below are repeated here with the same values,
     * so either holder can be used for them.
     */
    public static final class LayoutRes {
        public static final int account_activity_account_balance = R.layout.account_activity_account_balance;
        public static final int account_activity_address_list = R.layout.account_activity_address_list;
        public static final int account_activity_agreement = R.layout.account_activity_agreement;
        public static final int account_activity_blacklist = R.layout.account_activity_blacklist;
        public static final int account_activity_confirm_order = R.layout.account_activity_confirm_order;
        public static final int account_activity_edit_account_info = R.layout.account_activity_edit_account_info;
        public static final int account_activity_edit_address = R.layout.account_activity_edit_address;
        public static final int account_activity_edit_alias_name = R.layout.account_activity_edit_alias_name;
        public static final int account_activity_edit_motto = R.layout.account_activity_edit_motto;
        public static final int account_activity_exchange_diamonds = R.layout.account_activity_exchange_diamonds;
        public static final int account_activity_forget_set_mobile = R.layout.account_activity_forget_set_mobile;
        public static final int account_activity_forget_set_password = R.layout.account_activity_forget_set_password;
        public static final int account_activity_gift_list = R.layout.account_activity_gift_list;
        public static final int account_activity_gift_ranking = R.layout.account_activity_gift_ranking;
        public static final int account_activity_goods_info = R.layout.account_activity_goods_info;
        public static final int account_activity_level_info = R.layout.account_activity_level_info;
        public static final int account_activity_login = R.layout.account_activity_login;
        public static final int account_activity_mall = R.layout.account_activity_mall;
        public static final int account_activity_mobile_info = R.layout.account_activity_mobile_info;
        public static final int account_activity_order_list = R.layout.account_activity_order_list;
        public static final int account_activity_pay_info = R.layout.account_activity_pay_info;
        public static final int account_activity_perfect_account_info = R.layout.account_activity_perfect_account_info;
        public static final int account_activity_privacy = R.layout.account_activity_privacy;
        public static final int account_activity_ranking = R.layout.account_activity_ranking;
        public static final int account_activity_recharge_diamonds = R.layout.account_activity_recharge_diamonds;
        public static final int account_activity_red_packet_list = R.layout.account_activity_red_packet_list;
        public static final int account_activity_register = R.layout.account_activity_register;
        public static final int account_activity_reward = R.layout.account_activity_reward;
        public static final int account_activity_setting = R.layout.account_activity_setting;
        public static final int account_activity_update_mobile = R.layout.account_activity_update_mobile;
        public static final int account_activity_user_dynamic_list = R.layout.account_activity_user_dynamic_list;
        public static final int account_activity_user_info = R.layout.account_activity_user_info;
        public static final int account_activity_wallet = R.layout.account_activity_wallet;
        public static final int account_activity_withdraw = R.layout.account_activity_withdraw;
        public static final int account_activity_withdraw_account = R.layout.account_activity_withdraw_account;
        public static final int account_activity_withdraw_auth = R.layout.account_activity_withdraw_auth;
        public static final int account_activity_withdraw_help = R.layout.account_activity_withdraw_help;
        public static final int account_activity_withdraw_info = R.layout.account_activity_withdraw_info;
        public static final int account_activity_withdraw_record_list = R.layout.account_activity_withdraw_record_list;
        public static final int account_dialog_birthday = R.layout.account_dialog_birthday;
        public static final int account_dialog_check_auth = R.layout.account_dialog_check_auth;
        public static final int account_dialog_crown_code = R.layout.account_dialog_crown_code;
        public static final int account_dialog_exchange_tip = R.layout.account_dialog_exchange_tip;
        public static final int account_dialog_gender = R.layout.account_dialog_gender;
        public static final int account_dialog_nickname = R.layout.account_dialog_nickname;
        public static final int account_dialog_region = R.layout.account_dialog_region;
        public static final int account_fragment_diamonds = R.layout.account_fragment_diamonds;
        public static final int account_fragment_gift_list = R.layout.account_fragment_gift_list;
        public static final int account_fragment_gift_ranking = R.layout.account_fragment_gift_ranking;
        public static final int account_fragment_gold = R.layout.account_fragment_gold;
        public static final int account_fragment_mine = R.layout.account_fragment_mine;
        public static final int account_fragment_ranking_list = R.layout.account_fragment_ranking_list;
        public static final int account_item_address_list = R.layout.account_item_address_list;
        public static final int account_item_blacklist_list = R.layout.account_item_blacklist_list;
        public static final int account_item_exchange_list = R.layout.account_item_exchange_list;
        public static final int account_item_gift_ranking_gold_list = R.layout.account_item_gift_ranking_gold_list;
        public static final int account_item_gift_ranking_list = R.layout.account_item_gift_ranking_list;
        public static final int account_item_gift_receive_record_list = R.layout.account_item_gift_receive_record_list;
        public static final int account_item_gift_send_record_list = R.layout.account_item_gift_send_record_list;
        public static final int account_item_goods_info_banner_pager = R.layout.account_item_goods_info_banner_pager;
        public static final int account_item_level_rule_list = R.layout.account_item_level_rule_list;
        public static final int account_item_mall_list = R.layout.account_item_mall_list;
        public static final int account_item_mine_gift_ranking_list = R.layout.account_item_mine_gift_ranking_list;
        public static final int account_item_order_list = R.layout.account_item_order_list;
        public static final int account_item_ranking_list = R.layout.account_item_ranking_list;
        public static final int account_item_ranking_top_list = R.layout.account_item_ranking_top_list;
        public static final int account_item_recharge_list = R.layout.account_item_recharge_list;
        public static final int account_item_red_packet_list = R.layout.account_item_red_packet_list;
        public static final int account_item_region_list = R.layout.account_item_region_list;
        public static final int account_item_reward_task_list = R.layout.account_item_reward_task_list;
        public static final int account_item_withdraw_record_list = R.layout.account_item_withdraw_record_list;
    }

    /**
     * View ids used by the account layouts. The field names copy the R.id names exactly, including
     * mixed-case entries such as tvmoney and type0 to type3, so a lookup by the R name finds the
     * same field here. An id may be declared by several layouts, so one entry here can match views
     * in more than one screen.
     */
    public static final class IdRes {
        public static final int btnAliPay = R.id.btnAliPay;
        public static final int btnWeChat = R.id.btnWeChat;
        public static final int etAddress = R.id.etAddress;
        public static final int etAliasName = R.id.etAliasName;
        public static final int etAlipayNumber = R.id.etAlipayNumber;
        public static final int etCode = R.id.etCode;
        public static final int etConfirmPassword = R.id.etConfirmPassword;
        public static final int etMobile = R.id.etMobile;
        public static final int etMotto = R.id.etMotto;
        public static final int etNickname = R.id.etNickname;
        public static final int etPassword = R.id.etPassword;
        public static final int etRealName = R.id.etRealName;
        public static final int etReceiver = R.id.etReceiver;
        public static final int flAvatar = R.id.flAvatar;
        public static final int flDecoration = R.id.flDecoration;
        public static final int ivCurrentRechargeLevel = R.id.ivCurrentRechargeLevel;
        public static final int ivMineHead = R.id.ivMineHead;
        public static final int ivNextRechargeLevel = R.id.ivNextRechargeLevel;
        public static final int ivPositiveBackground = R.id.ivPositiveBackground;
        public static final int ivRechargeLevelProgress = R.id.ivRechargeLevelProgress;
        public static final int ivReverseBackground = R.id.ivReverseBackground;
        public static final int llHeader = R.id.llHeader;
        public static final int llInfo = R.id.llInfo;
        public static final int llSign = R.id.llSign;
        public static final int payTypeGroup = R.id.payTypeGroup;
        public static final int pictureViewAvatar = R.id.pictureViewAvatar;
        public static final int radioGroup = R.id.radioGroup;
        public static final int recyclerViewAddress = R.id.recyclerViewAddress;
        public static final int recyclerViewBlacklist = R.id.recyclerViewBlacklist;
        public static final int recyclerViewDaily = R.id.recyclerViewDaily;
        public static final int recyclerViewGift = R.id.recyclerViewGift;
        public static final int recyclerViewGrowUp = R.id.recyclerViewGrowUp;
        public static final int recyclerViewMall = R.id.recyclerViewMall;
        public static final int recyclerViewNovice = R.id.recyclerViewNovice;
        public static final int recyclerViewOrder = R.id.recyclerViewOrder;
        public static final int recyclerViewRanking = R.id.recyclerViewRanking;
        public static final int recyclerViewRecharge = R.id.recyclerViewRecharge;
        public static final int recyclerViewRecord = R.id.recyclerViewRecord;
        public static final int recyclerViewRule = R.id.recyclerViewRule;
        public static final int refreshLayoutAddress = R.id.refreshLayoutAddress;
        public static final int refreshLayoutBlacklist = R.id.refreshLayoutBlacklist;
        /**
         * The balance binding passes R.id.refreshLayoutContent to mapBindings and casts the view
         * it finds to RefreshLayout in binding slot 5. This field holds that same id value.
         */
        public static final int refreshLayoutContent = R.id.refreshLayoutContent;
        public static final int refreshLayoutMall = R.id.refreshLayoutMall;
        public static final int refreshLayoutOrder = R.id.refreshLayoutOrder;
        public static final int refreshLayoutRecord = R.id.refreshLayoutRecord;
        public static final int seekBarExchange = R.id.seekBarExchange;
        public static final int toolbarLevel = R.id.toolbarLevel;
        public static final int toolbarReward = R.id.toolbarReward;
        public static final int tvCurrentLevel = R.id.tvCurrentLevel;
        public static final int tvGoldTitle = R.id.tvGoldTitle;
        public static final int tvLevelCurrent = R.id.tvLevelCurrent;
        public static final int tvLevelNext = R.id.tvLevelNext;
        public static final int tvLevelProgress = R.id.tvLevelProgress;
        public static final int tvmoney = R.id.tvmoney;
        public static final int type0 = R.id.type0;
        public static final int type1 = R.id.type1;
        public static final int type2 = R.id.type2;
        public static final int type3 = R.id.type3;
        public static final int viewPagerBanner = R.id.viewPagerBanner;
        public static final int viewPagerRanking = R.id.viewPagerRanking;
        public static final int viewPagerRegion = R.id.viewPagerRegion;
        public static final int viewPagerWallet = R.id.viewPagerWallet;
        public static final int viewStatusBar = R.id.viewStatusBar;
        public static final int viewPagerGiftList = R.id.viewPagerGiftList;
        public static final int webViewDetails = R.id.webViewDetails;
        public static final int wheelViewCrown = R.id.wheelViewCrown;
        public static final int wheelViewDay = R.id.wheelViewDay;
        public static final int wheelViewMonth = R.id.wheelViewMonth;
        public static final int wheelViewYear = R.id.wheelViewYear;
    }

    /**
     * String resources of the account part. Entries without the account_ prefix, namely cancel,
     * confirm and save, are still read from this package's R.string, like the rest.
     * account_please_input_nickname is not listed in this holder; it appears only in the lowercase
     * string class below.
     */
    public static final class StringRes {
        public static final int account_account_info_save_tip = R.string.account_account_info_save_tip;
        public static final int account_confirm_to_logout = R.string.account_confirm_to_logout;
        public static final int account_exchange_now = R.string.account_exchange_now;
        public static final int account_format_account_sign = R.string.account_format_account_sign;
        public static final int account_format_can_withdraw_amount = R.string.account_format_can_withdraw_amount;
        public static final int account_format_diamonds = R.string.account_format_diamonds;
        public static final int account_format_exchange_date = R.string.account_format_exchange_date;
        public static final int account_format_express = R.string.account_format_express;
        public static final int account_format_gold = R.string.account_format_gold;
        public static final int account_format_gold_price = R.string.account_format_gold_price;
        public static final int account_format_order_id = R.string.account_format_order_id;
        public static final int account_format_receive_gold = R.string.account_format_receive_gold;
        public static final int account_format_rmb = R.string.account_format_rmb;
        public static final int account_format_rmb_symbol = R.string.account_format_rmb_symbol;
        public static final int account_format_send_gold = R.string.account_format_send_gold;
        public static final int account_format_sign_already_receive = R.string.account_format_sign_already_receive;
        public static final int account_format_tomorrow_sign_reword = R.string.account_format_tomorrow_sign_reword;
        public static final int account_format_version_name = R.string.account_format_version_name;
        public static final int account_format_wallet_id_card_tip = R.string.account_format_wallet_id_card_tip;
        public static final int account_format_wallet_real_name_tip = R.string.account_format_wallet_real_name_tip;
        public static final int account_get_code = R.string.account_get_code;
        public static final int account_limit_exchange = R.string.account_limit_exchange;
        public static final int account_please_input_account = R.string.account_please_input_account;
        public static final int account_please_input_address_details = R.string.account_please_input_address_details;
        public static final int account_please_input_addressee = R.string.account_please_input_addressee;
        public static final int account_please_input_contact_information = R.string.account_please_input_contact_information;
        public static final int account_please_input_correct_login_password = R.string.account_please_input_correct_login_password;
        public static final int account_please_input_correct_mobile_number = R.string.account_please_input_correct_mobile_number;
        public static final int account_please_input_correct_verification_code = R.string.account_please_input_correct_verification_code;
        public static final int account_please_input_login_password = R.string.account_please_input_login_password;
        public static final int account_please_input_mobile_number = R.string.account_please_input_mobile_number;
        public static final int account_please_input_new_password = R.string.account_please_input_new_password;
        public static final int account_please_input_verification_code = R.string.account_please_input_verification_code;
        public static final int account_please_select = R.string.account_please_select;
        public static final int account_please_select_gender = R.string.account_please_select_gender;
        public static final int account_please_select_receipt_info = R.string.account_please_select_receipt_info;
        public static final int account_please_select_the_region = R.string.account_please_select_the_region;
        public static final int account_please_set_age = R.string.account_please_set_age;
        public static final int account_please_set_nickname = R.string.account_please_set_nickname;
        public static final int account_please_upload_avatar = R.string.account_please_upload_avatar;
        public static final int account_register_account_tip = R.string.account_register_account_tip;
        public static final int account_stock_empty = R.string.account_stock_empty;
        public static final int account_two_cipher_inconsistencies = R.string.account_two_cipher_inconsistencies;
        public static final int account_wait_to_retry_get_code = R.string.account_wait_to_retry_get_code;
        public static final int cancel = R.string.cancel;
        public static final int confirm = R.string.confirm;
        public static final int save = R.string.save;
    }

    /**
     * Drawables reachable through this holder: the two gender icons and the three reward-task
     * icons. The two seekbar drawables are listed only in the lowercase drawable class, so code
     * that needs them must use that class.
     */
    public static final class DrawableRes {
        public static final int account_ic_mine_female = R.drawable.account_ic_mine_female;
        public static final int account_ic_mine_male = R.drawable.account_ic_mine_male;
        public static final int account_ic_reward_task_daily = R.drawable.account_ic_reward_task_daily;
        public static final int account_ic_reward_task_grow_up = R.drawable.account_ic_reward_task_grow_up;
        public static final int account_ic_reward_task_novice = R.drawable.account_ic_reward_task_novice;
    }

    /**
     * Its only entry, DialogThemeTransparent_Bottom, is also listed in the lowercase style class
     * with the same R.style value. DialogThemeTransparent, the other dialog style, is listed only
     * in the lowercase style class.
     */
    public static final class StyleRes {
        public static final int DialogThemeTransparent_Bottom = R.style.DialogThemeTransparent_Bottom;
    }

    /**
     * Lowercase holder named like R.layout. All eleven of its entries are also in LayoutRes with
     * identical values, so changing a layout name here means changing it in LayoutRes as well, or
     * the two fields will point at different resources.
     */
    public static final class layout {
        public static final int account_activity_gift_list = R.layout.account_activity_gift_list;
        public static final int account_activity_gift_ranking = R.layout.account_activity_gift_ranking;
        public static final int account_dialog_birthday = R.layout.account_dialog_birthday;
        public static final int account_dialog_gender = R.layout.account_dialog_gender;
        public static final int account_dialog_nickname = R.layout.account_dialog_nickname;
        public static final int account_dialog_region = R.layout.account_dialog_region;
        public static final int account_fragment_gift_list = R.layout.account_fragment_gift_list;
        public static final int account_item_gift_ranking_gold_list = R.layout.account_item_gift_ranking_gold_list;
        public static final int account_item_gift_ranking_list = R.layout.account_item_gift_ranking_list;
        public static final int account_item_gift_receive_record_list = R.layout.account_item_gift_receive_record_list;
        public static final int account_item_gift_send_record_list = R.layout.account_item_gift_send_record_list;
    }

    /**
     * Its only entry, account_please_input_nickname, is not repeated in StringRes, so this class
     * is the only route to it through AccountResources.
     */
    public static final class string {
        public static final int account_please_input_nickname = R.string.account_please_input_nickname;
    }

    /**
     * Holds the background and progress drawables of the exchange seekbar. Neither is repeated in
     * DrawableRes.
     */
    public static final class drawable {
        public static final int account_seekbar_exchange_background = R.drawable.account_seekbar_exchange_background;
        public static final int account_seekbar_exchange_progress1 = R.drawable.account_seekbar_exchange_progress1;
    }

    /**
     * Holds both dialog themes. DialogThemeTransparent_Bottom is repeated in StyleRes with the
     * same value; DialogThemeTransparent is listed only here.
     */
    public static final class style {
        public static final int DialogThemeTransparent = R.style.DialogThemeTransparent;
        public static final int DialogThemeTransparent_Bottom = R.style.DialogThemeTransparent_Bottom;
    }

    /**
     * The one mipmap resource of the part, read from R.mipmap rather than R.drawable because it is
     * declared as a different resource type. It has no counterpart in the other set of holders.
     */
    public static final class mipmap {
        public static final int account_ic_seekbar_progress_slider = R.mipmap.account_ic_seekbar_progress_slider;
    }
}
