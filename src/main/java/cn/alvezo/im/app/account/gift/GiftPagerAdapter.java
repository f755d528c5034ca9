/*
 * Supplies the two gift list pages: position 0 builds a GiftReceivedFragment and position 1 builds
 * a GiftSentFragment.
 */
package cn.alvezo.im.app.account.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GiftPagerAdapter extends FragmentPagerAdapter {
    GiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new GiftReceivedFragment();
            case 1:
                return new GiftSentFragment();
            default:
                // getCount returns 2, so the pager asks only for positions 0 and 1 and this branch
                // is not reached.
                break;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
