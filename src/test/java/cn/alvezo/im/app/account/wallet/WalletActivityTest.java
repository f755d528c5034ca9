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

/** Wallet: the gold page refuses a withdrawal while nothing can be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AccountTesting {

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
