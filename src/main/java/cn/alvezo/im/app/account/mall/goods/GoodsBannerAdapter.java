/*
 * Supplies a one-page banner that shows the goods picture. The page is inflated through data
 * binding, added to the container and returned as the binding itself, so the pager's key object is
 * the binding rather than the view.
 */
package cn.alvezo.im.app.account.mall.goods;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.BannerPagerBinding;
import cn.alvezo.library.resource.ResourceHelper;

class GoodsBannerAdapter extends PagerAdapter {
    private String imageUrl;

    GoodsBannerAdapter(String url) {
        imageUrl = url;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key is the binding returned by instantiateItem, so its root is compared with the
        // view.
        return ((BannerPagerBinding) object).getRoot() == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerPagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                AccountResources.LayoutRes.account_item_goods_info_banner_pager,
                container,
                false);

        // PagerAdapter leaves adding the page to the adapter; without this line the page never
        // appears.
        container.addView(binding.getRoot());

        ResourceHelper.setPictureUrl(binding.pictureView, imageUrl);

        return binding;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((BannerPagerBinding) object).getRoot());
    }

    @Override
    public int getCount() {
        return 1;
    }
}
