/*
 * Registers the account group's routes: loadInto puts 38 RouteMeta entries into a map the caller
 * owns, 37 screens under account/activity and one provider under account/provider.
 * Account$$RouteModule maps the key "account" to this class, so code holding that module map can
 * find this class by the group name and call loadInto to fill its lookup table. Every key equals
 * the path stored in its RouteMeta, and no entry sets a group, so getGroup on any of them returns
 * null.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.account.account.AccountBalanceActivity;
import cn.alvezo.im.app.account.account.ExchangeDiamondsActivity;
import cn.alvezo.im.app.account.agreement.AgreementActivity;
import cn.alvezo.im.app.account.dynamic.EditAliasNameActivity;
import cn.alvezo.im.app.account.dynamic.UserInfoActivity;
import cn.alvezo.im.app.account.forget.ForgetSetMobileActivity;
import cn.alvezo.im.app.account.forget.ForgetSetPasswordActivity;
import cn.alvezo.im.app.account.gift.GiftListActivity;
import cn.alvezo.im.app.account.gift.ranking.GiftRankingActivity;
import cn.alvezo.im.app.account.info.EditAccountInfoActivity;
import cn.alvezo.im.app.account.info.EditMottoActivity;
import cn.alvezo.im.app.account.info.PerfectAccountInfoActivity;
import cn.alvezo.im.app.account.level.LevelInfoActivity;
import cn.alvezo.im.app.account.login.LoginActivity;
import cn.alvezo.im.app.account.login.RegisterActivity;
import cn.alvezo.im.app.account.mall.MallActivity;
import cn.alvezo.im.app.account.mall.address.AddressListActivity;
import cn.alvezo.im.app.account.mall.address.EditAddressActivity;
import cn.alvezo.im.app.account.mall.goods.GoodsInfoActivity;
import cn.alvezo.im.app.account.mall.order.ConfirmOrderActivity;
import cn.alvezo.im.app.account.mall.order.OrderListActivity;
import cn.alvezo.im.app.account.model.AccountServiceImpl;
import cn.alvezo.im.app.account.ranking.RankingListActivity;
import cn.alvezo.im.app.account.recharge.RechargeDiamondsActivity;
import cn.alvezo.im.app.account.reward.RewardActivity;
import cn.alvezo.im.app.account.setting.PrivacyActivity;
import cn.alvezo.im.app.account.setting.SettingActivity;
import cn.alvezo.im.app.account.setting.blacklist.BlacklistActivity;
import cn.alvezo.im.app.account.setting.mobile.MobileInfoActivity;
import cn.alvezo.im.app.account.setting.mobile.UpdateMobileActivity;
import cn.alvezo.im.app.account.wallet.WalletActivity;
import cn.alvezo.im.app.account.wallet.WithdrawHelpActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawAccountActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawAuthActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawInfoActivity;
import cn.alvezo.im.app.account.wallet.packet.RedPacketListActivity;
import cn.alvezo.im.app.account.wallet.withdraw.WithdrawActivity;
import cn.alvezo.im.app.account.wallet.withdraw.WithdrawRecordListActivity;

import java.util.Map;

/**
 * Holds no fields, so loadInto can be called on any instance any number of times and puts the same
 * entries each time.
 */
