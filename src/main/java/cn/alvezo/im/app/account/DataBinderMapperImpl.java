/*
 * Maps the account module's layout resources to the binding classes that wrap their inflated
 * views, and answers the reverse lookups that the data binding runtime asks of a mapper. The same
 * layout set appears in three tables. layoutIdByResource turns a resource id into a local id from
 * 1 to 71. The two createBindingGroup methods turn that local id and the view's tag into a new
 * binding. LayoutIdHolder turns a tag string back into a resource id. As an example,
 * getLayoutId("layout/account_activity_login_0") yields the login resource id, the static table
 * turns that into local id 17, and group one builds a LoginBindingImpl. VariableNameHolder
 * supplies names for variable ids, collectDependencies lists the mappers of other packages, and
 * every table is filled once during class initialisation and only read afterwards.
 */
package cn.alvezo.im.app.account;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.account.binding.GiftRankingBindingImpl;
import cn.alvezo.im.app.account.binding.GoodsInfoBindingImpl;
import cn.alvezo.im.app.account.binding.LevelInfoBindingImpl;
import cn.alvezo.im.app.account.binding.LoginBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityMallBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityMobileInfoBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityOrderListBindingImpl;
import cn.alvezo.im.app.account.binding.PayInfoBindingImpl;
import cn.alvezo.im.app.account.binding.PerfectAccountInfoBindingImpl;
import cn.alvezo.im.app.account.binding.PrivacyBindingImpl;
import cn.alvezo.im.app.account.binding.RankingBindingImpl;
import cn.alvezo.im.app.account.binding.RechargeDiamondsBindingImpl;
import cn.alvezo.im.app.account.binding.RedPacketListBindingImpl;
import cn.alvezo.im.app.account.binding.RegisterBindingImpl;
import cn.alvezo.im.app.account.binding.AccountRewardBindingImpl;
import cn.alvezo.im.app.account.binding.SettingActivityBindingImpl;
import cn.alvezo.im.app.account.binding.UpdateMobileBindingImpl;
import cn.alvezo.im.app.dynamic.binding.UserDynamicListBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityUserInfoBindingImpl;
import cn.alvezo.im.app.account.binding.WalletActivityBindingImpl;
import cn.alvezo.im.app.account.binding.WithdrawAccountActivityBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityWithdrawAuthBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityWithdrawBindingImpl;
import cn.alvezo.im.app.account.binding.WithdrawHelpBindingImpl;
import cn.alvezo.im.app.account.binding.WithdrawInfoBindingImpl;
import cn.alvezo.im.app.account.binding.WithdrawRecordListBindingImpl;
import cn.alvezo.im.app.account.binding.BirthdayDialogBindingImpl;
import cn.alvezo.im.app.account.binding.CheckAuthDialogBindingImpl;
import cn.alvezo.im.app.account.binding.CrownCodeDialogBindingImpl;
import cn.alvezo.im.app.account.binding.ExchangeTipDialogBindingImpl;
import cn.alvezo.im.app.account.binding.GenderDialogBindingImpl;
import cn.alvezo.im.app.account.binding.AccountNicknameDialogBindingImpl;
import cn.alvezo.im.app.account.binding.AccountRegionDialogBindingImpl;
import cn.alvezo.im.app.account.binding.DiamondsFragmentBindingImpl;
import cn.alvezo.im.app.account.binding.GiftListFragmentBindingImpl;
import cn.alvezo.im.app.account.binding.GiftRankingFragmentBindingImpl;
import cn.alvezo.im.app.account.binding.GoldFragmentBindingImpl;
import cn.alvezo.im.app.account.binding.FragmentMineBindingImpl;
import cn.alvezo.im.app.account.binding.RankingListBindingImpl;
import cn.alvezo.im.app.account.binding.AddressItemBindingImpl;
import cn.alvezo.im.app.account.binding.BlacklistItemBindingImpl;
import cn.alvezo.im.app.account.binding.ExchangeItemBindingImpl;
import cn.alvezo.im.app.account.binding.GiftRankingGoldItemBindingImpl;
import cn.alvezo.im.app.account.binding.GiftRankingItemBindingImpl;
import cn.alvezo.im.app.account.binding.GiftReceiveRecordBindingImpl;
import cn.alvezo.im.app.account.binding.GiftSendRecordBindingImpl;
import cn.alvezo.im.app.account.binding.BannerPagerBindingImpl;
import cn.alvezo.im.app.account.binding.LevelRuleListBindingImpl;
import cn.alvezo.im.app.account.binding.MallListBindingImpl;
import cn.alvezo.im.app.account.binding.MineGiftRankingListBindingImpl;
import cn.alvezo.im.app.account.binding.OrderListBindingImpl;
import cn.alvezo.im.app.account.binding.RankingItemBindingImpl;
import cn.alvezo.im.app.account.binding.RankingTopListBindingImpl;
import cn.alvezo.im.app.account.binding.RechargeListBindingImpl;
import cn.alvezo.im.app.account.binding.ItemRedPacketListBindingImpl;
import cn.alvezo.im.app.account.binding.ItemRegionListBindingImpl;
import cn.alvezo.im.app.account.binding.ItemRewardTaskListBindingImpl;
import cn.alvezo.im.app.account.binding.ItemWithdrawRecordListBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityBlacklistBindingImpl;
import cn.alvezo.im.app.account.binding.ActivityConfirmOrderBindingImpl;
import cn.alvezo.im.app.account.binding.EditAccountInfoBindingImpl;
import cn.alvezo.im.app.account.binding.EditAddressBindingImpl;
import cn.alvezo.im.app.account.binding.EditAliasNameBindingImpl;
import cn.alvezo.im.app.account.binding.EditMottoBindingImpl;
import cn.alvezo.im.app.account.binding.ExchangeDiamondsBindingImpl;
import cn.alvezo.im.app.account.binding.ForgetSetMobileBindingImpl;
import cn.alvezo.im.app.account.binding.ForgetSetPasswordBindingImpl;
import cn.alvezo.im.app.account.binding.GiftListBindingImpl;
import cn.alvezo.im.app.account.binding.AgreementBindingImpl;
import cn.alvezo.im.app.account.binding.AccountBalanceBindingImpl;
import cn.alvezo.im.app.account.binding.AddressListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put in the static
 * block, a case in one of the two group methods, and an entry in LayoutIdHolder. Leaving out the
 * static put makes getDataBinder return null for that layout. Leaving out the holder entry makes
 * getLayoutId return 0 for its tag. Leaving out the case makes the group method return null even
 * though the tag check was passed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id, valued by local id. SparseIntArray.get returns 0 for an absent
   * key, which is why local ids start at 1: 0 is kept to mean "not one of this module's layouts".
   * The capacity of 71 equals the number of puts in the static block.
   */
  private static final SparseIntArray layoutIdByResource = new SparseIntArray(71);

  /**
   * Local ids are consecutive from 1 in the alphabetical order of the layout names, and
   * getDataBinder picks the group method from the number alone. Inserting a layout in the middle
   * renumbers every constant after it, and a constant pushed past 50 must have its case moved into
   * createBindingGroupTwo.
   */
  private static final int LAYOUT_ACCOUNT_ACTIVITY_ACCOUNT_BALANCE = 1;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_ADDRESS_LIST = 2;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_AGREEMENT = 3;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_BLACKLIST = 4;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_CONFIRM_ORDER = 5;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_EDIT_ACCOUNT_INFO = 6;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_EDIT_ADDRESS = 7;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_EDIT_ALIAS_NAME = 8;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_EDIT_MOTTO = 9;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_EXCHANGE_DIAMONDS = 10;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_FORGET_SET_MOBILE = 11;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_FORGET_SET_PASSWORD = 12;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_GIFT_LIST = 13;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_GIFT_RANKING = 14;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_GOODS_INFO = 15;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_LEVEL_INFO = 16;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_LOGIN = 17;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_MALL = 18;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_MOBILE_INFO = 19;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_ORDER_LIST = 20;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_PAY_INFO = 21;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_PERFECT_ACCOUNT_INFO = 22;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_PRIVACY = 23;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_RANKING = 24;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_RECHARGE_DIAMONDS = 25;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_RED_PACKET_LIST = 26;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_REGISTER = 27;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_REWARD = 28;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_SETTING = 29;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_UPDATE_MOBILE = 30;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_USER_DYNAMIC_LIST = 31;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_USER_INFO = 32;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WALLET = 33;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW = 34;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_ACCOUNT = 35;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_AUTH = 36;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_HELP = 37;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_INFO = 38;
  private static final int LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_RECORD_LIST = 39;
  /**
   * Dialog layouts take ids 40 to 46, so they fall in group one: (46 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACCOUNT_DIALOG_BIRTHDAY = 40;
  private static final int LAYOUT_ACCOUNT_DIALOG_CHECK_AUTH = 41;
  private static final int LAYOUT_ACCOUNT_DIALOG_CROWN_CODE = 42;
  private static final int LAYOUT_ACCOUNT_DIALOG_EXCHANGE_TIP = 43;
  private static final int LAYOUT_ACCOUNT_DIALOG_GENDER = 44;
  private static final int LAYOUT_ACCOUNT_DIALOG_NICKNAME = 45;
  private static final int LAYOUT_ACCOUNT_DIALOG_REGION = 46;
  private static final int LAYOUT_ACCOUNT_FRAGMENT_DIAMONDS = 47;
  private static final int LAYOUT_ACCOUNT_FRAGMENT_GIFT_LIST = 48;
  private static final int LAYOUT_ACCOUNT_FRAGMENT_GIFT_RANKING = 49;
  /**
   * Local id 50 is the last one handled by createBindingGroupOne: (50 - 1) / 50 = 0, while 51
   * gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACCOUNT_FRAGMENT_GOLD = 50;
  /**
   * First id of the second group; every constant from here to 71 has its case in
   * createBindingGroupTwo.
   */
  private static final int LAYOUT_ACCOUNT_FRAGMENT_MINE = 51;
  private static final int LAYOUT_ACCOUNT_FRAGMENT_RANKING_LIST = 52;
  /**
   * Row layouts, the account_item_ names, run from 53 to 71, all in group two.
   */
  private static final int LAYOUT_ACCOUNT_ITEM_ADDRESS_LIST = 53;
  private static final int LAYOUT_ACCOUNT_ITEM_BLACKLIST_LIST = 54;
  private static final int LAYOUT_ACCOUNT_ITEM_EXCHANGE_LIST = 55;
  private static final int LAYOUT_ACCOUNT_ITEM_GIFT_RANKING_GOLD_LIST = 56;
  private static final int LAYOUT_ACCOUNT_ITEM_GIFT_RANKING_LIST = 57;
  private static final int LAYOUT_ACCOUNT_ITEM_GIFT_RECEIVE_RECORD_LIST = 58;
  private static final int LAYOUT_ACCOUNT_ITEM_GIFT_SEND_RECORD_LIST = 59;
  private static final int LAYOUT_ACCOUNT_ITEM_GOODS_INFO_BANNER_PAGER = 60;
  private static final int LAYOUT_ACCOUNT_ITEM_LEVEL_RULE_LIST = 61;
  private static final int LAYOUT_ACCOUNT_ITEM_MALL_LIST = 62;
  private static final int LAYOUT_ACCOUNT_ITEM_MINE_GIFT_RANKING_LIST = 63;
  private static final int LAYOUT_ACCOUNT_ITEM_ORDER_LIST = 64;
  private static final int LAYOUT_ACCOUNT_ITEM_RANKING_LIST = 65;
  private static final int LAYOUT_ACCOUNT_ITEM_RANKING_TOP_LIST = 66;
  private static final int LAYOUT_ACCOUNT_ITEM_RECHARGE_LIST = 67;
  private static final int LAYOUT_ACCOUNT_ITEM_RED_PACKET_LIST = 68;
  private static final int LAYOUT_ACCOUNT_ITEM_REGION_LIST = 69;
  private static final int LAYOUT_ACCOUNT_ITEM_REWARD_TASK_LIST = 70;
  /**
   * Highest local id. Ids up to 100 would still land in group two; an id of 101 would give (101 -
   * 1) / 50 = 2, which getDataBinder's switch has no case for, so that layout would get null.
   */
  private static final int LAYOUT_ACCOUNT_ITEM_WITHDRAW_RECORD_LIST = 71;

  static {
    // The block runs once, when the class is first initialised, so the array is full before any
    // getDataBinder call can read it. Each put pairs an AccountResources.LayoutRes resource id
    // with the local id that selects its case.
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_account_balance, LAYOUT_ACCOUNT_ACTIVITY_ACCOUNT_BALANCE);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_address_list, LAYOUT_ACCOUNT_ACTIVITY_ADDRESS_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_agreement, LAYOUT_ACCOUNT_ACTIVITY_AGREEMENT);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_blacklist, LAYOUT_ACCOUNT_ACTIVITY_BLACKLIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_confirm_order, LAYOUT_ACCOUNT_ACTIVITY_CONFIRM_ORDER);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_edit_account_info, LAYOUT_ACCOUNT_ACTIVITY_EDIT_ACCOUNT_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_edit_address, LAYOUT_ACCOUNT_ACTIVITY_EDIT_ADDRESS);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_edit_alias_name, LAYOUT_ACCOUNT_ACTIVITY_EDIT_ALIAS_NAME);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_edit_motto, LAYOUT_ACCOUNT_ACTIVITY_EDIT_MOTTO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_exchange_diamonds, LAYOUT_ACCOUNT_ACTIVITY_EXCHANGE_DIAMONDS);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_forget_set_mobile, LAYOUT_ACCOUNT_ACTIVITY_FORGET_SET_MOBILE);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_forget_set_password, LAYOUT_ACCOUNT_ACTIVITY_FORGET_SET_PASSWORD);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_gift_list, LAYOUT_ACCOUNT_ACTIVITY_GIFT_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_gift_ranking, LAYOUT_ACCOUNT_ACTIVITY_GIFT_RANKING);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_goods_info, LAYOUT_ACCOUNT_ACTIVITY_GOODS_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_level_info, LAYOUT_ACCOUNT_ACTIVITY_LEVEL_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_login, LAYOUT_ACCOUNT_ACTIVITY_LOGIN);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_mall, LAYOUT_ACCOUNT_ACTIVITY_MALL);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_mobile_info, LAYOUT_ACCOUNT_ACTIVITY_MOBILE_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_order_list, LAYOUT_ACCOUNT_ACTIVITY_ORDER_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_pay_info, LAYOUT_ACCOUNT_ACTIVITY_PAY_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_perfect_account_info, LAYOUT_ACCOUNT_ACTIVITY_PERFECT_ACCOUNT_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_privacy, LAYOUT_ACCOUNT_ACTIVITY_PRIVACY);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_ranking, LAYOUT_ACCOUNT_ACTIVITY_RANKING);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_recharge_diamonds, LAYOUT_ACCOUNT_ACTIVITY_RECHARGE_DIAMONDS);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_red_packet_list, LAYOUT_ACCOUNT_ACTIVITY_RED_PACKET_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_register, LAYOUT_ACCOUNT_ACTIVITY_REGISTER);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_reward, LAYOUT_ACCOUNT_ACTIVITY_REWARD);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_setting, LAYOUT_ACCOUNT_ACTIVITY_SETTING);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_update_mobile, LAYOUT_ACCOUNT_ACTIVITY_UPDATE_MOBILE);
    // This layout gets local id 31 like any other; the difference is in the class its case builds,
    // not in how it is numbered here.
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_user_dynamic_list, LAYOUT_ACCOUNT_ACTIVITY_USER_DYNAMIC_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_user_info, LAYOUT_ACCOUNT_ACTIVITY_USER_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_wallet, LAYOUT_ACCOUNT_ACTIVITY_WALLET);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_withdraw, LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_withdraw_account, LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_ACCOUNT);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_withdraw_auth, LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_AUTH);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_withdraw_help, LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_HELP);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_withdraw_info, LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_INFO);
    layoutIdByResource.put(AccountResources.LayoutRes.account_activity_withdraw_record_list, LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_RECORD_LIST);
    // The dialog puts follow the activity puts because the constants are ordered by layout name,
    // not by layout kind.
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_birthday, LAYOUT_ACCOUNT_DIALOG_BIRTHDAY);
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_check_auth, LAYOUT_ACCOUNT_DIALOG_CHECK_AUTH);
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_crown_code, LAYOUT_ACCOUNT_DIALOG_CROWN_CODE);
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_exchange_tip, LAYOUT_ACCOUNT_DIALOG_EXCHANGE_TIP);
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_gender, LAYOUT_ACCOUNT_DIALOG_GENDER);
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_nickname, LAYOUT_ACCOUNT_DIALOG_NICKNAME);
    layoutIdByResource.put(AccountResources.LayoutRes.account_dialog_region, LAYOUT_ACCOUNT_DIALOG_REGION);
    layoutIdByResource.put(AccountResources.LayoutRes.account_fragment_diamonds, LAYOUT_ACCOUNT_FRAGMENT_DIAMONDS);
    layoutIdByResource.put(AccountResources.LayoutRes.account_fragment_gift_list, LAYOUT_ACCOUNT_FRAGMENT_GIFT_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_fragment_gift_ranking, LAYOUT_ACCOUNT_FRAGMENT_GIFT_RANKING);
    layoutIdByResource.put(AccountResources.LayoutRes.account_fragment_gold, LAYOUT_ACCOUNT_FRAGMENT_GOLD);
    // account_fragment_mine receives 51, the first local id that getDataBinder sends to
    // createBindingGroupTwo.
    layoutIdByResource.put(AccountResources.LayoutRes.account_fragment_mine, LAYOUT_ACCOUNT_FRAGMENT_MINE);
    layoutIdByResource.put(AccountResources.LayoutRes.account_fragment_ranking_list, LAYOUT_ACCOUNT_FRAGMENT_RANKING_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_address_list, LAYOUT_ACCOUNT_ITEM_ADDRESS_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_blacklist_list, LAYOUT_ACCOUNT_ITEM_BLACKLIST_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_exchange_list, LAYOUT_ACCOUNT_ITEM_EXCHANGE_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_gift_ranking_gold_list, LAYOUT_ACCOUNT_ITEM_GIFT_RANKING_GOLD_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_gift_ranking_list, LAYOUT_ACCOUNT_ITEM_GIFT_RANKING_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_gift_receive_record_list, LAYOUT_ACCOUNT_ITEM_GIFT_RECEIVE_RECORD_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_gift_send_record_list, LAYOUT_ACCOUNT_ITEM_GIFT_SEND_RECORD_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_goods_info_banner_pager, LAYOUT_ACCOUNT_ITEM_GOODS_INFO_BANNER_PAGER);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_level_rule_list, LAYOUT_ACCOUNT_ITEM_LEVEL_RULE_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_mall_list, LAYOUT_ACCOUNT_ITEM_MALL_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_mine_gift_ranking_list, LAYOUT_ACCOUNT_ITEM_MINE_GIFT_RANKING_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_order_list, LAYOUT_ACCOUNT_ITEM_ORDER_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_ranking_list, LAYOUT_ACCOUNT_ITEM_RANKING_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_ranking_top_list, LAYOUT_ACCOUNT_ITEM_RANKING_TOP_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_recharge_list, LAYOUT_ACCOUNT_ITEM_RECHARGE_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_red_packet_list, LAYOUT_ACCOUNT_ITEM_RED_PACKET_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_region_list, LAYOUT_ACCOUNT_ITEM_REGION_LIST);
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_reward_task_list, LAYOUT_ACCOUNT_ITEM_REWARD_TASK_LIST);
    // Last put; the array now holds 71 entries, matching its initial capacity.
    layoutIdByResource.put(AccountResources.LayoutRes.account_item_withdraw_record_list, LAYOUT_ACCOUNT_ITEM_WITHDRAW_RECORD_LIST);
  }

  /**
   * Builds the binding for a single root view: resource id to local id, then a tag check, then a
   * group method. For account_item_order_list the local id is 64, (64 - 1) / 50 = 1, and
   * createBindingGroupTwo returns an OrderListBindingImpl if the tag is
   * "layout/account_item_order_list_0". A resource id not in the table gives local id 0 and
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any resource id that was never put, so only the 71 listed layouts pass the
    // positive check below.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An untagged view with a foreign layout id
      // therefore reaches the final return null instead of throwing.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException here, while a tag that is present but wrong throws
        // IllegalArgumentException inside the group method. Callers see different exception types
        // for the two cases.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers local ids 1 to 50; for example, login's 17 gives 16 / 50 = 0.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers local ids 51 to 100; for example, 71 gives 70 / 50 = 1.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for any quotient the switch does not list. A known layout
    // with a good tag never gets here, because both group methods return from inside the switch.
    return null;
  }

  /**
   * Handles a root that yields several views. For every input this returns null. A null or empty
   * array returns at once; otherwise it only repeats the table lookup and the tag check of the
   * single-view overload, using the tag of views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null array or an empty array returns null here instead
    // of throwing.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload; an unknown layout skips the tag read entirely.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of any later views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout whose first view has no tag, this still throws, even though the
        // method would otherwise return null for that layout.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several views, so known and unknown layouts alike end at
    // this return.
    return null;
  }
  /**
   * This handles local ids 1..50. Each case accepts exactly one tag string, "layout/<layout
   * name>_0". The tag is compared with the string literal's equals, so a tag that is not a String,
   * or a String with a different name or suffix, is treated as a mismatch. A mismatch throws
   * IllegalArgumentException naming the layout and the received tag; it does not return null. The
   * binding class built for a layout is named after the binding it implements, not after the
   * layout file: account_activity_agreement builds AgreementBindingImpl, and
   * account_activity_withdraw builds ActivityWithdrawBindingImpl. Pairings must therefore be read
   * from these cases and not inferred from layout names.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case body ends in a return or a throw, so control never falls from one case into the
    // next. The method's one null return is for a local id with no case here, and getDataBinder
    // sends only ids 1 to 50 to this method.
    switch(layoutId) {
      case LAYOUT_ACCOUNT_ACTIVITY_ACCOUNT_BALANCE: {
        if("layout/account_activity_account_balance_0".equals(tag)) {
          // A new binding object is built on each call from the component and view passed to
          // getDataBinder; nothing is cached or reused between calls.
          return new AccountBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_account_balance is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_ADDRESS_LIST: {
        if("layout/account_activity_address_list_0".equals(tag)) {
          return new AddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_address_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_AGREEMENT: {
        if("layout/account_activity_agreement_0".equals(tag)) {
          return new AgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_agreement is invalid. Received: " + tag);
      }
      // The class gets an Activity prefix here (ActivityBlacklistBindingImpl), whereas the
      // blacklist row layout in group two builds BlacklistItemBindingImpl.
      case LAYOUT_ACCOUNT_ACTIVITY_BLACKLIST: {
        if("layout/account_activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_blacklist is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_CONFIRM_ORDER: {
        if("layout/account_activity_confirm_order_0".equals(tag)) {
          return new ActivityConfirmOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_confirm_order is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_EDIT_ACCOUNT_INFO: {
        if("layout/account_activity_edit_account_info_0".equals(tag)) {
          return new EditAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_edit_account_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_EDIT_ADDRESS: {
        if("layout/account_activity_edit_address_0".equals(tag)) {
          return new EditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_edit_address is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_EDIT_ALIAS_NAME: {
        if("layout/account_activity_edit_alias_name_0".equals(tag)) {
          return new EditAliasNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_edit_alias_name is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_EDIT_MOTTO: {
        if("layout/account_activity_edit_motto_0".equals(tag)) {
          return new EditMottoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_edit_motto is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_EXCHANGE_DIAMONDS: {
        if("layout/account_activity_exchange_diamonds_0".equals(tag)) {
          return new ExchangeDiamondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_exchange_diamonds is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_FORGET_SET_MOBILE: {
        if("layout/account_activity_forget_set_mobile_0".equals(tag)) {
          return new ForgetSetMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_forget_set_mobile is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_FORGET_SET_PASSWORD: {
        if("layout/account_activity_forget_set_password_0".equals(tag)) {
          return new ForgetSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_forget_set_password is invalid. Received: " + tag);
      }
      // account_activity_gift_list builds GiftListBindingImpl, while account_fragment_gift_list,
      // local id 48, builds GiftListFragmentBindingImpl. The two class names differ only by the
      // Fragment part.
      case LAYOUT_ACCOUNT_ACTIVITY_GIFT_LIST: {
        if("layout/account_activity_gift_list_0".equals(tag)) {
          return new GiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_gift_list is invalid. Received: " + tag);
      }
      // Four layouts share the gift ranking name. This activity builds GiftRankingBindingImpl, the
      // fragment builds GiftRankingFragmentBindingImpl, the row list builds
      // GiftRankingItemBindingImpl, and the mine row list builds MineGiftRankingListBindingImpl.
      case LAYOUT_ACCOUNT_ACTIVITY_GIFT_RANKING: {
        if("layout/account_activity_gift_ranking_0".equals(tag)) {
          return new GiftRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_gift_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_GOODS_INFO: {
        if("layout/account_activity_goods_info_0".equals(tag)) {
          return new GoodsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_goods_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_LEVEL_INFO: {
        if("layout/account_activity_level_info_0".equals(tag)) {
          return new LevelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_level_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_LOGIN: {
        if("layout/account_activity_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
      }
      // The mall activity builds ActivityMallBindingImpl. MallListBindingImpl is built for the row
      // layout account_item_mall_list in group two, not for a list screen.
      case LAYOUT_ACCOUNT_ACTIVITY_MALL: {
        if("layout/account_activity_mall_0".equals(tag)) {
          return new ActivityMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_mall is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_MOBILE_INFO: {
        if("layout/account_activity_mobile_info_0".equals(tag)) {
          return new ActivityMobileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_mobile_info is invalid. Received: " + tag);
      }
      // account_activity_order_list builds ActivityOrderListBindingImpl. OrderListBindingImpl,
      // despite its name, is built for the row layout account_item_order_list, local id 64.
      case LAYOUT_ACCOUNT_ACTIVITY_ORDER_LIST: {
        if("layout/account_activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_order_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_PAY_INFO: {
        if("layout/account_activity_pay_info_0".equals(tag)) {
          return new PayInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_pay_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_PERFECT_ACCOUNT_INFO: {
        if("layout/account_activity_perfect_account_info_0".equals(tag)) {
          return new PerfectAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_perfect_account_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_PRIVACY: {
        if("layout/account_activity_privacy_0".equals(tag)) {
          return new PrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_privacy is invalid. Received: " + tag);
      }
      // The ranking activity builds RankingBindingImpl, the ranking fragment builds
      // RankingListBindingImpl, and the ranking row builds RankingItemBindingImpl. A class called
      // RankingListBindingImpl therefore belongs to the fragment, not to the row.
      case LAYOUT_ACCOUNT_ACTIVITY_RANKING: {
        if("layout/account_activity_ranking_0".equals(tag)) {
          return new RankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_RECHARGE_DIAMONDS: {
        if("layout/account_activity_recharge_diamonds_0".equals(tag)) {
          return new RechargeDiamondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_recharge_diamonds is invalid. Received: " + tag);
      }
      // The red packet screen builds RedPacketListBindingImpl, while its row layout, local id 68,
      // builds ItemRedPacketListBindingImpl.
      case LAYOUT_ACCOUNT_ACTIVITY_RED_PACKET_LIST: {
        if("layout/account_activity_red_packet_list_0".equals(tag)) {
          return new RedPacketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_red_packet_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_REGISTER: {
        if("layout/account_activity_register_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_register is invalid. Received: " + tag);
      }
      // Builds AccountRewardBindingImpl, so a search for a class named RewardBindingImpl will not
      // find this layout's binding.
      case LAYOUT_ACCOUNT_ACTIVITY_REWARD: {
        if("layout/account_activity_reward_0".equals(tag)) {
          return new AccountRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_reward is invalid. Received: " + tag);
      }
      // Setting and wallet put Activity after the name (SettingActivityBindingImpl,
      // WalletActivityBindingImpl), unlike blacklist and mall, which put it before.
      case LAYOUT_ACCOUNT_ACTIVITY_SETTING: {
        if("layout/account_activity_setting_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_UPDATE_MOBILE: {
        if("layout/account_activity_update_mobile_0".equals(tag)) {
          return new UpdateMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_update_mobile is invalid. Received: " + tag);
      }
      // The only case that builds a class imported from the dynamic binding package rather than
      // the account binding package, even though the layout name carries the account prefix.
      case LAYOUT_ACCOUNT_ACTIVITY_USER_DYNAMIC_LIST: {
        if("layout/account_activity_user_dynamic_list_0".equals(tag)) {
          return new UserDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_user_dynamic_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_USER_INFO: {
        if("layout/account_activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_WALLET: {
        if("layout/account_activity_wallet_0".equals(tag)) {
          return new WalletActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW: {
        if("layout/account_activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_withdraw is invalid. Received: " + tag);
      }
      // WithdrawAccountActivityBindingImpl puts Activity at the end, while the neighbouring
      // withdraw and withdraw auth cases build ActivityWithdrawBindingImpl and
      // ActivityWithdrawAuthBindingImpl, with Activity at the front.
      case LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_ACCOUNT: {
        if("layout/account_activity_withdraw_account_0".equals(tag)) {
          return new WithdrawAccountActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_withdraw_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_AUTH: {
        if("layout/account_activity_withdraw_auth_0".equals(tag)) {
          return new ActivityWithdrawAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_withdraw_auth is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_HELP: {
        if("layout/account_activity_withdraw_help_0".equals(tag)) {
          return new WithdrawHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_withdraw_help is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_INFO: {
        if("layout/account_activity_withdraw_info_0".equals(tag)) {
          return new WithdrawInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_withdraw_info is invalid. Received: " + tag);
      }
      // This screen builds WithdrawRecordListBindingImpl; the row layout with nearly the same name
      // is local id 71 and is handled in group two.
      case LAYOUT_ACCOUNT_ACTIVITY_WITHDRAW_RECORD_LIST: {
        if("layout/account_activity_withdraw_record_list_0".equals(tag)) {
          return new WithdrawRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_withdraw_record_list is invalid. Received: " + tag);
      }
      // Dialog cases 40 to 46 put Dialog after the subject in the class name; the nickname and
      // region dialogs also gain an Account prefix.
      case LAYOUT_ACCOUNT_DIALOG_BIRTHDAY: {
        if("layout/account_dialog_birthday_0".equals(tag)) {
          return new BirthdayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_birthday is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_DIALOG_CHECK_AUTH: {
        if("layout/account_dialog_check_auth_0".equals(tag)) {
          return new CheckAuthDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_check_auth is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_DIALOG_CROWN_CODE: {
        if("layout/account_dialog_crown_code_0".equals(tag)) {
          return new CrownCodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_crown_code is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_DIALOG_EXCHANGE_TIP: {
        if("layout/account_dialog_exchange_tip_0".equals(tag)) {
          return new ExchangeTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_exchange_tip is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_DIALOG_GENDER: {
        if("layout/account_dialog_gender_0".equals(tag)) {
          return new GenderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_gender is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_DIALOG_NICKNAME: {
        if("layout/account_dialog_nickname_0".equals(tag)) {
          return new AccountNicknameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_nickname is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_DIALOG_REGION: {
        if("layout/account_dialog_region_0".equals(tag)) {
          return new AccountRegionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_dialog_region is invalid. Received: " + tag);
      }
      // Fragment cases 47 to 50 all end in FragmentBindingImpl. account_fragment_mine, in group
      // two, instead builds FragmentMineBindingImpl, with the word at the front.
      case LAYOUT_ACCOUNT_FRAGMENT_DIAMONDS: {
        if("layout/account_fragment_diamonds_0".equals(tag)) {
          return new DiamondsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_diamonds is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_FRAGMENT_GIFT_LIST: {
        if("layout/account_fragment_gift_list_0".equals(tag)) {
          return new GiftListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_gift_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_FRAGMENT_GIFT_RANKING: {
        if("layout/account_fragment_gift_ranking_0".equals(tag)) {
          return new GiftRankingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_gift_ranking is invalid. Received: " + tag);
      }
      // Last case of this group, local id 50; the next layout, account_fragment_mine at 51, is
      // handled by createBindingGroupTwo.
      case LAYOUT_ACCOUNT_FRAGMENT_GOLD: {
        if("layout/account_fragment_gold_0".equals(tag)) {
          return new GoldFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_gold is invalid. Received: " + tag);
      }
    }
    // Reached only when a local id with no case here is passed in. getDataBinder's division sends
    // only 1 to 50, each of which has a case.
    return null;
  }

  /**
   * This handles local ids 51..71 and uses the same rule as group one: one exact tag string per
   * layout, and IllegalArgumentException on any other tag. Here too the binding class name is not
   * derived from the layout name. For example, account_item_gift_send_record_list builds
   * GiftSendRecordBindingImpl, and account_item_withdraw_record_list builds ItemWithdrawRecordListBindingImpl.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Switches on the same global constants as group one, so these cases keep their values 51 to
    // 71 and are not renumbered from 1.
    switch(layoutId) {
      case LAYOUT_ACCOUNT_FRAGMENT_MINE: {
        if("layout/account_fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_mine is invalid. Received: " + tag);
      }
      // The ranking fragment builds RankingListBindingImpl, not a class with Fragment in its name,
      // unlike the group one fragments 47 to 50.
      case LAYOUT_ACCOUNT_FRAGMENT_RANKING_LIST: {
        if("layout/account_fragment_ranking_list_0".equals(tag)) {
          return new RankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_ranking_list is invalid. Received: " + tag);
      }
      // The address, blacklist and exchange row layouts drop the word List and add Item:
      // AddressItemBindingImpl, BlacklistItemBindingImpl, ExchangeItemBindingImpl.
      case LAYOUT_ACCOUNT_ITEM_ADDRESS_LIST: {
        if("layout/account_item_address_list_0".equals(tag)) {
          return new AddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_address_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_BLACKLIST_LIST: {
        if("layout/account_item_blacklist_list_0".equals(tag)) {
          return new BlacklistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_blacklist_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_EXCHANGE_LIST: {
        if("layout/account_item_exchange_list_0".equals(tag)) {
          return new ExchangeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_exchange_list is invalid. Received: " + tag);
      }
      // The gold ranking row builds GiftRankingGoldItemBindingImpl, which puts Gold before Item
      // rather than keeping the layout name's word order.
      case LAYOUT_ACCOUNT_ITEM_GIFT_RANKING_GOLD_LIST: {
        if("layout/account_item_gift_ranking_gold_list_0".equals(tag)) {
          return new GiftRankingGoldItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_gift_ranking_gold_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_GIFT_RANKING_LIST: {
        if("layout/account_item_gift_ranking_list_0".equals(tag)) {
          return new GiftRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_gift_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_GIFT_RECEIVE_RECORD_LIST: {
        if("layout/account_item_gift_receive_record_list_0".equals(tag)) {
          return new GiftReceiveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_gift_receive_record_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_GIFT_SEND_RECORD_LIST: {
        if("layout/account_item_gift_send_record_list_0".equals(tag)) {
          return new GiftSendRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_gift_send_record_list is invalid. Received: " + tag);
      }
      // The banner pager row drops both the goods_info part and any Item marker from the class
      // name: BannerPagerBindingImpl.
      case LAYOUT_ACCOUNT_ITEM_GOODS_INFO_BANNER_PAGER: {
        if("layout/account_item_goods_info_banner_pager_0".equals(tag)) {
          return new BannerPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_goods_info_banner_pager is invalid. Received: " + tag);
      }
      // account_item_level_rule_list builds LevelRuleListBindingImpl, with no Item marker, so its
      // class name reads like a list screen although the layout is a row.
      case LAYOUT_ACCOUNT_ITEM_LEVEL_RULE_LIST: {
        if("layout/account_item_level_rule_list_0".equals(tag)) {
          return new LevelRuleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_level_rule_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_MALL_LIST: {
        if("layout/account_item_mall_list_0".equals(tag)) {
          return new MallListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_mall_list is invalid. Received: " + tag);
      }
      // MineGiftRankingListBindingImpl keeps the List word from the layout name and adds no Item
      // marker, unlike GiftRankingItemBindingImpl just above.
      case LAYOUT_ACCOUNT_ITEM_MINE_GIFT_RANKING_LIST: {
        if("layout/account_item_mine_gift_ranking_list_0".equals(tag)) {
          return new MineGiftRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_mine_gift_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_ORDER_LIST: {
        if("layout/account_item_order_list_0".equals(tag)) {
          return new OrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_order_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_RANKING_LIST: {
        if("layout/account_item_ranking_list_0".equals(tag)) {
          return new RankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_ranking_list is invalid. Received: " + tag);
      }
      // The top ranking row builds RankingTopListBindingImpl; compare RankingItemBindingImpl for
      // the plain ranking row in the case above.
      case LAYOUT_ACCOUNT_ITEM_RANKING_TOP_LIST: {
        if("layout/account_item_ranking_top_list_0".equals(tag)) {
          return new RankingTopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_ranking_top_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_RECHARGE_LIST: {
        if("layout/account_item_recharge_list_0".equals(tag)) {
          return new RechargeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_recharge_list is invalid. Received: " + tag);
      }
      // From here to the end of the switch, the row classes take an Item prefix: red packet,
      // region, reward task and withdraw record.
      case LAYOUT_ACCOUNT_ITEM_RED_PACKET_LIST: {
        if("layout/account_item_red_packet_list_0".equals(tag)) {
          return new ItemRedPacketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_red_packet_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_REGION_LIST: {
        if("layout/account_item_region_list_0".equals(tag)) {
          return new ItemRegionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_region_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACCOUNT_ITEM_REWARD_TASK_LIST: {
        if("layout/account_item_reward_task_list_0".equals(tag)) {
          return new ItemRewardTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_reward_task_list is invalid. Received: " + tag);
      }
      // Local id 71 is the last case in either group. A layout appended after it would get 72 and
      // still belong in this method, since (72 - 1) / 50 = 1.
      case LAYOUT_ACCOUNT_ITEM_WITHDRAW_RECORD_LIST: {
        if("layout/account_item_withdraw_record_list_0".equals(tag)) {
          return new ItemWithdrawRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_item_withdraw_record_list is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id in 51 to 100 that has no case. Ids 72 to 100 are not in the
    // table today, but one added there without a case would end here.
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout's resource id, which a caller can then pass to
   * getDataBinder. The result is a resource id, not one of the local ids 1 to 71.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdHolder is touched, so a null call does not cause that
    // holder's map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers LayoutIdHolder's class initialisation, which fills its map;
    // later calls only read it.
    Integer tmpVal = LayoutIdHolder.layoutIdsByTag.get(tag);
    // An unknown tag gives null from the HashMap, and that null is turned into 0, the same value
    // that means unknown in layoutIdByResource. Returning tmpVal unboxed without the check would
    // throw NullPointerException for such tags.
    return tmpVal != null ? tmpVal : 0;
  }

  /**
   * SparseArray.get returns null for an id without an entry, so any id outside 0 to 185 yields
   * null rather than throwing. The first call initialises VariableNameHolder and builds its table.
   */
  @Override
  public String convertBrIdToString(int variableId) {
    return VariableNameHolder.variableNames.get(variableId);
  }

  /**
   * Builds a new list with new mapper instances on each call; nothing is cached. The capacity of
   * 10 equals the number of adds, and the list keeps the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
      // This is a different class from the enclosing one despite the shared simple name; it lives
      // in the account model subpackage.
      result.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
      result.add(new cn.alvezo.im.app.dynamic.model.DataBinderMapperImpl());
      result.add(new cn.alvezo.im.app.message.model.DataBinderMapperImpl());
      result.add(new cn.alvezo.im.app.model.DataBinderMapperImpl());
      result.add(new cn.alvezo.im.app.room.model.DataBinderMapperImpl());
      result.add(new cn.alvezo.im.appchat.model.DataBinderMapperImpl());
      result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
      result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
      result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
      // The last entry comes from the data binding library's base adapters package rather than
      // from one of this application's packages.
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so Java builds it on the first
   * convertBrIdToString call and not when the outer class is loaded. Keys run from 0 to 185 with
   * no gaps.
   */
  private static class VariableNameHolder {
    /**
     * The capacity of 187 leaves room for the 186 entries, keys 0 to 185, that are put below.
     */
    static final SparseArray<String> variableNames = new SparseArray<String>(187);
    static {
      // Key 0 holds _all; every other name in this table has a positive key, so an id of 0 never
      // returns one of those names.
      variableNames.put(0, "_all");
      variableNames.put(1, "shareWeiboClickListener");
      variableNames.put(2, "hideView");
      variableNames.put(3, "shareQQFriendClickListener");
      variableNames.put(4, "positiveClickListener");
      variableNames.put(5, "shareWechatFriendClickListener");
      variableNames.put(6, "content");
      variableNames.put(7, "negativeText");
      variableNames.put(8, "confirmClickListener");
      variableNames.put(9, "albumClickListener");
      variableNames.put(10, "shareWechatCircleClickListener");
      variableNames.put(11, "cancelClickListener");
      variableNames.put(12, "positiveText");
      variableNames.put(13, "cameraClickListener");
      variableNames.put(14, "shareQQZoneClickListener");
      variableNames.put(15, "permissionInfo");
      variableNames.put(16, "negativeClickListener");
      variableNames.put(17, "superPraised");
      variableNames.put(18, "formatSuperPraiseCount");
      variableNames.put(19, "praised");
      variableNames.put(20, "nothing");
      variableNames.put(21, "mutualFriend");
      variableNames.put(22, "focused");
      variableNames.put(23, "formatPraiseCount");
      variableNames.put(24, "followed");
      variableNames.put(25, "fans");
      variableNames.put(26, "mobileClickListener");
      variableNames.put(27, "orderType");
      variableNames.put(28, "alipayInfo");
      variableNames.put(29, "birthdayTimeMillis");
      variableNames.put(30, "diamondsAmount");
      variableNames.put(31, "fansListClickListener");
      variableNames.put(32, "giftRankingClickListener");
      variableNames.put(33, "countDownTime");
      variableNames.put(34, "goldRankingItemBean");
      variableNames.put(35, "rankingClickListener");
      variableNames.put(36, "deleteClickListener");
      variableNames.put(37, "rechargeItemBean");
      variableNames.put(38, "showNovice");
      variableNames.put(39, "showDaily");
      variableNames.put(40, "balance");
      variableNames.put(41, "enterRoomClickListener");
      variableNames.put(42, "silverRankingItemBean");
      variableNames.put(43, "withdrawRecordItemBean");
      variableNames.put(44, "weekClickListener");
      variableNames.put(45, "forgetPasswordClickListener");
      variableNames.put(46, "drawable");
      variableNames.put(47, "loginClickListener");
      variableNames.put(48, "avatarUrl");
      variableNames.put(49, "toggleNotificationClickListener");
      // Keys are plain integers matched by equality, so the names they return need no particular
      // order or grouping; the sequence here is neither alphabetical nor by layout.
      variableNames.put(50, "isNotify");
      variableNames.put(51, "levelClickListener");
      variableNames.put(52, "exchangeItemBean");
      variableNames.put(53, "authInfo");
      variableNames.put(54, "goldClickListener");
      variableNames.put(55, "singInfoBean");
      variableNames.put(56, "exchangeRecordClickListener");
      variableNames.put(57, "selectedPosition");
      variableNames.put(58, "goodsInfoBean");
      variableNames.put(59, "motto");
      variableNames.put(60, "authClickListener");
      variableNames.put(61, "walletClickListener");
      variableNames.put(62, "loginByWechatClickListener");
      variableNames.put(63, "registerClickListener");
      variableNames.put(64, "wechatPaySelected");
      variableNames.put(65, "alipaySelected");
      variableNames.put(66, "levelSourceItemBean");
      variableNames.put(67, "idCardPositiveClickListener");
      variableNames.put(68, "signClickListener");
      variableNames.put(69, "femaleClickListener");
      variableNames.put(70, "backClickListener");
      variableNames.put(71, "enabled");
      variableNames.put(72, "rewardClickListener");
      variableNames.put(73, "nextStepClickListener");
      variableNames.put(74, "privacyClickListener");
      variableNames.put(75, "logoutClickListener");
      variableNames.put(76, "sortByComprehensiveClickListener");
      variableNames.put(77, "sendClickListener");
      variableNames.put(78, "giftListClickListener");
      variableNames.put(79, "completeClickListener");
      variableNames.put(80, "cityClickListener");
      variableNames.put(81, "selectDistrict");
      variableNames.put(82, "uploadAvatarInfoBean");
      variableNames.put(83, "nickname");
      variableNames.put(84, "viewClickListener");
      variableNames.put(85, "recordClickListener");
      variableNames.put(86, "blacklistItemBean");
      variableNames.put(87, "rechargeLevelInfoBean");
      variableNames.put(88, "showAgreement");
      variableNames.put(89, "orderItemBean");
      variableNames.put(90, "diamondsClickListener");
      variableNames.put(91, "focusListClickListener");
      variableNames.put(92, "receiveClickListener");
      variableNames.put(93, "hideCode");
      variableNames.put(94, "mallClickListener");
      variableNames.put(95, "showDistance");
      variableNames.put(96, "showGrowUp");
      variableNames.put(97, "addressItemBean");
      variableNames.put(98, "alipayClickListener");
      variableNames.put(99, "maleClickListener");
      variableNames.put(100, "cityInfoBean");
      variableNames.put(101, "addClickListener");
      variableNames.put(102, "saveClickListener");
      variableNames.put(103, "idCardReverseUrl");
      variableNames.put(104, "giftRankingItemBean");
      variableNames.put(105, "rateInfo");
      variableNames.put(106, "rankingItemBean");
      variableNames.put(107, "checkUpdateClickListener");
      variableNames.put(108, "redPacketRecordItemBean");
      variableNames.put(109, "isDefaultAddress");
      variableNames.put(110, "crownCode");
      variableNames.put(111, "versionName");
      variableNames.put(112, "goodsItemBean");
      variableNames.put(113, "toggleDistanceClickListener");
      variableNames.put(114, "genderClickListener");
      variableNames.put(115, "settingClickListener");
      variableNames.put(116, "districtInfoBean");
      variableNames.put(117, "isOwner");
      variableNames.put(118, "crownCodeClickListener");
      variableNames.put(119, "loginByQQClickListener");
      variableNames.put(120, "idCardPositiveUrl");
      variableNames.put(121, "tip");
      variableNames.put(122, "loginByWeiboClickListener");
      variableNames.put(123, "goldAmount");
      variableNames.put(124, "selected");
      variableNames.put(125, "editAccountClickListener");
      variableNames.put(126, "cacheSize");
      variableNames.put(127, "userInfoBean");
      variableNames.put(128, "agreementClickListener");
      variableNames.put(129, "typePosition");
      variableNames.put(130, "blacklistClickListener");
      variableNames.put(131, "exchangeClickListener");
      variableNames.put(132, "addressClickListener");
      variableNames.put(133, "selectProvince");
      variableNames.put(134, "rechargeClickListener");
      variableNames.put(135, "allClickListener");
      variableNames.put(136, "ageClickListener");
      variableNames.put(137, "genderCode");
      variableNames.put(138, "talkClickListener");
      variableNames.put(139, "rankingType");
      variableNames.put(140, "idCardNumber");
      variableNames.put(141, "position");
      variableNames.put(142, "rewardTaskItemBean");
      variableNames.put(143, "closeClickListener");
      variableNames.put(144, "selectCity");
      variableNames.put(145, "getCodeClickListener");
      variableNames.put(146, "provinceInfoBean");
      variableNames.put(147, "sortByPopularClickListener");
      variableNames.put(148, "addFollowClickListener");
      variableNames.put(149, "nicknameClickListener");
      variableNames.put(150, "totalClickListener");
      variableNames.put(151, "accountSecurityClickListener");
      variableNames.put(152, "remarkNicknameClickListener");
      variableNames.put(153, "bronzeRankingItemBean");
      variableNames.put(154, "userGoldInfoBean");
      variableNames.put(155, "avatarClickListener");
      variableNames.put(156, "helpClickListener");
      variableNames.put(157, "withdrawClickListener");
      variableNames.put(158, "exchangeDiamondsClickListener");
      variableNames.put(159, "updateMobileClickListener");
      variableNames.put(160, "giftRecordItemBean");
      variableNames.put(161, "sortByPriceClickListener");
      variableNames.put(162, "districtClickListener");
      variableNames.put(163, "serviceClickListener");
      variableNames.put(164, "balanceDiamonds");
      variableNames.put(165, "mottoLength");
      variableNames.put(166, "mottoClickListener");
      variableNames.put(167, "submitClickListener");
      variableNames.put(168, "indexClickListener");
      variableNames.put(169, "mobileInfo");
      variableNames.put(170, "amount");
      variableNames.put(171, "regionClickListener");
      variableNames.put(172, "wechatPayClickListener");
      variableNames.put(173, "viewInfoClickListener");
      variableNames.put(174, "mobile");
      variableNames.put(175, "gotoClickListener");
      variableNames.put(176, "editClickListener");
      variableNames.put(177, "realName");
      variableNames.put(178, "setDefaultClickListener");
      variableNames.put(179, "sortType");
      variableNames.put(180, "clearCacheClickListener");
      variableNames.put(181, "removeFollowClickListener");
      variableNames.put(182, "regionInfoBean");
      variableNames.put(183, "provinceClickListener");
      variableNames.put(184, "removeClickListener");
      // Highest key. convertBrIdToString(185) returns this name, and convertBrIdToString(186)
      // returns null.
      variableNames.put(185, "idCardReverseClickListener");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag. Each key follows the pattern
   * layout/<name>_0 and equals the literal that the matching case in a group method compares with,
   * so a tag found here also passes that layout's tag check.
   */
  private static class LayoutIdHolder {
    /**
     * The initial capacity is 71, one per layout. HashMap rounds this up to a table of 128
     * buckets, whose default 0.75 threshold of 96 is above 71, so the map does not resize while
     * the block runs.
     */
    static final HashMap<String,Integer> layoutIdsByTag = new HashMap<String,Integer>(71);
    static {
      // Values are the same AccountResources.LayoutRes constants keyed in layoutIdByResource. This
      // tag yields the balance resource id, which layoutIdByResource maps to local id 1 and group
      // one turns into AccountBalanceBindingImpl.
      layoutIdsByTag.put("layout/account_activity_account_balance_0", AccountResources.LayoutRes.account_activity_account_balance);
      layoutIdsByTag.put("layout/account_activity_address_list_0", AccountResources.LayoutRes.account_activity_address_list);
      layoutIdsByTag.put("layout/account_activity_agreement_0", AccountResources.LayoutRes.account_activity_agreement);
      layoutIdsByTag.put("layout/account_activity_blacklist_0", AccountResources.LayoutRes.account_activity_blacklist);
      layoutIdsByTag.put("layout/account_activity_confirm_order_0", AccountResources.LayoutRes.account_activity_confirm_order);
      layoutIdsByTag.put("layout/account_activity_edit_account_info_0", AccountResources.LayoutRes.account_activity_edit_account_info);
      layoutIdsByTag.put("layout/account_activity_edit_address_0", AccountResources.LayoutRes.account_activity_edit_address);
      layoutIdsByTag.put("layout/account_activity_edit_alias_name_0", AccountResources.LayoutRes.account_activity_edit_alias_name);
      layoutIdsByTag.put("layout/account_activity_edit_motto_0", AccountResources.LayoutRes.account_activity_edit_motto);
      layoutIdsByTag.put("layout/account_activity_exchange_diamonds_0", AccountResources.LayoutRes.account_activity_exchange_diamonds);
      layoutIdsByTag.put("layout/account_activity_forget_set_mobile_0", AccountResources.LayoutRes.account_activity_forget_set_mobile);
      layoutIdsByTag.put("layout/account_activity_forget_set_password_0", AccountResources.LayoutRes.account_activity_forget_set_password);
      layoutIdsByTag.put("layout/account_activity_gift_list_0", AccountResources.LayoutRes.account_activity_gift_list);
      layoutIdsByTag.put("layout/account_activity_gift_ranking_0", AccountResources.LayoutRes.account_activity_gift_ranking);
      layoutIdsByTag.put("layout/account_activity_goods_info_0", AccountResources.LayoutRes.account_activity_goods_info);
      layoutIdsByTag.put("layout/account_activity_level_info_0", AccountResources.LayoutRes.account_activity_level_info);
      layoutIdsByTag.put("layout/account_activity_login_0", AccountResources.LayoutRes.account_activity_login);
      layoutIdsByTag.put("layout/account_activity_mall_0", AccountResources.LayoutRes.account_activity_mall);
      layoutIdsByTag.put("layout/account_activity_mobile_info_0", AccountResources.LayoutRes.account_activity_mobile_info);
      layoutIdsByTag.put("layout/account_activity_order_list_0", AccountResources.LayoutRes.account_activity_order_list);
      layoutIdsByTag.put("layout/account_activity_pay_info_0", AccountResources.LayoutRes.account_activity_pay_info);
      layoutIdsByTag.put("layout/account_activity_perfect_account_info_0", AccountResources.LayoutRes.account_activity_perfect_account_info);
      layoutIdsByTag.put("layout/account_activity_privacy_0", AccountResources.LayoutRes.account_activity_privacy);
      layoutIdsByTag.put("layout/account_activity_ranking_0", AccountResources.LayoutRes.account_activity_ranking);
      layoutIdsByTag.put("layout/account_activity_recharge_diamonds_0", AccountResources.LayoutRes.account_activity_recharge_diamonds);
      layoutIdsByTag.put("layout/account_activity_red_packet_list_0", AccountResources.LayoutRes.account_activity_red_packet_list);
      layoutIdsByTag.put("layout/account_activity_register_0", AccountResources.LayoutRes.account_activity_register);
      layoutIdsByTag.put("layout/account_activity_reward_0", AccountResources.LayoutRes.account_activity_reward);
      layoutIdsByTag.put("layout/account_activity_setting_0", AccountResources.LayoutRes.account_activity_setting);
      layoutIdsByTag.put("layout/account_activity_update_mobile_0", AccountResources.LayoutRes.account_activity_update_mobile);
      // This tag maps to the resource whose case builds UserDynamicListBindingImpl from the
      // dynamic binding package.
      layoutIdsByTag.put("layout/account_activity_user_dynamic_list_0", AccountResources.LayoutRes.account_activity_user_dynamic_list);
      layoutIdsByTag.put("layout/account_activity_user_info_0", AccountResources.LayoutRes.account_activity_user_info);
      layoutIdsByTag.put("layout/account_activity_wallet_0", AccountResources.LayoutRes.account_activity_wallet);
      layoutIdsByTag.put("layout/account_activity_withdraw_0", AccountResources.LayoutRes.account_activity_withdraw);
      layoutIdsByTag.put("layout/account_activity_withdraw_account_0", AccountResources.LayoutRes.account_activity_withdraw_account);
      layoutIdsByTag.put("layout/account_activity_withdraw_auth_0", AccountResources.LayoutRes.account_activity_withdraw_auth);
      layoutIdsByTag.put("layout/account_activity_withdraw_help_0", AccountResources.LayoutRes.account_activity_withdraw_help);
      layoutIdsByTag.put("layout/account_activity_withdraw_info_0", AccountResources.LayoutRes.account_activity_withdraw_info);
      layoutIdsByTag.put("layout/account_activity_withdraw_record_list_0", AccountResources.LayoutRes.account_activity_withdraw_record_list);
      layoutIdsByTag.put("layout/account_dialog_birthday_0", AccountResources.LayoutRes.account_dialog_birthday);
      layoutIdsByTag.put("layout/account_dialog_check_auth_0", AccountResources.LayoutRes.account_dialog_check_auth);
      layoutIdsByTag.put("layout/account_dialog_crown_code_0", AccountResources.LayoutRes.account_dialog_crown_code);
      layoutIdsByTag.put("layout/account_dialog_exchange_tip_0", AccountResources.LayoutRes.account_dialog_exchange_tip);
      layoutIdsByTag.put("layout/account_dialog_gender_0", AccountResources.LayoutRes.account_dialog_gender);
      layoutIdsByTag.put("layout/account_dialog_nickname_0", AccountResources.LayoutRes.account_dialog_nickname);
      layoutIdsByTag.put("layout/account_dialog_region_0", AccountResources.LayoutRes.account_dialog_region);
      layoutIdsByTag.put("layout/account_fragment_diamonds_0", AccountResources.LayoutRes.account_fragment_diamonds);
      layoutIdsByTag.put("layout/account_fragment_gift_list_0", AccountResources.LayoutRes.account_fragment_gift_list);
      layoutIdsByTag.put("layout/account_fragment_gift_ranking_0", AccountResources.LayoutRes.account_fragment_gift_ranking);
      layoutIdsByTag.put("layout/account_fragment_gold_0", AccountResources.LayoutRes.account_fragment_gold);
      // account_fragment_mine_0 maps to the resource whose local id is 51, the first one
      // dispatched to group two.
      layoutIdsByTag.put("layout/account_fragment_mine_0", AccountResources.LayoutRes.account_fragment_mine);
      layoutIdsByTag.put("layout/account_fragment_ranking_list_0", AccountResources.LayoutRes.account_fragment_ranking_list);
      layoutIdsByTag.put("layout/account_item_address_list_0", AccountResources.LayoutRes.account_item_address_list);
      layoutIdsByTag.put("layout/account_item_blacklist_list_0", AccountResources.LayoutRes.account_item_blacklist_list);
      layoutIdsByTag.put("layout/account_item_exchange_list_0", AccountResources.LayoutRes.account_item_exchange_list);
      layoutIdsByTag.put("layout/account_item_gift_ranking_gold_list_0", AccountResources.LayoutRes.account_item_gift_ranking_gold_list);
      layoutIdsByTag.put("layout/account_item_gift_ranking_list_0", AccountResources.LayoutRes.account_item_gift_ranking_list);
      layoutIdsByTag.put("layout/account_item_gift_receive_record_list_0", AccountResources.LayoutRes.account_item_gift_receive_record_list);
      layoutIdsByTag.put("layout/account_item_gift_send_record_list_0", AccountResources.LayoutRes.account_item_gift_send_record_list);
      layoutIdsByTag.put("layout/account_item_goods_info_banner_pager_0", AccountResources.LayoutRes.account_item_goods_info_banner_pager);
      layoutIdsByTag.put("layout/account_item_level_rule_list_0", AccountResources.LayoutRes.account_item_level_rule_list);
      layoutIdsByTag.put("layout/account_item_mall_list_0", AccountResources.LayoutRes.account_item_mall_list);
      layoutIdsByTag.put("layout/account_item_mine_gift_ranking_list_0", AccountResources.LayoutRes.account_item_mine_gift_ranking_list);
      layoutIdsByTag.put("layout/account_item_order_list_0", AccountResources.LayoutRes.account_item_order_list);
      layoutIdsByTag.put("layout/account_item_ranking_list_0", AccountResources.LayoutRes.account_item_ranking_list);
      layoutIdsByTag.put("layout/account_item_ranking_top_list_0", AccountResources.LayoutRes.account_item_ranking_top_list);
      layoutIdsByTag.put("layout/account_item_recharge_list_0", AccountResources.LayoutRes.account_item_recharge_list);
      layoutIdsByTag.put("layout/account_item_red_packet_list_0", AccountResources.LayoutRes.account_item_red_packet_list);
      layoutIdsByTag.put("layout/account_item_region_list_0", AccountResources.LayoutRes.account_item_region_list);
      layoutIdsByTag.put("layout/account_item_reward_task_list_0", AccountResources.LayoutRes.account_item_reward_task_list);
      // Last entry. A new layout needs its tag added here as well, or getLayoutId returns 0 for it
      // even when the other three tables list it.
      layoutIdsByTag.put("layout/account_item_withdraw_record_list_0", AccountResources.LayoutRes.account_item_withdraw_record_list);
    }
  }
}
