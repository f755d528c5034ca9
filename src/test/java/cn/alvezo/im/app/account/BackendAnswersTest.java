/*
 * Runs the app under Robolectric against the test backend and checks what the screens reached from
 * the mine tab show once the backend has answered. Each case starts from AccountTesting.mineTab.
 * When a case needs backend state, it first creates it with RoomTesting.post or BackendFixtures,
 * then opens the screen by tapping its row, so the screen's first load already sees that state.
 * Screens fill asynchronously, so every check polls with await, and the private shown helper
 * searches the whole window for the text.
 */
package cn.alvezo.im.app.account;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendFixtures;
import backend.BackendServer;
import cn.alvezo.im.app.SplashActivity;
import cn.alvezo.im.app.account.level.LevelInfoActivity;
import cn.alvezo.im.app.account.mall.goods.GoodsInfoActivity;
import cn.alvezo.im.app.account.mall.order.ConfirmOrderActivity;
import cn.alvezo.im.app.account.wallet.WalletActivity;
import cn.alvezo.im.app.account.wallet.packet.RedPacketListActivity;
import cn.alvezo.im.app.account.wallet.withdraw.WithdrawActivity;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.model.RouteConstants;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend's answers as the screens reached from the mine tab read them: ID, a stale login, level, prices, a packet's cost, a reviewed binding. */
@RunWith(RobolectricTestRunner.class)
public class BackendAnswersTest extends AccountTesting {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @Test
    public void theMineTabShowsTheUsersId() {
        HomeActivity home = mineTab();
        // The ID comes from the stored login rather than a fixed value, so the check holds for
        // whichever user mineTab logged in.
        String guid = accountService().getLoginInfo(home).user.guid;
        await(() -> shown(home, "ID：" + guid));
    }

    @Test
    public void aLoginTheBackendNoLongerKnowsIsLoggedOutBackToTheStart() {
        HomeActivity home = mineTab();
        LoginBean login = accountService().getLoginInfo(home);
        login.token = "expired"; // a token the backend never issued, as after it dropped its sessions
        // Saving the altered login makes the next request carry the unknown token, and the level
        // screen's load is that request.
        accountService().saveLoginInfo(home, login);
        click(home, "我的等级");
        LevelInfoActivity level = opened(home, LevelInfoActivity.class);
        // The logout follows the backend's rejection, so it is awaited before the started intent
        // is read.
        await(() -> !accountService().isLoggedIn());
        Intent start = nextStarted(level);
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        // The extra defaults to false here, so a restart without the logout flag fails the check.
        assertTrue(start.getBooleanExtra(RouteConstants.KEY_LOGOUT, false));
    }

    @Test
    public void aNewUsersLevelShowsItsExperienceAndTheNextLevel() {
        HomeActivity home = mineTab();
        click(home, "我的等级");
        LevelInfoActivity level = opened(home, LevelInfoActivity.class);
        // The progress reads as experience over the next level's threshold: 0 of 6 for a user with
        // no experience yet.
        await(() -> shown(level, "0/6"));
        await(() -> shown(level, "Lv.1"));
    }

    @Test
    public void rechargeProductsShowTheirPriceInYuan() {
        HomeActivity home = mineTab();
        click(home, "我的钱包");
        WalletActivity wallet = opened(home, WalletActivity.class);
        // The 6-yuan product must read with the yuan sign and one decimal, as ¥6.0.
        await(() -> shown(wallet, "¥6.0"));
    }

    @Test
    public void goodsShowTheGoldTheyCostOnBothScreens() {
        mineTab();
        // Opened directly with the goods id extra instead of through the mall list; mineTab is
        // still called first so a user is logged in.
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, new Intent().putExtra("goodsId", "5")); // as MallTest opens it
        await(() -> shown(goods, "10金币") && shown(goods, "¥20"));
        click(goods, "立即兑换");
        ConfirmOrderActivity order = opened(goods, ConfirmOrderActivity.class);
        // The order screen must repeat the gold cost the detail screen showed.
        await(() -> shown(order, "10金币"));
    }

    @Test
    public void aSentRedPacketsRecordShowsItsCost() {
        HomeActivity home = mineTab();
        // Check-in, room creation and join all run as the logged-in user before the wallet opens,
        // so the record list sees the packet on its first load.
        RoomTesting.post("quest/checkin");
        // (?s) lets .* cross line breaks, and the whole reply is replaced by the captured
        // self_room_id value; if the key is absent, replaceAll returns the reply unchanged.
        String room = RoomTesting.post("room/create", "name", "红包房").replaceAll("(?s).*\"self_room_id\":\"([^\"]*)\".*", "$1");
        RoomTesting.post("room/join", "tid", room);
        // A packet of cost 8 split two ways with no delay; its record must read -8 with the
        // diamond unit.
        RoomTesting.post("room/send_hongbao", "cost", "8", "number", "2", "delay", "0");
        click(home, "我的钱包");
        WalletActivity wallet = opened(home, WalletActivity.class);
        click(wallet, "红包记录");
        RedPacketListActivity records = opened(wallet, RedPacketListActivity.class);
        await(() -> shown(records, "-8钻石"));
    }

    @Test
    public void aCompleteBindingIsReviewedSoTheWithdrawScreenOpens() {
        HomeActivity home = mineTab();
        UserInfoBean me = accountService().getLoginInfo(home).user;
        BackendFixtures.receiveGold(me.mobile, 1000);
        // The SMS code is requested first so that BackendServer.smsCode can return this mobile's
        // code for the binding post below.
        RoomTesting.post("user/sms_code_bind_withdraw");
        RoomTesting.post("user/bind_withdraw_info", "alipay_id", "pay@example.com", "name", "张三", "idcard_id", "110101199001011234",
                "idcard_face", "face.png", "idcard_back", "back.png", "code", BackendServer.smsCode(me.mobile));
        click(home, "我的钱包");
        WalletActivity wallet = opened(home, WalletActivity.class);
        click(wallet, "金币");
        // Waiting on the balance confirms the gold page has loaded before 提现 is tapped.
        await(() -> shown(wallet, "10"));
        click(wallet, "提现");
        // The case passes only if the 提现 tap opens WithdrawActivity after the complete binding.
        opened(wallet, WithdrawActivity.class);
    }

    /**
     * True when the text appears anywhere under the screen's decor view.
     */
    private static boolean shown(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }
}
