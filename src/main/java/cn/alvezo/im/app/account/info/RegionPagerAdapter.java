/*
 * Serves exactly three prebuilt RecyclerViews as ViewPager pages, with positions 0, 1 and 2
 * mapping to the constructor's first, second and third view. Each page's key object is the view
 * itself, so isViewFromObject is an identity check and destroyItem removes that same view from the
 * container.
 */
package cn.alvezo.im.app.account.info;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class RegionPagerAdapter extends PagerAdapter {

    private RecyclerView firstView;
    private RecyclerView secondView;
    private RecyclerView thirdView;

    RegionPagerAdapter(RecyclerView firstView,
                       RecyclerView secondView, RecyclerView thirdView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position == 0) {
            container.addView(firstView);
            return firstView;
        }
        if (position == 1) {
            container.addView(secondView);
            return secondView;
        }
        if (position == 2) {
            container.addView(thirdView);
            return thirdView;
        }
        // ViewPager does not reach this because getCount reports 3 pages; the base PagerAdapter
        // implementation throws UnsupportedOperationException.
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        // The view has to be removed because it can have only one parent, so it must be detached
        // before the page is instantiated again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() { return 3; }

    @Override
    public boolean isViewFromObject(@NonNull View view,
                                    @NonNull Object object) {
        return view == object;
    }
}
