/*
 * Supplies the guide's three pages to a ViewPager, inflating and sizing all three views once in
 * the constructor from the screen size held in BaseApplication. instantiateItem only attaches the
 * prebuilt view for a position, and destroyItem only detaches it, so each page is the same view
 * instance across swipes. A tap on page one or two asks the listener to show the next page, and a
 * tap on page three reports that the guide is finished. setListener must be called before the
 * first tap, because the click handlers call the listener directly.
 */
package cn.alvezo.im.app.guide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.binding.GuideOnePagerBinding;
import cn.alvezo.im.app.binding.GuideThreePagerBinding;
import cn.alvezo.im.app.binding.GuideTwoPagerBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Callbacks for page taps: goToPage takes a zero-based pager index, and onGuideFinished is
     * raised only from the last page.
     */
    interface GuidePageListener {
        void goToPage(int page);

        void onGuideFinished();
    }

    /**
     * Set through setListener and read only inside the page click handlers.
     */
    private GuidePageListener listener;
    /**
     * Each binding is created once and kept; its root is the page view handed to the pager.
     */
    private GuideOnePagerBinding pageOneBinding;
    private GuideTwoPagerBinding pageTwoBinding;
    private GuideThreePagerBinding pageThreeBinding;

    /**
     * Builds all three pages eagerly, so BaseApplication.screenWidth and screenHeight must already
     * hold the screen size when the adapter is created.
     */
    GuidePagerAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        setupPageOne(inflater);
        setupPageTwo(inflater);
        setupPageThree(inflater);
    }

    void setListener(GuidePageListener listener) {
        this.listener = listener;
    }

    // Views are sized as fractions of the screen; heights keep each image's aspect ratio.
    private void setupPageOne(LayoutInflater inflater) {
        // The inflated root has no parent yet; instantiateItem adds it to the pager later.
        pageOneBinding = GuideOnePagerBinding.inflate(inflater);

        // The cast requires the parent layout to give this child margin-capable params; any other
        // params type throws ClassCastException.
        ViewGroup.MarginLayoutParams phone = (ViewGroup.MarginLayoutParams) pageOneBinding.phone.getLayoutParams();
        // On a 1080-pixel-wide screen the width is (int)(0.6379 × 1080) = 688 and the height is
        // (int)(688 / 0.4985) = 1380; each cast truncates toward zero.
        phone.width = (int) (0.6379 * BaseApplication.screenWidth);
        phone.height = (int) (phone.width / 0.4985);
        // The top margin follows screen height, not width: on a 1920-pixel-tall screen it is
        // (int)(0.1098 × 1920) = 210.
        phone.topMargin = (int) (0.1098 * BaseApplication.screenHeight);
        pageOneBinding.phone.setLayoutParams(phone);

        // The decor is wider than the phone (0.799 against 0.6379 of the screen width) and sits
        // higher (0.0915 against 0.1098 of the height).
        ViewGroup.MarginLayoutParams phoneDecor = (ViewGroup.MarginLayoutParams) pageOneBinding.phoneDecor.getLayoutParams();
        phoneDecor.width = (int) (0.799 * BaseApplication.screenWidth);
        phoneDecor.height = (int) (phoneDecor.width / 0.8042);
        phoneDecor.topMargin = (int) (0.0915 * BaseApplication.screenHeight);
        pageOneBinding.phoneDecor.setLayoutParams(phoneDecor);

        // The side borders get only a size here; their margins stay as inflated.
        ViewGroup.MarginLayoutParams leftBorder = (ViewGroup.MarginLayoutParams) pageOneBinding.leftBorder.getLayoutParams();
        leftBorder.width = (int) (0.3865 * BaseApplication.screenWidth);
        leftBorder.height = (int) (leftBorder.width / 0.3823);
        pageOneBinding.leftBorder.setLayoutParams(leftBorder);

        ViewGroup.MarginLayoutParams rightBorder = (ViewGroup.MarginLayoutParams) pageOneBinding.rightBorder.getLayoutParams();
        rightBorder.width = (int) (0.2898 * BaseApplication.screenWidth);
        rightBorder.height = (int) (rightBorder.width / 0.2848);
        pageOneBinding.rightBorder.setLayoutParams(rightBorder);

        ViewGroup.MarginLayoutParams bottomBorder = (ViewGroup.MarginLayoutParams) pageOneBinding.bottomBorder.getLayoutParams();
        // Full screen width; only the height comes from the ratio, so 1080 / 1.1126 gives 970.
        bottomBorder.width = BaseApplication.screenWidth;
        bottomBorder.height = (int) (bottomBorder.width / 1.1126);
        pageOneBinding.bottomBorder.setLayoutParams(bottomBorder);

        ViewGroup.MarginLayoutParams bottomSlogan = (ViewGroup.MarginLayoutParams) pageOneBinding.bottomSlogan.getLayoutParams();
        bottomSlogan.width = (int) (0.7462 * BaseApplication.screenWidth);
        bottomSlogan.height = (int) (bottomSlogan.width / 1.5897);
        pageOneBinding.bottomSlogan.setLayoutParams(bottomSlogan);

        ViewGroup.MarginLayoutParams slogan = (ViewGroup.MarginLayoutParams) pageOneBinding.slogan.getLayoutParams();
        slogan.width = (int) (0.2074 * BaseApplication.screenWidth);
        // The ratio 6.2222 makes the slogan a thin strip: on a 1080-pixel screen the width 223
        // gives a height of 35.
        slogan.height = (int) (slogan.width / 6.2222);
        slogan.topMargin = (int) (0.0915 * BaseApplication.screenHeight);
        slogan.bottomMargin = (int) (0.0915 * BaseApplication.screenHeight);
        pageOneBinding.slogan.setLayoutParams(slogan);

        // The whole page is the tap target, and page one advances to pager index 1.
        pageOneBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goToPage(1);
            }
        });
    }

    /**
     * Same sizing scheme as page one with this page's own fractions and ratios; a tap moves to
     * index 2.
     */
    private void setupPageTwo(LayoutInflater inflater) {
        pageTwoBinding = GuideTwoPagerBinding.inflate(inflater);

        ViewGroup.MarginLayoutParams phone = (ViewGroup.MarginLayoutParams) pageTwoBinding.phone.getLayoutParams();
        phone.width = (int) (0.6481 * BaseApplication.screenWidth);
        // This phone image is taller for its width: 1080 wide gives 699, then (int)(699 / 0.4331)
        // = 1613.
        phone.height = (int) (phone.width / 0.4331);
        phone.topMargin = (int) (0.1098 * BaseApplication.screenHeight);
        pageTwoBinding.phone.setLayoutParams(phone);

        ViewGroup.MarginLayoutParams phoneDecor = (ViewGroup.MarginLayoutParams) pageTwoBinding.phoneDecor.getLayoutParams();
        phoneDecor.width = (int) (0.9805 * BaseApplication.screenWidth);
        phoneDecor.height = (int) (phoneDecor.width / 0.7998);
        phoneDecor.topMargin = (int) (0.0915 * BaseApplication.screenHeight);
        pageTwoBinding.phoneDecor.setLayoutParams(phoneDecor);

        ViewGroup.MarginLayoutParams leftBorder = (ViewGroup.MarginLayoutParams) pageTwoBinding.leftBorder.getLayoutParams();
        leftBorder.width = (int) (0.2361 * BaseApplication.screenWidth);
        leftBorder.height = (int) (leftBorder.width / 0.2768);
        pageTwoBinding.leftBorder.setLayoutParams(leftBorder);

        ViewGroup.MarginLayoutParams rightBorder = (ViewGroup.MarginLayoutParams) pageTwoBinding.rightBorder.getLayoutParams();
        rightBorder.width = (int) (0.4416 * BaseApplication.screenWidth);
        rightBorder.height = (int) (rightBorder.width / 0.4312);
        pageTwoBinding.rightBorder.setLayoutParams(rightBorder);

        ViewGroup.MarginLayoutParams bottomBorder = (ViewGroup.MarginLayoutParams) pageTwoBinding.bottomBorder.getLayoutParams();
        bottomBorder.width = BaseApplication.screenWidth;
        bottomBorder.height = (int) (bottomBorder.width / 1.3268);
        pageTwoBinding.bottomBorder.setLayoutParams(bottomBorder);

        ViewGroup.MarginLayoutParams bottomSlogan = (ViewGroup.MarginLayoutParams) pageTwoBinding.bottomSlogan.getLayoutParams();
        bottomSlogan.width = (int) (0.8074 * BaseApplication.screenWidth);
        bottomSlogan.height = (int) (bottomSlogan.width / 1.4655);
        pageTwoBinding.bottomSlogan.setLayoutParams(bottomSlogan);

        ViewGroup.MarginLayoutParams slogan = (ViewGroup.MarginLayoutParams) pageTwoBinding.slogan.getLayoutParams();
        slogan.width = (int) (0.2074 * BaseApplication.screenWidth);
        slogan.height = (int) (slogan.width / 6.2222);
        slogan.topMargin = (int) (0.0915 * BaseApplication.screenHeight);
        slogan.bottomMargin = (int) (0.0915 * BaseApplication.screenHeight);
        pageTwoBinding.slogan.setLayoutParams(slogan);

        pageTwoBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goToPage(2);
            }
        });
    }

    /**
     * Unlike the other pages, it sizes no bottom border or bottom slogan, gives the slogan a
     * smaller top margin, and its tap ends the guide instead of paging.
     */
    private void setupPageThree(LayoutInflater inflater) {
        pageThreeBinding = GuideThreePagerBinding.inflate(inflater);

        ViewGroup.MarginLayoutParams phone = (ViewGroup.MarginLayoutParams) pageThreeBinding.phone.getLayoutParams();
        // Nearly full width here: 0.9861 × 1080 gives 1064, then 1064 / 0.5845 gives 1820.
        phone.width = (int) (0.9861 * BaseApplication.screenWidth);
        phone.height = (int) (phone.width / 0.5845);
        phone.topMargin = (int) (0.1098 * BaseApplication.screenHeight);
        pageThreeBinding.phone.setLayoutParams(phone);

        ViewGroup.MarginLayoutParams phoneDecor = (ViewGroup.MarginLayoutParams) pageThreeBinding.phoneDecor.getLayoutParams();
        phoneDecor.width = (int) (0.6777 * BaseApplication.screenWidth);
        phoneDecor.height = (int) (phoneDecor.width / 0.6393);
        phoneDecor.topMargin = (int) (0.0915 * BaseApplication.screenHeight);
        pageThreeBinding.phoneDecor.setLayoutParams(phoneDecor);

        ViewGroup.MarginLayoutParams leftBorder = (ViewGroup.MarginLayoutParams) pageThreeBinding.leftBorder.getLayoutParams();
        leftBorder.width = (int) (0.3046 * BaseApplication.screenWidth);
        leftBorder.height = (int) (leftBorder.width / 0.3488);
        pageThreeBinding.leftBorder.setLayoutParams(leftBorder);

        ViewGroup.MarginLayoutParams rightBorder = (ViewGroup.MarginLayoutParams) pageThreeBinding.rightBorder.getLayoutParams();
        rightBorder.width = (int) (0.3055 * BaseApplication.screenWidth);
        rightBorder.height = (int) (rightBorder.width / 0.3567);
        pageThreeBinding.rightBorder.setLayoutParams(rightBorder);

        ViewGroup.MarginLayoutParams slogan = (ViewGroup.MarginLayoutParams) pageThreeBinding.slogan.getLayoutParams();
        slogan.width = (int) (0.2074 * BaseApplication.screenWidth);
        slogan.height = (int) (slogan.width / 6.2222);
        slogan.topMargin = (int) (0.0185 * BaseApplication.screenHeight);
        slogan.bottomMargin = (int) (0.0915 * BaseApplication.screenHeight);
        pageThreeBinding.slogan.setLayoutParams(slogan);

        // Only this page's tap reaches onGuideFinished, which in GuideActivity sets RESULT_OK and
        // finishes.
        pageThreeBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGuideFinished();
            }
        });
    }

    @Override
    public int getCount() {
        // Fixed at three to match the three prebuilt bindings; any position above 1 is served page
        // three's view by instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns each page's root view itself as the key, so an identity
        // comparison matches a view to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is added here and removed in destroyItem because a view can have only one
        // parent; adding it while still attached would throw.
        if (position == 0) {
            container.addView(pageOneBinding.getRoot());
            return pageOneBinding.getRoot();
        } else if (position == 1) {
            container.addView(pageTwoBinding.getRoot());
            return pageTwoBinding.getRoot();
        } else {
            container.addView(pageThreeBinding.getRoot());
            return pageThreeBinding.getRoot();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches without discarding: the binding keeps the view, and instantiateItem re-adds the
        // same instance when the page comes back.
        container.removeView((View) object);
    }
}
