package cn.alvezo.im.app.account.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.GoldFragmentBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.wallet.gold.WalletGoldFragment;
import cn.alvezo.im.app.account.wallet.recharge.RechargeFragment;

/** Wallet: each page ends its refresh once loaded; the gold page refuses a withdrawal while nothing can be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AccountTesting {

    @Test
    public void eachPageEndsItsRefreshOnceItHasLoaded() {
        LoginActivityTest.logInNewUser();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        click(wallet, "金币");
        await(() -> shows(page(wallet, WalletGoldFragment.class).getView(), "刷新完成"));
        click(wallet, "充值");
        await(() -> shows(page(wallet, RechargeFragment.class).getView(), "刷新完成"));
    }

    private static Fragment page(WalletActivity wallet, Class<? extends Fragment> type) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void withdrawingWithoutAWithdrawableAmountIsRefused() {
        LoginActivityTest.logInNewUser();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        click(wallet, "金币");
        Fragment page = null;
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletGoldFragment) page = fragment;
        }
        GoldFragmentBinding gold = DataBindingUtil.getBinding(page.getView());
        await(() -> gold.getGoldInfo() != null);
        click(wallet, "提现");
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "啊哦，您还没有可提现的额度！"));
    }
}
