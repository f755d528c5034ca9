/*
 * Hosts the wallet's two pages in a view pager, with tab buttons that jump to a page and a button
 * that opens the red packet record screen. Tab clicks move the pager, and the pager's page-change
 * listener writes the position back into the binding. The tab state therefore follows both clicks
 * and swipes through one value. Page indices 0 and 1 match the order in which WalletPagerAdapter
 * creates its fragments.
 */
package cn.alvezo.im.app.account.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.WalletActivityBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/wallet")
public class WalletActivity extends BaseActivity {
    private WalletActivityBinding binding;
    private WalletPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_wallet);

        initBackButton();
        initSelectFirstTabButton();
        initSelectSecondTabButton();
        initRedPacketButton();
        initViewPager();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSelectFirstTabButton() {
        binding.setRechargeTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the recharge page in WalletPagerAdapter.
                binding.viewPager.setCurrentItem(0);
            }
        });
    }

    private void initSelectSecondTabButton() {
        binding.setGoldTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the gold page in WalletPagerAdapter.
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    private void initRedPacketButton() {
        binding.setRedPacketClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/redPacketRecord").navigate(WalletActivity.this);
            }
        });
    }

    private void initViewPager() {
        pagerAdapter = new WalletPagerAdapter(getSupportFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);
        // A setCurrentItem call from the tab buttons also fires onPageSelected when the page
        // changes, so pageIndex is updated in this one place for every page change.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.setPageIndex(position);
            }
        });
    }
}
