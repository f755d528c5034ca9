/*
 * Drives the wallet screen as a freshly logged-in user, one test per behaviour: the gold and
 * recharge pages finishing their refresh, the recharge list coping with a withdrawn package or
 * with a pay tap made before it loads, the gold-to-diamond exchange with its confirmation, and the
 * withdrawal refusal. Screens are started, tapped and awaited through the helpers AccountTesting
 * supplies, and pages are found among the activity's fragments by class. The test that withdraws a
 * package puts it back in a finally block, so later tests still see three packages.
 */
package cn.alvezo.im.app.account.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendFixtures;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.account.ExchangeDiamondsActivity;
import cn.alvezo.im.app.account.binding.DiamondsFragmentBinding;
import cn.alvezo.im.app.account.binding.GoldFragmentBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.wallet.gold.WalletGoldFragment;
import cn.alvezo.im.app.account.wallet.recharge.RechargeFragment;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wallet: each page ends its refresh once loaded; gold is exchanged for diamonds after a confirmation that names both; the gold page refuses a withdrawal while nothing can be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AccountTesting {

    @Test
    public void eachPageEndsItsRefreshOnceItHasLoaded() {
        LoginActivityTest.logInNewUser();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        // Switching to the 金币 tab attaches the gold page so page() can find it; 刷新完成 is looked for
        // only inside that page's view, not the whole window.
        click(wallet, "金币");
        await(() -> shows(page(wallet, WalletGoldFragment.class).getView(), "刷新完成"));
        click(wallet, "充值");
        await(() -> shows(page(wallet, RechargeFragment.class).getView(), "刷新完成"));
    }

    /**
     * Returns the first attached fragment of the given class; if there is none, the test fails
     * with the class's simple name instead of a null view further on.
     */
    private static Fragment page(WalletActivity wallet, Class<? extends Fragment> type) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A new user given 1000 gold taps 兑换钻石 on the wallet once it shows their balance. */
    private static WalletActivity exchangeTappedWithGold() {
        String mobile = LoginActivityTest.logInNewUser();
        // This 1000 gold is the balance the exchange tests later wait to see and then split in
        // half.
        BackendFixtures.receiveGold(mobile, 1000);
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        await(() -> shows(wallet.getWindow().getDecorView(), "100"));
        click(wallet, "兑换钻石");
        return wallet;
    }

    @Test
    public void aSelectedPackageTakenOffSaleLeavesTheFirstOneSelected() {
        LoginActivityTest.logInNewUser();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        click(wallet, "充值");
        View page = page(wallet, RechargeFragment.class).getView();
        RecyclerView packages = DataBindingUtil.<DiamondsFragmentBinding>getBinding(page).rechargeList;
        // Three packages are listed while the backend is unchanged, and index 2 below is the last
        // of them, the one about to be withdrawn.
        await(() -> packages.getChildCount() == 3);
        OnScreen.tap(packages.getChildAt(2));
        // restock puts the withdrawn package back, and running it in finally keeps the backend at
        // three packages for other tests even when an assertion fails.
        Runnable restock = BackendFixtures.lastRechargePackageWithdrawn();
        try {
            // Leaving for 金币 and coming back to 充值 makes the page list its packages again, this
            // time only two.
            click(wallet, "金币");
            click(wallet, "充值");
            await(() -> packages.getChildCount() == 2);
            assertTrue(OnScreen.shown(((ViewGroup) packages.getChildAt(0)).getChildAt(1))); // its 已选 mark
            // Pay is tapped while the earlier selection's index 2 lies past the end of the two-row
            // list.
            click(page, "立即充值");
        } finally {
            restock.run();
        }
    }

    @Test
    public void payTappedBeforeThePackagesHaveLoadedLeavesThePageToListThem() {
        LoginActivityTest.logInNewUser();
        // A one-slot array carries the activity out of the lambda, since captured locals must stay
        // effectively final.
        WalletActivity[] wallet = new WalletActivity[1];
        BackendFixtures.answersHeld(() -> {
            wallet[0] = start(WalletActivity.class, new Intent());
            click(wallet[0], "充值");
            click(page(wallet[0], RechargeFragment.class).getView(), "立即充值");
        });
        View page = page(wallet[0], RechargeFragment.class).getView();
        RecyclerView packages = DataBindingUtil.<DiamondsFragmentBinding>getBinding(page).rechargeList;
        // Once answersHeld returns, the list still reaches its three rows, so the pay tap made
        // before any package arrived did not stop the page from loading them.
        await(() -> packages.getChildCount() == 3);
    }

    @Test
    public void goldIsExchangedForDiamondsAfterAConfirmationThatNamesBoth() {
        WalletActivity wallet = exchangeTappedWithGold();
        ExchangeDiamondsActivity exchange = opened(wallet, ExchangeDiamondsActivity.class);
        await(() -> shows(exchange.getWindow().getDecorView(), "1000"));
        View bar = exchange.findViewById(cn.alvezo.im.app.R.id.seekBarExchange);
        assertTrue(OnScreen.shown(bar));
        // A down and an up 50 ms apart at the bar's centre set it to the middle. With 1000 gold
        // that is 500 gold, which the confirmation prices at 50 diamonds, ten gold to a diamond.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        click(exchange, "兑换");
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(confirm, "消耗金币") && shows(confirm, "500") && shows(confirm, "获得钻石") && shows(confirm, "50"));
        click(confirm, "确定");
        awaitToast("兑换成功"); // not followed by the answer's bare 成功
        // The balance is polled from the repository until diamonds read 50. The array keeps the
        // last polled bean so its gold, 1000 − 500 = 500, can be checked after the wait.
        UserGoldInfoBean[] balance = new UserGoldInfoBean[1];
        await(() -> (balance[0] = result(RelationshipStore.getLibraryRepository().getUserGoldInfo())).getDiamondText().equals("50"));
        assertEquals("500", balance[0].getGoldText());
    }

    @Test
    public void theSeekBarDraggedBeforeTheBalanceHasLoadedLeavesTheScreenToShowIt() {
        WalletActivity wallet = exchangeTappedWithGold();
        ExchangeDiamondsActivity[] exchange = new ExchangeDiamondsActivity[1];
        BackendFixtures.answersHeld(() -> {
            // The exchange screen is opened and its bar touched inside answersHeld, before the
            // balance can have been shown.
            exchange[0] = opened(wallet, ExchangeDiamondsActivity.class);
            OnScreen.touch(exchange[0].findViewById(cn.alvezo.im.app.R.id.seekBarExchange));
        });
        await(() -> shows(exchange[0].getWindow().getDecorView(), "1000"));
    }

    @Test
    public void withdrawingWithoutAWithdrawableAmountIsRefused() {
        LoginActivityTest.logInNewUser();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        click(wallet, "金币");
        Fragment page = null;
        // Unlike page(), this loop keeps the last matching gold fragment.
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletGoldFragment) page = fragment;
        }
        GoldFragmentBinding gold = DataBindingUtil.getBinding(page.getView());
        // The tap waits for the bound gold info, so the refusal is checked against a loaded
        // balance that has nothing withdrawable.
        await(() -> gold.getGoldInfo() != null);
        click(wallet, "提现");
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "啊哦，您还没有可提现的额度！"));
    }
}
