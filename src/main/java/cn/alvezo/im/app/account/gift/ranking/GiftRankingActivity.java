/*
 * Shows the two gift ranking pages for the user id passed in as the "userId" extra. Without extras
 * the activity finishes at once. Otherwise it wires the back control and two tabs, builds a
 * RankingPagerAdapter with the user id, and opens on the second page. Each page selection is
 * written into the binding as selectedIndex.
 */
package cn.alvezo.im.app.account.gift.ranking;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GiftRankingBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/giftRanking")
public class GiftRankingActivity extends BaseActivity {
    private GiftRankingBinding binding;

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);

        binding = DataBindingUtil.setContentView(this, AccountResources.layout.account_activity_gift_ranking);

        Bundle b = getIntent().getExtras();
        if (b == null) {
            finish();
            // The return stops onCreate here, so no listeners or pager are set up on a finishing
            // activity.
            return;
        }
        String userId = b.getString("userId");

        initBackButton();
        initRankingTab();
        initListTab();
        initViewPager(userId);

        // Runs after initViewPager, so the adapter is already set and the page-change listener is
        // registered. Page 1 carries ranking type 1 in RankingPagerAdapter.
        binding.viewPager.setCurrentItem(1);
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRankingTab() {
        binding.setFirstTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
    }

    private void initListTab() {
        binding.setSecondTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    private void initViewPager(String userId) {
        // With only two pages, a limit of 2 keeps both ranking fragments alive while the user
        // swipes between them.
        binding.viewPager.setOffscreenPageLimit(2);
        RankingPagerAdapter adapter = new RankingPagerAdapter(getSupportFragmentManager(), userId);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.setSelectedIndex(position);
            }
        });
    }
}
