/*
 * Creates the wallet's two fragments by position for the view pager: recharge at 0 and gold at 1.
 */
package cn.alvezo.im.app.account.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.alvezo.im.app.account.wallet.gold.WalletGoldFragment;
import cn.alvezo.im.app.account.wallet.recharge.RechargeFragment;

class WalletPagerAdapter extends FragmentPagerAdapter {
    WalletPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RechargeFragment();
        }

        if (position == 1) {
            return new WalletGoldFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        // Fixed at 2, so the pager only asks getItem for positions 0 and 1.
        return 2;
    }
}
