/*
 * Supplies the two pages for one ranking type. Each page is a new RankingFragment given that type
 * under KEY_RANKING_TYPE and a list type under KEY_TYPE: 2 for page 0 and 1 for page 1.
 */
package cn.alvezo.im.app.account.ranking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.alvezo.im.app.account.model.AccountUtil;

class RankingPagerAdapter extends FragmentPagerAdapter {

    private int rankingType;

    RankingPagerAdapter(FragmentManager fm, int rankingType) {
        super(fm);
        this.rankingType = rankingType;
    }

    @Override
    public Fragment getItem(int position) {
        RankingFragment rankingFragment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AccountUtil.KEY_RANKING_TYPE, rankingType);
        switch (position) {
            case 0:
                // Page 0 gets list type 2, the style whose podium shows the reset countdown.
                bundle.putInt(AccountUtil.KEY_TYPE, 2);
                break;
            case 1:
                bundle.putInt(AccountUtil.KEY_TYPE, 1);
                break;
        }
        rankingFragment.setArguments(bundle);

        return rankingFragment;
    }

    /**
     * With two pages per type, type 0 uses ids 0 and 1 and type 1 uses ids 2 and 3.
     */
    @Override
    public long getItemId(int position) {
        // Each ranking type's pages have their own ids, so a new adapter does not reuse the other type's fragments.
        return rankingType * getCount() + position;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
