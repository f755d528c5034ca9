package cn.alvezo.im.app.account;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LayoutScratch {
    List<String> failures = new ArrayList<>();

    void check(String name, int layout, Function<View, ViewDataBinding> make) {
        try {
            ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            View v = LayoutInflater.from(ctx).inflate(layout, null, false);
            ViewDataBinding b = make.apply(v);
            b.executePendingBindings();
            if (name.matches(".*(login|register|setting|perfect|edit_account|forget_set_mobile)")) {
                v.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 540, 960);
                android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(540, 960, android.graphics.Bitmap.Config.ARGB_8888);
                v.draw(new android.graphics.Canvas(bm));
                try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/acc/" + name + ".png")) { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder(name + ": " + t);
            for (Throwable c = t.getCause(); c != null; c = c.getCause()) sb.append(" <- ").append(c);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(4, st.length); i++) sb.append("\n      at ").append(st[i]);
            failures.add(sb.toString());
        }
    }

    @Test
    public void all() {
        com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication(), com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication()).build());
        check("account_activity_account_balance", R.layout.account_activity_account_balance, v -> new cn.alvezo.im.app.account.binding.UserGoldBindingImpl(null, v));
        check("account_activity_address_list", R.layout.account_activity_address_list, v -> new cn.alvezo.im.app.account.binding.AddressListBindingImpl(null, v));
        check("account_activity_agreement", R.layout.account_activity_agreement, v -> new cn.alvezo.im.app.account.binding.MenuItemBinding(null, v));
        check("account_activity_blacklist", R.layout.account_activity_blacklist, v -> new cn.alvezo.im.app.account.binding.ActivityBlacklistBindingImpl(null, v));
        check("account_activity_confirm_order", R.layout.account_activity_confirm_order, v -> new cn.alvezo.im.app.account.binding.ActivityConfirmOrderBindingImpl(null, v));
        check("account_activity_edit_account_info", R.layout.account_activity_edit_account_info, v -> new cn.alvezo.im.app.account.binding.EditAccountInfoBindingImpl(null, v));
        check("account_activity_edit_address", R.layout.account_activity_edit_address, v -> new cn.alvezo.im.app.account.binding.EditAddressBindingImpl(null, v));
        check("account_activity_edit_alias_name", R.layout.account_activity_edit_alias_name, v -> new cn.alvezo.im.app.account.binding.EditAliasBinding(null, v));
        check("account_activity_edit_motto", R.layout.account_activity_edit_motto, v -> new cn.alvezo.im.app.account.binding.MottoCountBinding(null, v));
        check("account_activity_exchange_diamonds", R.layout.account_activity_exchange_diamonds, v -> new cn.alvezo.im.app.account.binding.ExchangeDiamondsSeekBinding(null, v));
        check("account_activity_forget_set_mobile", R.layout.account_activity_forget_set_mobile, v -> new cn.alvezo.im.app.account.binding.GetCodeBinding(null, v));
        check("account_activity_forget_set_password", R.layout.account_activity_forget_set_password, v -> new cn.alvezo.im.app.account.binding.SetPasswordBinding(null, v));
        check("account_activity_gift_list", R.layout.account_activity_gift_list, v -> new cn.alvezo.im.app.account.binding.GiftListPagerBinding(null, v));
        check("account_activity_gift_ranking", R.layout.account_activity_gift_ranking, v -> new cn.alvezo.im.app.account.binding.AccountActivityGiftRankingBinding(null, v));
        check("account_activity_goods_info", R.layout.account_activity_goods_info, v -> new cn.alvezo.im.app.account.binding.GoodsDetailBindingImpl(null, v));
        check("account_activity_level_info", R.layout.account_activity_level_info, v -> new cn.alvezo.im.app.account.binding.LevelInfoBindingImpl(null, v));
        check("account_activity_login", R.layout.account_activity_login, v -> new cn.alvezo.im.app.account.binding.LoginBindingImpl(null, v));
        check("account_activity_mall", R.layout.account_activity_mall, v -> new cn.alvezo.im.app.account.binding.ActivityMallBindingImpl(null, v));
        check("account_activity_mobile_info", R.layout.account_activity_mobile_info, v -> new cn.alvezo.im.app.account.binding.ActivityMobileInfoBindingImpl(null, v));
        check("account_activity_order_list", R.layout.account_activity_order_list, v -> new cn.alvezo.im.app.account.binding.ActivityOrderListBindingImpl(null, v));
        check("account_activity_pay_info", R.layout.account_activity_pay_info, v -> new cn.alvezo.im.app.account.binding.PayInfoBindingImpl(null, v));
        check("account_activity_perfect_account_info", R.layout.account_activity_perfect_account_info, v -> new cn.alvezo.im.app.account.binding.PerfectAccountInfoBindingImpl(null, v));
        check("account_activity_privacy", R.layout.account_activity_privacy, v -> new cn.alvezo.im.app.account.binding.PrivacyBindingImpl(null, v));
        check("account_activity_ranking", R.layout.account_activity_ranking, v -> new cn.alvezo.im.app.account.binding.RankingBindingImpl(null, v));
        check("account_activity_recharge_diamonds", R.layout.account_activity_recharge_diamonds, v -> new cn.alvezo.im.app.account.binding.RechargeBindingImpl(null, v));
        check("account_activity_red_packet_list", R.layout.account_activity_red_packet_list, v -> new cn.alvezo.im.app.account.binding.RedPacketListBindingImpl(null, v));
        check("account_activity_register", R.layout.account_activity_register, v -> new cn.alvezo.im.app.account.binding.AccountFormBindingImpl(null, v));
        check("account_activity_reward", R.layout.account_activity_reward, v -> new cn.alvezo.im.app.account.binding.SignRewardBinding(null, v));
        check("account_activity_setting", R.layout.account_activity_setting, v -> new cn.alvezo.im.app.account.binding.SettingsBindingImpl(null, v));
        check("account_activity_update_mobile", R.layout.account_activity_update_mobile, v -> new cn.alvezo.im.app.account.binding.UpdateMobileBindingImpl(null, v));
        check("account_activity_user_info", R.layout.account_activity_user_info, v -> new cn.alvezo.im.app.account.binding.AccountInfoBinding(null, v));
        check("account_activity_wallet", R.layout.account_activity_wallet, v -> new cn.alvezo.im.app.account.binding.WalletActivityBindingImpl(null, v));
        check("account_activity_withdraw", R.layout.account_activity_withdraw, v -> new cn.alvezo.im.app.account.binding.WithdrawInfoBindingImpl(null, v));
        check("account_activity_withdraw_account", R.layout.account_activity_withdraw_account, v -> new cn.alvezo.im.app.account.binding.WithdrawBindingImpl(null, v));
        check("account_activity_withdraw_auth", R.layout.account_activity_withdraw_auth, v -> new cn.alvezo.im.app.account.binding.ActivityWithdrawAuthBindingImpl(null, v));
        check("account_activity_withdraw_help", R.layout.account_activity_withdraw_help, v -> new cn.alvezo.im.app.account.binding.WithdrawHelpBindingImpl(null, v));
        check("account_activity_withdraw_info", R.layout.account_activity_withdraw_info, v -> new cn.alvezo.im.app.account.binding.VerifyCodeBindingImpl(null, v));
        check("account_activity_withdraw_record_list", R.layout.account_activity_withdraw_record_list, v -> new cn.alvezo.im.app.account.binding.WithdrawRecordListBindingImpl(null, v));
        check("account_dialog_birthday", R.layout.account_dialog_birthday, v -> new cn.alvezo.im.app.account.binding.BirthdayDialogBindingImpl(null, v));
        check("account_dialog_check_auth", R.layout.account_dialog_check_auth, v -> new cn.alvezo.im.app.account.binding.CheckAuthDialogBindingImpl(null, v));
        check("account_dialog_crown_code", R.layout.account_dialog_crown_code, v -> new cn.alvezo.im.app.account.binding.CrownCodeDialogBindingImpl(null, v));
        check("account_dialog_exchange_tip", R.layout.account_dialog_exchange_tip, v -> new cn.alvezo.im.app.account.binding.ExchangeTipDialogBindingImpl(null, v));
        check("account_dialog_gender", R.layout.account_dialog_gender, v -> new cn.alvezo.im.app.account.binding.AccountMenuBindingImpl(null, v));
        check("account_dialog_nickname", R.layout.account_dialog_nickname, v -> new cn.alvezo.im.app.account.binding.AccountNicknameDialogBindingImpl(null, v));
        check("account_dialog_region", R.layout.account_dialog_region, v -> new cn.alvezo.im.app.account.binding.AccountRegionDialogBindingImpl(null, v));
        check("account_fragment_diamonds", R.layout.account_fragment_diamonds, v -> new cn.alvezo.im.app.account.binding.DiamondsFragmentBindingImpl(null, v));
        check("account_fragment_gift_list", R.layout.account_fragment_gift_list, v -> new cn.alvezo.im.app.account.binding.GiftListFragmentBindingImpl(null, v));
        check("account_fragment_gift_ranking", R.layout.account_fragment_gift_ranking, v -> new cn.alvezo.im.app.account.binding.GiftRankingFragmentBindingImpl(null, v));
        check("account_fragment_gold", R.layout.account_fragment_gold, v -> new cn.alvezo.im.app.account.binding.MineGoldInfoBinding(null, v));
        check("account_fragment_mine", R.layout.account_fragment_mine, v -> new cn.alvezo.im.app.account.binding.AccountFragmentBinding(null, v));
        check("account_fragment_ranking_list", R.layout.account_fragment_ranking_list, v -> new cn.alvezo.im.app.account.binding.RankingListBindingImpl(null, v));
        check("account_item_address_list", R.layout.account_item_address_list, v -> new cn.alvezo.im.app.account.binding.AddressItemBindingImpl(null, v));
        check("account_item_blacklist_list", R.layout.account_item_blacklist_list, v -> new cn.alvezo.im.app.account.binding.BlacklistItemBindingImpl(null, v));
        check("account_item_exchange_list", R.layout.account_item_exchange_list, v -> new cn.alvezo.im.app.account.binding.ExchangeItemBindingImpl(null, v));
        check("account_item_gift_ranking_gold_list", R.layout.account_item_gift_ranking_gold_list, v -> new cn.alvezo.im.app.account.binding.GiftTitleBindingImpl(null, v));
        check("account_item_gift_ranking_list", R.layout.account_item_gift_ranking_list, v -> new cn.alvezo.im.app.account.binding.GiftRankingItemBindingImpl(null, v));
        check("account_item_gift_receive_record_list", R.layout.account_item_gift_receive_record_list, v -> new cn.alvezo.im.app.account.binding.GiftReceiveRecordBindingImpl(null, v));
        check("account_item_gift_send_record_list", R.layout.account_item_gift_send_record_list, v -> new cn.alvezo.im.app.account.binding.GoodsInfoBindingImpl(null, v));
        check("account_item_goods_info_banner_pager", R.layout.account_item_goods_info_banner_pager, v -> new cn.alvezo.im.app.account.binding.BannerPagerBindingImpl(null, v));
        check("account_item_level_rule_list", R.layout.account_item_level_rule_list, v -> new cn.alvezo.im.app.account.binding.LevelRuleListBindingImpl(null, v));
        check("account_item_mall_list", R.layout.account_item_mall_list, v -> new cn.alvezo.im.app.account.binding.MallListBindingImpl(null, v));
        check("account_item_mine_gift_ranking_list", R.layout.account_item_mine_gift_ranking_list, v -> new cn.alvezo.im.app.account.binding.MineGiftRankingListBindingImpl(null, v));
        check("account_item_order_list", R.layout.account_item_order_list, v -> new cn.alvezo.im.app.account.binding.ExchangeOrderBinding(null, v));
        check("account_item_ranking_list", R.layout.account_item_ranking_list, v -> new cn.alvezo.im.app.account.binding.GoldRankingItemBinding(null, v));
        check("account_item_ranking_top_list", R.layout.account_item_ranking_top_list, v -> new cn.alvezo.im.app.account.binding.MedalItemBinding(null, v));
        check("account_item_recharge_list", R.layout.account_item_recharge_list, v -> new cn.alvezo.im.app.account.binding.RechargeItemBinding(null, v));
        check("account_item_red_packet_list", R.layout.account_item_red_packet_list, v -> new cn.alvezo.im.app.account.binding.ItemRedPacketListBindingImpl(null, v));
        check("account_item_region_list", R.layout.account_item_region_list, v -> new cn.alvezo.im.app.account.binding.ItemRegionListBindingImpl(null, v));
        check("account_item_reward_task_list", R.layout.account_item_reward_task_list, v -> new cn.alvezo.im.app.account.binding.ItemRewardTaskListBindingImpl(null, v));
        check("account_item_withdraw_record_list", R.layout.account_item_withdraw_record_list, v -> new cn.alvezo.im.app.account.binding.MoneyItemBinding(null, v));
        for (String f : failures) System.out.println("FAIL " + f);
        System.out.println("FAILURES " + failures.size());
    }
}
