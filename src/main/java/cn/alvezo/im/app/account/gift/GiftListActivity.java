/*
 * Shows a two-page gift list screen. The content view is inflated through data binding, and the
 * back control closes the activity. Two tab controls move a ViewPager to page 0 or page 1, and
 * each page selection is written back into the binding as currentPage. The pages come from
 * GiftPagerAdapter, whose positions match the tab indices.
 */
package cn.alvezo.im.app.account.gift;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GiftListBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/giftList")
public class GiftListActivity extends BaseActivity {
    private GiftListBinding binding;

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);

        // The binding has to exist before the init methods run, since each of them writes
        // listeners into it or reaches binding.pager.
        binding = DataBindingUtil.setContentView(this, AccountResources.layout.account_activity_gift_list);

        initBackButton();
        initReceivedTab();
        initSentTab();
        initViewPager();
    }

    private void initBackButton() {
        //返回
        binding.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initReceivedTab() {
        // The received tab selects page 0 and the sent tab selects page 1. Keep these
        // indices in step with GiftPagerAdapter.
        binding.setReceivedTabListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正在收到的礼物
                binding.pager.setCurrentItem(0);
            }
        });
    }

    private void initSentTab() {
        binding.setSentTabListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正在发出的礼物
                binding.pager.setCurrentItem(1);
            }
        });
    }

    private void initViewPager() {
        GiftPagerAdapter adapter = new GiftPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentPage is set only here, from the pager's own selection, so it follows both
                // tab clicks and swipes.
                binding.setCurrentPage(position);
            }
        });
    }
}
