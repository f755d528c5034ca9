/*
 * Builds a new GiftRankingFragment for each of its two positions, passing the stored user id under
 * "userId" and a ranking type under "type".
 */
package cn.alvezo.im.app.account.gift.ranking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class RankingPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored under the "userId" key in every page's arguments.
     */
    private String userType;

    RankingPagerAdapter(FragmentManager fm, String userType) {
        super(fm);
        this.userType = userType;
    }

    @Override
    public Fragment getItem(int position) {
        GiftRankingFragment fragment = new GiftRankingFragment();

        Bundle b = new Bundle();
        switch (position) {
            // Position 0 maps to type 2 and position 1 maps to type 1, so the activity's default
            // page 1 requests type 1.
            case 0:
                b.putInt("type", 2);
                break;
            case 1:
                b.putInt("type", 1);
                break;
            default:
                break;
        }
        b.putString("userId", userType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
