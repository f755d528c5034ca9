/*
 * Shows the ranking screen. Two top tabs pick the ranking type, and two page tabs move the
 * ViewPager between its two pages. Each type change gives the pager a new adapter through
 * setupPager, which starts on page 0 and keeps the binding's mode equal to the selected page.
 */
package cn.alvezo.im.app.account.ranking;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.RankingBinding;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.resource.config.BaseActivity;

/**
 * Hosts two ranking types, each with a two-page pager. The ranking type doubles as the tab index:
 * 0 is the gift-receive ranking and 1 the gift-send ranking.
 */
@Route(path = AccountUtil.RANKING_LIST_PAGE)
public class RankingListActivity extends BaseActivity {

    private RankingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.account_activity_ranking);

        initBackButton();
        initTypeOneTab();
        initTypeTwoTab();
        initPageOneTab();
        initPageTwoTab();

        // The starting type comes from the intent's KEY_RANKING_TYPE. With no extras, or no such
        // key, it is 0.
        int type;
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            type = 0;
        } else {
            type = bundle.getInt(AccountUtil.KEY_RANKING_TYPE);
        }

        // The tab highlight and the pager take the same value, so they always show the same
        // ranking type.
        binding.setTabIndex(type);
        setupPager(type);
    }

    private void initBackButton() {
        // 初始化返回按钮点击事件
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTypeOneTab() {
        binding.setReceiveRankClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even a tap on the tab already selected builds a fresh pager adapter and returns
                // to page 0.
                binding.setTabIndex(0);
                setupPager(0);
            }
        });
    }

    private void initTypeTwoTab() {
        binding.setSendRankClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setTabIndex(1);
                setupPager(1);
            }
        });
    }

    private void initPageOneTab() {
        binding.setFirstTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page tabs only move the pager; the mode follows through the page-change
                // listener added in setupPager.
                binding.viewPager.setCurrentItem(0);
            }
        });
    }

    private void initPageTwoTab() {
        binding.setSecondTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    private void setupPager(int type) {
        RankingPagerAdapter adapter = new RankingPagerAdapter(getSupportFragmentManager(), type);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The mode equals the page index: 0 for the first page and 1 for the second.
                binding.setMode(position);
            }
        });

        // The mode is set directly rather than left to the listener, so it is 0 whether or not
        // moving to page 0 raises a page-selected event.
        binding.setMode(0);
        binding.viewPager.setCurrentItem(0);
    }
}
