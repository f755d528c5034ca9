package cn.alvezo.im.app.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.level.LevelInfoActivity;
import cn.alvezo.im.app.account.mall.goods.GoodsInfoActivity;
import cn.alvezo.im.app.account.mall.order.ConfirmOrderActivity;
import cn.alvezo.im.app.account.wallet.WalletActivity;
import cn.alvezo.im.app.account.wallet.gold.WalletGoldFragment;
import cn.alvezo.im.app.account.wallet.packet.RedPacketListActivity;
import cn.alvezo.im.app.account.wallet.withdraw.WithdrawActivity;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static org.junit.Assert.assertEquals;

/** The backend's answers as the account screens read them: the ID on the mine tab, level, prices, packet costs, a reviewed binding. */
@RunWith(RobolectricTestRunner.class)
public class BackendAnswersTest extends AccountTesting {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @Test
    public void theMineTabShowsTheUsersId() {
        UserInfoBean me = RoomTesting.logInNewUser();
        HomeActivity home = RoomTesting.start(HomeActivity.class, new Intent());
        tap(home, "我的");
        await(() -> shown(home, "ID：" + me.guid) != null);
    }

    @Test
    public void aNewUsersLevelShowsItsExperienceAndTheNextLevel() {
        RoomTesting.logInNewUser();
        LevelInfoActivity level = start(LevelInfoActivity.class, new Intent());
        await(() -> shown(level, "0/6") != null);
        assertEquals("Lv.1", shownText(level, "Lv.1"));
    }

    @Test
    public void rechargeProductsShowTheirPriceInYuan() {
        RoomTesting.logInNewUser();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        await(() -> shows(wallet.getWindow().getDecorView(), "¥6.0"));
    }

    @Test
    public void goodsShowTheGoldTheyCostOnBothScreens() {
        RoomTesting.logInNewUser();
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, new Intent().putExtra("goodsId", "5"));
        await(() -> shown(goods, "10金币") != null);
        assertEquals("¥20", shownText(goods, "¥20"));
        tap(goods, "立即兑换");
        ConfirmOrderActivity order = (ConfirmOrderActivity) RoomTesting.follow(goods);
        await(() -> shown(order, "10金币") != null);
    }

    @Test
    public void aSentRedPacketsRecordShowsItsCost() {
        RoomTesting.logInNewUser();
        RoomTesting.post("quest/checkin");
        String room = RoomTesting.post("room/create", "name", "红包房").replaceAll("(?s).*\"self_room_id\":\"([^\"]*)\".*", "$1");
        RoomTesting.post("room/join", "tid", room);
        RoomTesting.post("room/send_hongbao", "cost", "8", "number", "2", "delay", "0");
        RedPacketListActivity records = start(RedPacketListActivity.class, new Intent());
        await(() -> shown(records, "-8钻石") != null);
    }

    @Test
    public void aCompleteBindingIsReviewedSoTheWithdrawScreenOpens() {
        UserInfoBean me = RoomTesting.logIn(RoomTesting.signUp());
        giveGold(me.guid, 100);
        RoomTesting.post("user/sms_code_bind_withdraw");
        RoomTesting.post("user/bind_withdraw_info", "alipay_id", "pay@example.com", "name", "张三", "idcard_id", "110101199001011234",
                "idcard_face", "face.png", "idcard_back", "back.png", "code", backend.BackendServer.smsCode(me.mobile));

        WalletActivity wallet = start(WalletActivity.class, new Intent());
        tap(wallet, "金币");
        View screen = wallet.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) { // the screen's frames, in which the page slides in
            org.robolectric.shadows.ShadowLooper.idleMainLooper(17, java.util.concurrent.TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
        Fragment page = null;
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletGoldFragment) page = fragment;
        }
        View gold = page.getView();
        cn.alvezo.im.app.account.binding.GoldFragmentBinding binding = android.databinding.DataBindingUtil.getBinding(gold);
        await(() -> binding.getGoldInfo() != null && binding.getGoldInfo().getWithdrawRmb() > 0);
        ArrayList<LinearLayout> items = new ArrayList<>();
        for (LinearLayout item : MessageTesting.views(gold, LinearLayout.class, new ArrayList<>())) {
            if (item.hasOnClickListeners()) items.add(item);
        }
        OnScreen.tap(items.get(1)); // withdraw
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(wallet)) != null);
        assertEquals(WithdrawActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Other users send red packets of their sign-in gold, and this user grabs them. */
    static void giveGold(String guid, int gold) {
        String receiver = accountService().getToken();
        String room = null;
        for (int given = 0; given < gold; given += 10) {
            String mobile = RoomTesting.signUp();
            String token = call(null, "auth/login", "username", mobile, "password", "secret1")
                    .replaceAll("(?s).*\"token\":\"([^\"]*)\".*", "$1");
            call(token, "quest/checkin");
            if (room == null) {
                room = call(token, "room/create", "name", "红包房" + mobile).replaceAll("(?s).*\"self_room_id\":\"([^\"]*)\".*", "$1");
            }
            call(token, "room/join", "tid", room);
            String packet = call(token, "room/send_hongbao", "cost", "10", "number", "1", "delay", "0")
                    .replaceAll("(?s).*\"id\":\"([^\"]*)\".*", "$1");
            call(token, "room/quit", "tid", room);
            call(receiver, "room/receive_hongbao", "id", packet);
        }
    }

    private static String call(String token, String path, String... fields) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        if (token != null) form.add("token", token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.BackendServer.start().baseUrl() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text view of the screen shown on it with exactly this text, or null. */
    static TextView shown(Activity screen, String text) {
        for (TextView view : MessageTesting.views(screen.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText()) && OnScreen.shown(view)) return view;
        }
        return null;
    }

    private static String shownText(Activity screen, String text) {
        TextView view = shown(screen, text);
        return view == null ? null : view.getText().toString();
    }

    static void tap(Activity screen, String text) {
        TextView view = shown(screen, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        OnScreen.tap(view);
    }
}
