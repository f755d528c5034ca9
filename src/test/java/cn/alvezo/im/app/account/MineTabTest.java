/*
 * Drives the mine tab and the account screens it opens under Robolectric against the test backend,
 * tapping labelled views through AccountTesting's click, type, opened and nextStarted helpers.
 * Backend state such as gifts, gold and week-old gifts is set up through BackendFixtures or
 * RoomTesting.post before the screen that reads it opens. When a case needs another user, it logs
 * in a second new user through LoginActivityTest, so the first user's guid is read before the
 * stored login changes. IdCardCheckTest reuses withdrawInfoWithAccount to reach the withdraw info
 * screen. pullDown, goldColumn and medal find the ranking podium by content description and by
 * what is shown on screen.
 */
package cn.alvezo.im.app.account;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ClipDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendFixtures;
import backend.BackendServer;
import cn.alvezo.im.app.account.account.AccountBalanceActivity;
import cn.alvezo.im.app.account.binding.CrownCodeDialogBinding;
import cn.alvezo.im.app.account.binding.DiamondsFragmentBinding;
import cn.alvezo.im.app.account.binding.SettingActivityBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.ranking.RankingListActivity;
import cn.alvezo.im.app.account.setting.PrivacyActivity;
import cn.alvezo.im.app.account.setting.SettingActivity;
import cn.alvezo.im.app.account.setting.mobile.MobileInfoActivity;
import cn.alvezo.im.app.account.setting.mobile.UpdateMobileActivity;
import cn.alvezo.im.app.account.wallet.WalletActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawAccountActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawAuthActivity;
import cn.alvezo.im.app.account.wallet.gold.WithdrawInfoActivity;
import cn.alvezo.im.app.account.wallet.recharge.RechargeFragment;
import cn.alvezo.im.app.dynamic.user.UserDynamicListActivity;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.PlaylistItemBean;
import cn.alvezo.library.resource.widget.TakePictureDialog;
import cn.valdevia.library.refresh.RefreshLayout;
import cn.valdevia.library.router.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the account screens it opens, as a new user taps through them. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AccountTesting {

    @Test
    public void mineTabShowsGoldAndDiamondsOnItsFirstShow() {
        HomeActivity home = mineTab();
        // The first show's load is awaited once; the diamonds come from the same load, so they are
        // checked without waiting.
        await(() -> shows(home.getWindow().getDecorView(), "金币 0"));
        assertTrue(shows(home.getWindow().getDecorView(), "钻石 0"));
    }

    @Test
    public void aReceivedGiftShowsAsGoldOnTheReceiversMineTab() {
        String receiverMobile = LoginActivityTest.logInNewUser();
        // The receiver's guid must be read now, because the next login replaces the stored login.
        String receiver = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        LoginActivityTest.logInNewUser();
        // The sender checks in before sending gift 1 to the receiver.
        RoomTesting.post("quest/checkin");
        RoomTesting.post("user/send_gift_single", "target", receiver, "id", "1");
        LoginActivityTest.logIn(receiverMobile, "secret1");
        // Logging back in is asynchronous, so the stored login must belong to the receiver before
        // the home screen loads its balance.
        await(() -> receiver.equals(accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid));
        HomeActivity home = start(HomeActivity.class, new android.content.Intent());
        click(home, "我的");
        // One gift of id 1 shows as 1 gold for the receiver, with diamonds unchanged.
        await(() -> shows(home.getWindow().getDecorView(), "金币 1"));
        assertTrue(shows(home.getWindow().getDecorView(), "钻石 0"));
    }

    @Test
    public void eachRowSaysWhatItOpens() {
        HomeActivity home = mineTab();
        String[][] rows = {{"我的钱包", "WalletActivity"}, {"本周礼物榜", "GiftRankingActivity"},
                {"我的等级", "LevelInfoActivity"}, {"礼物记录", "GiftListActivity"}, {"商城", "MallActivity"},
                {"排行榜", "RankingListActivity"}, {"任务奖励", "RewardActivity"}, {"编辑资料", "EditAccountInfoActivity"},
                {"设置", "SettingActivity"}};
        for (String[] row : rows) {
            click(home, row[0]);
            // The greedy regex strips everything up to the last dot, leaving the bare class name;
            // the row's label serves as the assertion message.
            assertEquals(row[0], row[1], nextStarted(home).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // The settings rows are checked on a directly started SettingActivity.
        SettingActivity setting = start(SettingActivity.class, new android.content.Intent());
        String[][] settingRows = {{"绑定手机", "MobileInfoActivity"}, {"隐私设置", "PrivacyActivity"}, {"黑名单", "BlacklistActivity"}};
        for (String[] row : settingRows) {
            click(setting, row[0]);
            assertEquals(row[0], row[1], nextStarted(setting).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void privacySwitchShowsAndTurnsInvisibilityOn() {
        HomeActivity home = mineTab();
        click(home, "设置");
        SettingActivity setting = opened(home, SettingActivity.class);
        click(setting, "隐私设置");
        PrivacyActivity privacy = opened(setting, PrivacyActivity.class);
        // The switch's on state is its selected flag, which starts off; after the tap the stored
        // login's user must be invisible too.
        assertFalse(describedSwitch(privacy).isSelected());
        click(privacy, "隐身模式开关");
        await(() -> describedSwitch(privacy).isSelected());
        assertFalse(accountService().getLoginInfo(privacy).user.isVisible());
    }

    private static View describedSwitch(Activity activity) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Only content descriptions are searched; get(0) expects at least one match.
        activity.getWindow().getDecorView().findViewsWithText(found, "隐身模式开关", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void richListRanksTheGiversWithTheFirstUnderTheGoldMedalWhoseTapOpensTheirPageAndAnEmptyPlaceOpensNothing() {
        BackendFixtures.giftsAgo8Days(); // one giver this week: the second and third places stay empty
        LoginActivityTest.logInNewUser();
        // The receiver's guid is read from the login just made, before mineTab runs.
        String receiver = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        HomeActivity home = mineTab();
        RoomTesting.post("quest/checkin");
        RoomTesting.post("user/send_gift_single", "target", receiver, "id", "1");
        click(home, "排行榜");
        RankingListActivity ranking = opened(home, RankingListActivity.class);
        click(ranking, "富豪榜");
        // The expected top name comes from the repository's gift-send rank called with 2,
        // unwrapped by result, so the podium must agree with the backend's own list.
        String first = result(RelationshipStore.getLibraryRepository().getGiftSendRank(2)).items.get(0).name;
        // goldColumn is null until a medal is shown, hence the null check inside the wait.
        await(() -> goldColumn(ranking) != null && shows(goldColumn(ranking), first));
        OnScreen.tap(medal(ranking, "第二名"));
        // An empty second place must open nothing.
        assertNull(nextStarted(ranking));
        OnScreen.tap(medal(ranking, "第一名"));
        assertEquals(UserDynamicListActivity.class.getName(), nextStarted(ranking).getComponent().getClassName());
        BackendFixtures.giftsAgo8Days(); // the week's one gift moves a week back: a reload finds no giver
        // A pull-down is what makes the list reload after the fixture moved the gift back a week.
        pullDown(ranking);
        // An empty first place shows the placeholder text, and tapping its medal must then open
        // nothing.
        await(() -> shows(goldColumn(ranking), "虚位以待"));
        OnScreen.tap(medal(ranking, "第一名"));
        assertNull(nextStarted(ranking));
    }

    /** Pulls the shown list down from its top and lets it go, as a finger does to reload it. */
    private static void pullDown(Activity activity) {
        View list = null;
        for (RefreshLayout layout : MessageTesting.views(activity.getWindow().getDecorView(), RefreshLayout.class, new java.util.ArrayList<>())) {
            // Several refresh layouts can exist on the screen, and the last one in view order that
            // is shown is used.
            if (OnScreen.shown(layout)) list = layout;
        }
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // The finger goes down 10 px below the list's top at its horizontal centre.
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, at[1] + 10, 0));
        // Moves in 20 px steps down to half the height, with event times advancing by the same
        // number of ms; for an 800 px list the moves fall at 10, 30, … 390.
        for (int y = 10; y <= list.getHeight() / 2; y += 20) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, at[1] + y, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + list.getHeight(), MotionEvent.ACTION_UP, x, at[1] + list.getHeight() / 2f, 0));
        // Running the main looper lets the refresh's posted work happen before the caller checks
        // the list.
        ShadowLooper.idleMainLooper();
    }

    /** The podium's column under the gold medal shown on the screen. */
    private static View goldColumn(Activity ranking) {
        View medal = medal(ranking, "第一名");
        // The column is the medal's grandparent; null when no medal is shown.
        return medal == null ? null : (View) medal.getParent().getParent();
    }

    /** The podium's medal of this place shown on the screen. */
    private static View medal(Activity ranking, String place) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ranking.getWindow().getDecorView().findViewsWithText(found, place, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only a shown medal counts, since pages that are not on screen carry medals with the same
        // description.
        for (View medal : found) if (OnScreen.shown(medal)) return medal;
        return null;
    }

    @Test
    public void changingTheMobileReadsTheNumberAndTheCodeFromTheirFields() {
        HomeActivity home = mineTab();
        click(home, "设置");
        SettingActivity setting = opened(home, SettingActivity.class);
        click(setting, "绑定手机");
        MobileInfoActivity info = opened(setting, MobileInfoActivity.class);
        click(info, "更换手机号");
        UpdateMobileActivity update = opened(info, UpdateMobileActivity.class);
        click(update, "+86");
        android.app.Dialog codes = ShadowDialog.getLatestDialog();
        // The country-code dialog's binding is taken from the first child of its content view.
        CrownCodeDialogBinding picker = DataBindingUtil.getBinding(((ViewGroup) codes.findViewById(android.R.id.content)).getChildAt(0));
        boolean[] tapped = new boolean[2];
        // Both listeners are replaced with flags, so the 取消 tap proves the button is wired to the
        // first listener and not the second.
        picker.setVariable(BR.firstClickListener, (View.OnClickListener) v -> tapped[0] = true); // the first button, 取消
        picker.setVariable(BR.secondClickListener, (View.OnClickListener) v -> tapped[1] = true);
        click(codes.getWindow().getDecorView(), "取消");
        assertTrue(tapped[0] && !tapped[1]);
        // Dismissed by hand, because the replacement listener only records the tap.
        codes.dismiss();
        String mobile = newMobile();
        type(update, "手机号", mobile);
        click(update, "获取验证码");
        // The backend records the code asynchronously after the tap, so the wait comes before
        // reading it.
        await(() -> BackendServer.smsCode(mobile) != null);
        type(update, "验证码", BackendServer.smsCode(mobile));
        click(update, "提交");
        await(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // Success must also update the mobile in the stored login.
        assertEquals(mobile, accountService().getLoginInfo(update).user.mobile);
    }

    @Test
    public void rechargePageLoadsItsLevelAndNamesBothWaysToPay() {
        HomeActivity home = mineTab();
        click(home, "我的钱包");
        WalletActivity wallet = opened(home, WalletActivity.class);
        Fragment page = null;
        // The last RechargeFragment among the wallet's fragments is used.
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RechargeFragment) page = fragment;
        }
        DiamondsFragmentBinding recharge = DataBindingUtil.getBinding(page.getView());
        await(() -> recharge.getLevelInfo() != null);
        // A ClipDrawable's level runs from 0 to 10000, so the percentage times 100 maps 100% to
        // 10000; for example, 35% gives 3500.
        await(() -> recharge.levelProgressIcon.getDrawable().getLevel() == recharge.getLevelInfo().getProgressPercent() * 100);
        // The type check comes after the wait, so a drawable of the wrong type fails here even
        // when the level matched.
        assertTrue(recharge.levelProgressIcon.getDrawable() instanceof ClipDrawable);

        click(wallet, "支付宝支付");
        // The two payment choices are exclusive: selecting one clears the other.
        assertTrue(recharge.getAlipaySelected() && !recharge.getWechatSelected());
        click(wallet, "微信支付");
        assertTrue(recharge.getWechatSelected() && !recharge.getAlipaySelected());
        assertTrue(shows(wallet.getWindow().getDecorView(), "立即充值"));
    }

    @Test
    public void accountBalanceSaysItsDiamondsAreWhatTheGoldBuys() {
        HomeActivity home = mineTab();
        BackendFixtures.receiveGold(accountService().getLoginInfo(home).user.mobile, 250);
        // Opened by router path rather than by a row of the tab.
        Router.getInstance().build("account/activity/accountBalance").navigate(home);
        AccountBalanceActivity balance = opened(home, AccountBalanceActivity.class);
        // 250 gold reads as 25 diamonds here, one diamond for every 10 gold.
        await(() -> shows(balance.getWindow().getDecorView(), "金币可兑换钻石：25"));
        assertTrue(shows(balance.getWindow().getDecorView(), "250"));
    }

    /**
     * 我的 (with gold to withdraw) → 我的钱包 → 金币 → 提现 → 支付宝账号, where the account pay@example.com and this real name
     * are entered and confirmed: the withdraw info screen that the entry comes back to.
     */
    static WithdrawInfoActivity withdrawInfoWithAccount(String realName) {
        HomeActivity home = mineTab();
        // 1000 gold is given before the wallet opens, so its gold page loads with that balance.
        BackendFixtures.receiveGold(accountService().getLoginInfo(home).user.mobile, 1000);
        click(home, "我的钱包");
        WalletActivity wallet = opened(home, WalletActivity.class);
        click(wallet, "金币");
        await(() -> shows(wallet.getWindow().getDecorView(), "10"));
        click(wallet, "提现");
        WithdrawInfoActivity info = opened(wallet, WithdrawInfoActivity.class);

        click(info, "支付宝账号");
        WithdrawAccountActivity account = opened(info, WithdrawAccountActivity.class);
        type(account, "支付宝账号", "pay@example.com");
        type(account, "真实姓名", realName);
        click(account, "确定");
        // The account screen finishes at once on confirm, so nothing is awaited.
        assertTrue(account.isFinishing());
        // The account screen's result is handed to the info screen by hand, which is how the entry
        // gets back to it.
        shadowOf(info).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        return info;
    }

    @Test
    public void firstWithdrawInfoTakesTheNewAccountAndItsNameThenAsksForTheCardPhotos() {
        WithdrawInfoActivity info = withdrawInfoWithAccount("张三丰");
        await(() -> shows(info.getWindow().getDecorView(), "pay@example.com"));
        // The three-character real name is shown masked, with its middle character replaced by *.
        assertTrue(shows(info.getWindow().getDecorView(), "张*丰"));

        click(info, "实名认证");
        WithdrawAuthActivity auth = opened(info, WithdrawAuthActivity.class);
        click(auth, "身份证正面");
        TakePictureDialog sheet = opened(auth, TakePictureDialog.class);
        click(sheet, "从相册选择");
        // Only the start of some activity for the gallery is checked here.
        assertTrue(nextStarted(sheet) != null);
    }

    @Test
    public void clearingTheCacheClearsTheSongsItCountsAndShowsWhatIsLeft() throws IOException {
        HomeActivity home = mineTab();
        File song = new File(home.getCacheDir(), "kept-song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            // A 512 KiB file of zero bytes stands in for a downloaded song.
            out.write(new byte[512 * 1024]);
        }
        PlaylistItemBean item = new PlaylistItemBean("kept-song");
        item.songName = "kept song";
        item.localPath = song.getPath();
        // The file counts toward the cache size only once it is saved in the music playlist
        // repository.
        result(RelationshipStore.getMusicPlaylistRepository().saveMusic(item));

        click(home, "设置");
        SettingActivity setting = opened(home, SettingActivity.class);
        SettingActivityBinding screen = binding(setting);
        await(() -> screen.getCacheSize() != null);
        // The size must be nonzero before clearing, or the final 0.00M would prove nothing.
        assertNotEquals("0.00M", screen.getCacheSize());
        click(setting, "清除缓存");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> "0.00M".equals(screen.getCacheSize()));
        assertTrue(shows(setting.getWindow().getDecorView(), "0.00M"));
        // The repository's own cache size must also be zero after clearing.
        assertEquals("0", result(RelationshipStore.getMusicPlaylistRepository().getCacheSize()).extra);
    }
}