public class Account$$AccountRouteGroup implements RouteGroup {
    /**
     * Writes into the given map and returns nothing; a null map throws NullPointerException at the
     * first put, and a map that rejects put throws before any entry is added.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        // Key and path argument are the same literal, so a lookup by key finds a RouteMeta whose
        // getPath matches; changing one without the other makes them disagree. Map.put replaces
        // any earlier value under the same key, so a later route with an existing path silently
        // overwrites the earlier one.
        group.put("account/activity/accountBalance", RouteMeta.create(RouteType.ACTIVITY,"account/activity/accountBalance", AccountBalanceActivity.class));
        // Entries go in alphabetical path order; a HashMap ignores this, while an
        // insertion-ordered map such as LinkedHashMap would keep it when iterated.
        group.put("account/activity/addressList", RouteMeta.create(RouteType.ACTIVITY,"account/activity/addressList", AddressListActivity.class));
        group.put("account/activity/agreement", RouteMeta.create(RouteType.ACTIVITY,"account/activity/agreement", AgreementActivity.class));
        group.put("account/activity/blacklist", RouteMeta.create(RouteType.ACTIVITY,"account/activity/blacklist", BlacklistActivity.class));
        group.put("account/activity/confirmOrder", RouteMeta.create(RouteType.ACTIVITY,"account/activity/confirmOrder", ConfirmOrderActivity.class));
        group.put("account/activity/editAccountInfo", RouteMeta.create(RouteType.ACTIVITY,"account/activity/editAccountInfo", EditAccountInfoActivity.class));
        group.put("account/activity/editAddress", RouteMeta.create(RouteType.ACTIVITY,"account/activity/editAddress", EditAddressActivity.class));
        group.put("account/activity/editAliasName", RouteMeta.create(RouteType.ACTIVITY,"account/activity/editAliasName", EditAliasNameActivity.class));
        group.put("account/activity/editMotto", RouteMeta.create(RouteType.ACTIVITY,"account/activity/editMotto", EditMottoActivity.class));
        group.put("account/activity/exchangeDiamonds", RouteMeta.create(RouteType.ACTIVITY,"account/activity/exchangeDiamonds", ExchangeDiamondsActivity.class));
        group.put("account/activity/forgetSetMobile", RouteMeta.create(RouteType.ACTIVITY,"account/activity/forgetSetMobile", ForgetSetMobileActivity.class));
        group.put("account/activity/forgetSetPassword", RouteMeta.create(RouteType.ACTIVITY,"account/activity/forgetSetPassword", ForgetSetPasswordActivity.class));
        group.put("account/activity/giftList", RouteMeta.create(RouteType.ACTIVITY,"account/activity/giftList", GiftListActivity.class));
        group.put("account/activity/giftRanking", RouteMeta.create(RouteType.ACTIVITY,"account/activity/giftRanking", GiftRankingActivity.class));
        group.put("account/activity/goodsInfo", RouteMeta.create(RouteType.ACTIVITY,"account/activity/goodsInfo", GoodsInfoActivity.class));
        // The path segment need not match the class name: account/activity/level leads to
        // LevelInfoActivity, so callers must use the path string, not a name derived from the
        // class.
        group.put("account/activity/level", RouteMeta.create(RouteType.ACTIVITY,"account/activity/level", LevelInfoActivity.class));
        group.put("account/activity/login", RouteMeta.create(RouteType.ACTIVITY,"account/activity/login", LoginActivity.class));
        group.put("account/activity/mall", RouteMeta.create(RouteType.ACTIVITY,"account/activity/mall", MallActivity.class));
        group.put("account/activity/mobileInfo", RouteMeta.create(RouteType.ACTIVITY,"account/activity/mobileInfo", MobileInfoActivity.class));
        group.put("account/activity/orderList", RouteMeta.create(RouteType.ACTIVITY,"account/activity/orderList", OrderListActivity.class));
        group.put("account/activity/perfectAccountInfo", RouteMeta.create(RouteType.ACTIVITY,"account/activity/perfectAccountInfo", PerfectAccountInfoActivity.class));
        group.put("account/activity/privacy", RouteMeta.create(RouteType.ACTIVITY,"account/activity/privacy", PrivacyActivity.class));
        group.put("account/activity/rankingList", RouteMeta.create(RouteType.ACTIVITY,"account/activity/rankingList", RankingListActivity.class));
        group.put("account/activity/rechargeDiamonds", RouteMeta.create(RouteType.ACTIVITY,"account/activity/rechargeDiamonds", RechargeDiamondsActivity.class));
        // Likewise account/activity/redPacketRecord leads to RedPacketListActivity, not a
        // redPacketList path.
        group.put("account/activity/redPacketRecord", RouteMeta.create(RouteType.ACTIVITY,"account/activity/redPacketRecord", RedPacketListActivity.class));
        group.put("account/activity/register", RouteMeta.create(RouteType.ACTIVITY,"account/activity/register", RegisterActivity.class));
        group.put("account/activity/reward", RouteMeta.create(RouteType.ACTIVITY,"account/activity/reward", RewardActivity.class));
        group.put("account/activity/setting", RouteMeta.create(RouteType.ACTIVITY,"account/activity/setting", SettingActivity.class));
        group.put("account/activity/updateMobile", RouteMeta.create(RouteType.ACTIVITY,"account/activity/updateMobile", UpdateMobileActivity.class));
        // UserInfoActivity comes from the account dynamic package rather than the info package
        // that holds EditAccountInfoActivity, so path words do not follow package layout.
        group.put("account/activity/userInfo", RouteMeta.create(RouteType.ACTIVITY,"account/activity/userInfo", UserInfoActivity.class));
        group.put("account/activity/wallet", RouteMeta.create(RouteType.ACTIVITY,"account/activity/wallet", WalletActivity.class));
        // Six paths share the prefix account/activity/withdraw; keys are compared as whole
        // strings, so account/activity/withdraw matches only WithdrawActivity and never the five
        // longer paths.
        group.put("account/activity/withdraw", RouteMeta.create(RouteType.ACTIVITY,"account/activity/withdraw", WithdrawActivity.class));
        group.put("account/activity/withdrawAccount", RouteMeta.create(RouteType.ACTIVITY,"account/activity/withdrawAccount", WithdrawAccountActivity.class));
        group.put("account/activity/withdrawAuth", RouteMeta.create(RouteType.ACTIVITY,"account/activity/withdrawAuth", WithdrawAuthActivity.class));
        group.put("account/activity/withdrawHelp", RouteMeta.create(RouteType.ACTIVITY,"account/activity/withdrawHelp", WithdrawHelpActivity.class));
        group.put("account/activity/withdrawInfo", RouteMeta.create(RouteType.ACTIVITY,"account/activity/withdrawInfo", WithdrawInfoActivity.class));
        group.put("account/activity/withdrawRecordList", RouteMeta.create(RouteType.ACTIVITY,"account/activity/withdrawRecordList", WithdrawRecordListActivity.class));
        // The only PROVIDER entry here: its path uses the provider segment instead of activity and
        // its destination is AccountServiceImpl, so getType tells it apart from the 37 ACTIVITY
        // entries above.
        group.put("account/provider/account", RouteMeta.create(RouteType.PROVIDER, "account/provider/account", AccountServiceImpl.class));
    }

}
